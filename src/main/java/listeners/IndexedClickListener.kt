/*
 * Routes taps on the podcast page by the index fixed at construction. Indices 0 to 2 toggle
 * playback through PodcastActivity, index 3 sends the music service an Intent with the previous
 * action, and any other index does nothing.
 */
package listeners

import android.content.Intent
import android.view.View
import com.zallator.isha.service.BackgroundMusicService
import com.zallator.isha.ui.podcast.PodcastActivity

/**
 * Clicks of the podcast page: 0 the play button, 1 the background image and 2 the podcast's image
 * play or pause it; 3 plays the previous podcast of the queue.
 */
class IndexedClickListener(private val index: Int, private val activity: PodcastActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            0, 1, 2 -> PodcastActivity.togglePlayback(activity)
            3 -> activity.startService(
                Intent(activity, BackgroundMusicService::class.java).setAction("actionprevious")
            )
        }
    }
}
