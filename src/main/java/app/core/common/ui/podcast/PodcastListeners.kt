/*
 * Keeps the podcast page's search button and seek bar in step with the user. Any touch shows the
 * button and re-arms a single 4-second hide on the activity's handler. A user's drag of the seek
 * bar moves the music service's playback.
 */
package app.core.common.ui.podcast

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import com.lorsalia.app.R
import com.zallator.isha.ui.podcast.PodcastActivity

/** Hides the search button, the page's hint. */
class HideHintRunnable(private val activity: PodcastActivity) : Runnable {
    override fun run() {
        activity.findViewById<View>(R.id.fab_search).visibility = View.GONE
    }
}

/** Touching the page shows the search button again, for 4 s. */
class PodcastScrollListener(private val activity: PodcastActivity) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        activity.findViewById<View>(R.id.fab_search).visibility = View.VISIBLE
        // Removes every pending callback and message on the handler first, so only the newest hide
        // runs: touches at 0 s and 3 s hide the button at 7 s.
        activity.handler.removeCallbacksAndMessages(null)
        activity.handler.postDelayed(HideHintRunnable(activity), 4000)
        // Returns false so the touch still reaches the view's own handling, such as scrolling.
        return false
    }
}

/** A drag of the bar seeks the audio, when it is this page's. */
class PodcastSeekListener(private val activity: PodcastActivity) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Progress set by code is skipped, so only a user's drag seeks.
        if (!fromUser) return
        val service = PodcastActivity.getMusicService(activity)
        // Seeks only when the service holds this page's content, so other audio that is playing is
        // not moved.
        if (service.currentContentId == PodcastActivity.getContentId(activity)) {
            service.seekToPercent(progress)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

    override fun onStopTrackingTouch(seekBar: SeekBar?) {}
}
