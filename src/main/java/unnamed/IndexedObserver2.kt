/*
 * Observes values of any type for the carousel audio screen and casts each one by index. Index 0
 * expects a list of episodes for the list's adapter; index 1 expects a message for a short toast.
 */
package unnamed

import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.Observer
import app.core.common.ui.carousel.episodes.EpisodeAdapter
import com.lorsalia.app.R
import com.zallator.isha.database.entity.CarosalMahashivratriEntity
import com.zallator.isha.ui.carouselmahashivratridetail.audio.CarouselAudioActivity

/** The audio screen's other observers: 0 hands the episodes to their list, 1 shows a load error. */
class IndexedObserver2(private val index: Int, private val activity: CarouselAudioActivity) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (index) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val episodes = value as? List<CarosalMahashivratriEntity> ?: emptyList()
                (activity.findViewById<RecyclerView>(R.id.podcast_recycler_view).adapter as? EpisodeAdapter)?.setItems(episodes)
            }
            // Null, non-String and empty values show nothing.
            1 -> if (value is String && value.isNotEmpty()) Toast.makeText(activity, value, Toast.LENGTH_SHORT).show()
        }
    }
}
