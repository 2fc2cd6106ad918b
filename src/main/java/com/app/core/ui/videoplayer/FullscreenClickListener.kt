/*
 * Toggles between portrait and landscape by reading the current configuration and then setting
 * requestedOrientation. That locks the screen to the chosen orientation instead of following the
 * sensor.
 */
package com.app.core.ui.videoplayer

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.view.View
import com.zallator.isha.ui.videoplayer.VideoPlayerActivity

/**
 * The full-screen button of the video player: turns the screen to landscape, or back to portrait.
 * The activity swaps the button's icon when the orientation changes.
 */
class FullscreenClickListener(private val activity: VideoPlayerActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.requestedOrientation =
            if (activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } else {
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
    }
}
