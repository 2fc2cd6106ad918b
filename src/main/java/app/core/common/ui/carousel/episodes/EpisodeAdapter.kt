/*
 * Shows Mahashivratri carousel entries as thumbnail-and-title rows and hands a tapped entry to a
 * callback. Layouts set the list through the items binding adapter, which replaces the whole list
 * and redraws every row. Taps go through EpisodeItemSource's onClick.
 */
package app.core.common.ui.carousel.episodes

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import app.core.common.data.image.ImageLoader
import com.lorsalia.app.R
import com.zallator.isha.database.entity.CarosalMahashivratriEntity

/**
 * The other posts, audios or videos of the Mahashivratri carousel (item_carousel_episode): their
 * thumbnail and title; a tap goes to the source's handler.
 */
class EpisodeAdapter(private val source: EpisodeItemSource) : RecyclerView.Adapter<EpisodeAdapter.EpisodeHolder>() {

    /** What a tap on an entry does. */
    class EpisodeItemSource(val onClick: (CarosalMahashivratriEntity) -> Unit)

    /**
     * Inflates item_carousel_episode itself and looks up its two views once, so binding only sets
     * text, image and listener.
     */
    class EpisodeHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_carousel_episode, parent, false)) {
        val thumb: ImageView = itemView.findViewById(R.id.iv_episode_thumb)
        val title: TextView = itemView.findViewById(R.id.tv_episode_title)
    }

    private var items: List<CarosalMahashivratriEntity> = emptyList()

    fun setItems(items: List<CarosalMahashivratriEntity>) {
        this.items = items
        // Replaces the list wholesale, so every visible row is rebound.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = EpisodeHolder(parent)

    override fun onBindViewHolder(holder: EpisodeHolder, position: Int) {
        val item = items[position]
        holder.title.text = item.title
        ImageLoader.loadImage(holder.thumb, item._wp_rest_thumbnail)
        // Set again on each bind, so a recycled row reports the entry it now shows, not the one it
        // showed before.
        holder.itemView.setOnClickListener { source.onClick(item) }
    }

    override fun getItemCount() = items.size

    /**
     * Does nothing when the list has no adapter or another adapter type; a null list clears the
     * rows.
     */
    companion object {
        /** The binding adapter of the layouts' lists: app:items on an episodes view. */
        @JvmStatic
        @BindingAdapter("items")
        fun bindItems(view: RecyclerView, items: List<CarosalMahashivratriEntity>?) {
            (view.adapter as? EpisodeAdapter)?.setItems(items ?: emptyList())
        }
    }
}
