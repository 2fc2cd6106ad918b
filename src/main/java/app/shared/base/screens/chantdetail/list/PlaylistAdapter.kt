/*
 * Holds the playlist items set through setItems or the items binding adapter and fills each row by
 * hand: the title from playlistSnippet and the thumbnail through ImageLoader. A tap passes the
 * item and its current adapter position to the delegate.
 */
package app.shared.base.screens.chantdetail.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import app.core.common.data.image.ImageLoader
import com.zallator.isha.database.entity.PlaylistItem
import isha.app.ui.databinding.ViewIshaChantPlaylistBinding

/** The videos of a chant playlist: thumbnail and title of each (view_isha_chant_playlist). */
class PlaylistAdapter(private val delegate: PlaylistAdapterDelegate) : RecyclerView.Adapter<PlaylistAdapter.PlaylistHolder>() {

    /** What a tap on an item does, given the item and its position in the playlist. */
    class PlaylistAdapterDelegate(val onClick: (PlaylistItem, Int) -> Unit)

    class PlaylistHolder(val binding: ViewIshaChantPlaylistBinding) : RecyclerView.ViewHolder(binding.root)

    private var items: List<PlaylistItem> = emptyList()

    fun setItems(items: List<PlaylistItem>) {
        this.items = items
        /**
         * Every call redraws all rows, since nothing is diffed.
         */
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PlaylistHolder(ViewIshaChantPlaylistBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: PlaylistHolder, position: Int) {
        val item = items[position]
        holder.binding.tvPlaylistItemTitle.text = item.playlistSnippet.title
        ImageLoader.loadImage(holder.binding.ivPlaylistItemThumb, item.playlistSnippet.thumb)
        // The position is read at tap time, not bind time, so it reflects moves since binding. It
        // is NO_POSITION (-1) while the row is being removed.
        holder.binding.root.setOnClickListener { delegate.onClick(item, holder.bindingAdapterPosition) }
    }

    override fun getItemCount() = items.size

    /**
     * A null list from the layout, as before the playlist loads, clears the rows. A view without a
     * PlaylistAdapter ignores the list.
     */
    companion object {
        /** The binding adapter of the layout's list: app:items on the playlist view. */
        @JvmStatic
        @BindingAdapter("items")
        fun bindItems(view: RecyclerView, items: List<PlaylistItem>?) {
            (view.adapter as? PlaylistAdapter)?.setItems(items ?: emptyList())
        }
    }
}
