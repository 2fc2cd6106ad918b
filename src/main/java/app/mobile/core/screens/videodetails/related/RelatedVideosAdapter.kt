/*
 * Holds videos bound into video_view_item rows. submit replaces the whole list, and setItems is
 * the static entry a layout expression uses to reach the adapter through its RecyclerView. A tap
 * reports the row's video to the callback.
 */
package app.mobile.core.screens.videodetails.related

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zallator.isha.database.entity.VideoEntity
import isha.app.ui.databinding.VideoViewItemBinding

/**
 * A list of videos (video_view_item); a tap hands the video to the callback. The layouts fill it
 * through setItems.
 */
class RelatedVideosAdapter(private val callback: RelatedVideosAdapterCallback) :
    RecyclerView.Adapter<RelatedVideosAdapter.ViewHolder>() {

    fun interface RelatedVideosAdapterCallback {
        fun onVideoClick(video: VideoEntity)
    }

    class ViewHolder(val binding: VideoViewItemBinding) : RecyclerView.ViewHolder(binding.root)

    private var items: List<VideoEntity> = emptyList()

    /**
     * A null list, as before relatedVideos first emits, empties the rows instead of failing, and
     * every call redraws all rows.
     */
    fun submit(list: List<VideoEntity>?) {
        items = list ?: emptyList()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(VideoViewItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val video = items[position]
        holder.binding.item = video
        // Binds now, so a recycled row shows its new video at once.
        holder.binding.executePendingBindings()
        // The click lambda captures this bind's video and is replaced on every bind.
        holder.itemView.setOnClickListener { callback.onVideoClick(video) }
    }

    override fun getItemCount() = items.size

    /**
     * A view with no adapter, or with another adapter type, ignores the list, so the adapter must
     * be set before the layout binds.
     */
    companion object {
        /** What a layout's list expression does: hands the list to the view's adapter. */
        @JvmStatic
        fun setItems(view: RecyclerView, list: List<VideoEntity>?) {
            (view.adapter as? RelatedVideosAdapter)?.submit(list)
        }
    }
}
