/*
 * Returning false leaves every touch to the scroll view, so it scrolls and flings as without a
 * listener.
 */
package app.mobile.core.screens.videodetails

import android.annotation.SuppressLint
import android.app.Activity
import android.view.MotionEvent
import android.view.View

/**
 * Touches on the details' scroll view. It does not consume them, so the view scrolls as usual.
 */
class VideoDetailsTouchListener(activity: Activity) : View.OnTouchListener {
    /**
     * The lint check asks for performClick, which is not needed because no touch is ever handled
     * here.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View?, event: MotionEvent?): Boolean = false
}
