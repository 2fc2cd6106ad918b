/*
 * Lists past live streams as title-and-thumbnail rows and sends a tapped stream to
 * LiveStreamDetailNavigator, which opens its detail screen. Data arrives through the items binding
 * adapter, which swaps the whole list.
 */
package app.core.common.ui.livestream.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import app.core.common.data.image.ImageLoader
import app.core.common.ui.livestream.viewmodel.LiveStreamDetailNavigator
import com.zallator.isha.database.entity.LiveStream
import isha.app.ui.databinding.LayoutLiveStreamPastVideoBinding

/** Past live streams: thumbnail and title of each (layout_live_stream_past_video). */
class RelatedVideoAdapter(private val callbacks: RelatedVideoCallbacks) : RecyclerView.Adapter<RelatedVideoAdapter.VideoHolder>() {

    /** A tap on a stream opens its detail. */
    class RelatedVideoCallbacks(private val navigator: LiveStreamDetailNavigator) {
        /**
         * Only forwards to the navigator, so tap handling is fixed by the navigator the activity
         * supplies.
         */
        fun onVideoClicked(liveStream: LiveStream) = navigator.openVideo(liveStream)
    }

    class VideoHolder(val binding: LayoutLiveStreamPastVideoBinding) : RecyclerView.ViewHolder(binding.root)

    private var items: List<LiveStream> = emptyList()

    fun setItems(items: List<LiveStream>) {
        this.items = items
        /**
         * The whole list is replaced, so every visible row is rebound.
         */
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        VideoHolder(LayoutLiveStreamPastVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: VideoHolder, position: Int) {
        val stream = items[position]
        holder.binding.tvPastVideoTitle.text = stream.title
        ImageLoader.loadImage(holder.binding.ivPastVideoThumb, stream.rt_wp_rest_thumbnail)
        // Set again on every bind, so a recycled row opens the stream it now shows.
        holder.binding.root.setOnClickListener { callbacks.onVideoClicked(stream) }
    }

    override fun getItemCount() = items.size

    /**
     * A list without a RelatedVideoAdapter ignores the update; null clears the rows.
     */
    companion object {
        /** The binding adapter of the layout's list: app:items on the related-videos view. */
        @JvmStatic
        @BindingAdapter("items")
        fun bindItems(view: RecyclerView, items: List<LiveStream>?) {
            (view.adapter as? RelatedVideoAdapter)?.setItems(items ?: emptyList())
        }
    }
}
