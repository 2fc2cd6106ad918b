/*
 * Writes each new String from LiveData into the podcast activity's title or its share URL, chosen
 * by index; any other index ignores the update.
 */
package listeners

import androidx.lifecycle.Observer
import com.zallator.isha.ui.podcast.PodcastActivity

/** Keeps the podcast page's texts: 0 the title, 1 the share link. */
class IndexedObserver(private val index: Int, private val activity: PodcastActivity) :
    Observer<String> {
    override fun onChanged(value: String) {
        when (index) {
            0 -> activity.title = value
            1 -> activity.shareUrl = value
        }
    }
}
