/*
 * Binds playlists to grid cells. setItems replaces the whole list and redraws. Each bind fills the
 * title and thumbnail from the playlist's snippet and sends a tap to the delegate's onClick.
 */
package app.shared.base.screens.chants.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.common.data.image.ImageLoader
import com.zallator.isha.database.entity.YTPlaylist
import isha.app.ui.databinding.ViewIshaChantBinding

/** The grid of chant playlists: thumbnail and title of each (view_isha_chant). */
class ChantAdapter(private val delegate: ChantAdapterDelegate) : RecyclerView.Adapter<ChantAdapter.ChantHolder>() {

    /** What a tap on a playlist does. */
    class ChantAdapterDelegate(val onClick: (YTPlaylist) -> Unit)

    class ChantHolder(val binding: ViewIshaChantBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Empty until setItems is first called, so the grid starts with no cells.
     */
    private var items: List<YTPlaylist> = emptyList()

    fun setItems(items: List<YTPlaylist>) {
        this.items = items
        /**
         * Every cell is redrawn, because no diff between the old and new lists is made.
         */
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ChantHolder(ViewIshaChantBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ChantHolder, position: Int) {
        val playlist = items[position]
        // A playlist without a snippet gets a null title and a null image source.
        holder.binding.tvChantTitle.text = playlist.snippet?.title
        ImageLoader.loadImage(holder.binding.ivChantThumb, playlist.snippet?.thumb)
        // The listener is set again on each bind, so a recycled cell reports the playlist it shows
        // now, not the one it showed before.
        holder.binding.root.setOnClickListener { delegate.onClick(playlist) }
    }

    override fun getItemCount() = items.size
}
