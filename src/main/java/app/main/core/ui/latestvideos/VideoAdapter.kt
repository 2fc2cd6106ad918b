/*
 * Binds a list of VideoEntity items into latest_video_view_item cards through data binding.
 * Assigning videos replaces the whole list and redraws every row. A tap on a row reports the video
 * bound to that row at its last bind.
 */
package app.main.core.ui.latestvideos

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zallator.isha.database.entity.VideoEntity
import isha.app.ui.databinding.LatestVideoViewItemBinding

/** The cards of the latest videos; a tap hands the video to the listener. */
class VideoAdapter(private val listener: Listener) : RecyclerView.Adapter<VideoAdapter.ViewHolder>() {

    fun interface Listener {
        fun onVideoClick(video: VideoEntity)
    }

    var videos: List<VideoEntity> = emptyList()
        set(value) {
            field = value
            // Each assignment redraws all rows, even for an equal list, since nothing is diffed.
            notifyDataSetChanged()
        }

    class ViewHolder(val binding: LatestVideoViewItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LatestVideoViewItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = videos.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val video = videos[position]
        holder.binding.item = video
        // Applies the binding now, so a recycled row shows its new video at once.
        holder.binding.executePendingBindings()
        holder.binding.root.setOnClickListener { listener.onVideoClick(video) }
    }
}
