/*
 * Binds each related podcast's title and thumbnail into a row. The page replaces the whole list
 * through setItems and receives taps through the ClickHandler.
 */
package app.core.common.ui.podcast.related

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.common.data.image.ImageLoader
import com.zallator.isha.database.entity.AudioEntity
import isha.app.ui.databinding.AudioViewItemBinding

/** The related podcasts of the podcast page; a tap hands the podcast to the click handler. */
class RelatedPodcastAdapter(private val clickHandler: ClickHandler) :
    RecyclerView.Adapter<RelatedPodcastAdapter.ViewHolder>() {

    fun interface ClickHandler {
        fun onClick(audio: AudioEntity)
    }

    class ViewHolder(val binding: AudioViewItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Private, so setItems is the only way to change what is shown.
     */
    private var items: List<AudioEntity> = emptyList()

    fun setItems(items: List<AudioEntity>) {
        this.items = items
        /**
         * Redraws every row; no item-level change is computed.
         */
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(AudioViewItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val audio = items[position]
        holder.binding.tvAudioItemTitle.text = audio.title
        ImageLoader.loadImage(holder.binding.ivAudioItemThumb, audio.thumbUrl)
        // The click captures this row's podcast, so a tap passes on the item the row was last
        // bound to.
        holder.binding.root.setOnClickListener { clickHandler.onClick(audio) }
    }

    override fun getItemCount() = items.size
}
