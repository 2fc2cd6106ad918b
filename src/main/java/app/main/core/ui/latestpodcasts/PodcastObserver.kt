/*
 * Feeds each emitted podcast list into the PodcastAdapter of the fragment's RecyclerView with id
 * latest_video_recycle_view.
 */
package app.main.core.ui.latestpodcasts

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.lorsalia.app.R
import com.zallator.isha.database.entity.AudioEntity

/** Hands the latest podcasts to the fragment's list. */
class PodcastObserver(private val fragment: Fragment) : Observer<List<AudioEntity>> {
    override fun onChanged(value: List<AudioEntity>) {
        // The update is dropped while the fragment has no view, and a list with another adapter
        // type is left as it is.
        val list = fragment.view?.findViewById<RecyclerView>(R.id.latest_video_recycle_view) ?: return
        (list.adapter as? PodcastAdapter)?.podcasts = value
    }
}
