/*
 * Lets every touch on the article pass through.
 */
package app.main.common.ui.articledetails

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.zallator.isha.ui.articledetails.ArticleDetailActivity

/**
 * Touches on the article's scroll view. It does not consume them, so the view scrolls as usual.
 */
class PageTouchListener(activity: ArticleDetailActivity) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View?, event: MotionEvent?): Boolean = false
}
