/*
 * Returns false for every touch, so events pass on to the scroll view's own handling; the activity
 * passed in is not kept.
 */
package app.core.base.ui.spot.detail

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.zallator.isha.ui.sadhguruspot.activity.SadhguruSpotActivity

/**
 * Touches on the spot's scroll view. It does not consume them, so the view scrolls as usual.
 */
class SpotScrollTouchListener(activity: SadhguruSpotActivity) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View?, event: MotionEvent?): Boolean = false
}
