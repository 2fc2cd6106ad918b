/*
 * Feeds each emitted video list into the VideoAdapter of the fragment's RecyclerView
 * latest_video_recycle_view.
 */
package app.main.core.ui.latestvideos

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.lorsalia.app.R
import com.zallator.isha.database.entity.VideoEntity

/** Hands the latest videos to the fragment's list. */
class VideoObserver(private val fragment: Fragment) : Observer<List<VideoEntity>> {
    override fun onChanged(value: List<VideoEntity>) {
        // The update is dropped while the fragment has no view, and a list with another adapter
        // type is ignored.
        val list = fragment.view?.findViewById<RecyclerView>(R.id.latest_video_recycle_view) ?: return
        (list.adapter as? VideoAdapter)?.videos = value
    }
}
