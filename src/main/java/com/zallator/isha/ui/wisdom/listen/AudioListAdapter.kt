/*
 * Shows AudioEntity rows as title-and-thumbnail cards and passes the tapped entity to the
 * constructor's callback. The list arrives only through submit, which the layout's binding reaches
 * through setItems by looking up this adapter on the RecyclerView; a view holding any other
 * adapter, or none, drops the list.
 */
package com.zallator.isha.ui.wisdom.listen

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.common.data.image.ImageLoader
import com.zallator.isha.database.entity.AudioEntity
import isha.app.ui.databinding.AudioViewItemBinding

/** The podcasts (audio_view_item); a tap hands the podcast to onClick. The layout fills it through setItems. */
class AudioListAdapter(private val onClick: (AudioEntity) -> Unit) : RecyclerView.Adapter<AudioListAdapter.ViewHolder>() {

    class ViewHolder(val binding: AudioViewItemBinding) : RecyclerView.ViewHolder(binding.root)

    private var items: List<AudioEntity> = emptyList()

    fun submit(list: List<AudioEntity>?) {
        /**
         * A null list, as a LiveData gives before its first value, empties the cards instead of
         * failing.
         */
        items = list ?: emptyList()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(AudioViewItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val audio = items[position]
        holder.binding.tvAudioItemTitle.text = audio.title
        ImageLoader.loadImage(holder.binding.ivAudioItemThumb, audio.thumbUrl)
        // The listener is reset on every bind with this row's entity, so a recycled holder reports
        // the item it now shows.
        holder.itemView.setOnClickListener { onClick(audio) }
    }

    override fun getItemCount() = items.size

    companion object {
        /** What the layout's list expression does: hands the list to the view's adapter. */
        @JvmStatic
        fun setItems(view: RecyclerView, list: List<AudioEntity>?) {
            (view.adapter as? AudioListAdapter)?.submit(list)
        }
    }
}
