package com.zallator.isha.ui.wallpapers

import android.view.MotionEvent
import android.view.View

// Reads the touch position but never consumes the event
object ThumbnailTouchListener: View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        // Throws on a null event.
        val x = event!!.x
        val y = event.y



        // Returning false leaves the event to the RecyclerView, so scrolling and item clicks still
        // work.
        return false
    }
}
