/*
 * Binds a list of AudioEntity items into latest_audio_view_item cards through data binding. The
 * owner replaces the whole list through podcasts, which redraws every row. Each row's click
 * reports the podcast bound to that row at its last bind.
 */
package app.main.core.ui.latestpodcasts

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zallator.isha.database.entity.AudioEntity
import isha.app.ui.databinding.LatestAudioViewItemBinding

/** The cards of the latest podcasts; a tap hands the podcast to the listener. */
class PodcastAdapter(private val listener: Listener) : RecyclerView.Adapter<PodcastAdapter.ViewHolder>() {

    fun interface Listener {
        fun onPodcastClick(podcast: AudioEntity)
    }

    var podcasts: List<AudioEntity> = emptyList()
        set(value) {
            field = value
            // Every assignment redraws all rows, even for an equal list, since nothing is diffed.
            notifyDataSetChanged()
        }

    class ViewHolder(val binding: LatestAudioViewItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LatestAudioViewItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = podcasts.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val podcast = podcasts[position]
        holder.binding.item = podcast
        // Applies the binding now, so a recycled row shows its new podcast at once.
        holder.binding.executePendingBindings()
        holder.binding.root.setOnClickListener { listener.onPodcastClick(podcast) }
    }
}
