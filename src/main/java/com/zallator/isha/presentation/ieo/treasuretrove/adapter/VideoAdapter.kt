/*
 * Shows TTVideo rows through a ListAdapter diffed by ttId. Each row shows the question and the
 * stored duration text, and hands the bound video to Callbacks on a tap.
 */
package com.zallator.isha.presentation.ieo.treasuretrove.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zallator.isha.database.entity.TTVideo
import isha.app.ui.databinding.LayoutTtVideoItemBinding

/** The videos of a Treasure Trove class: each its question and length. */
class VideoAdapter(private val callbacks: Callbacks) : ListAdapter<TTVideo, VideoAdapter.VideoHolder>(DIFF) {

    /** What a tapped video is handed to. */
    class Callbacks(val onVideoClicked: (TTVideo) -> Unit)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        VideoHolder(LayoutTtVideoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: VideoHolder, position: Int) {
        val video = getItem(position)
        holder.binding.tvTtVideoQuestion.text = video.ttQues
        /**
         * ttDur is shown as it is stored, without formatting.
         */
        holder.binding.tvTtVideoDuration.text = video.ttDur
        /**
         * The listener captures the video of this bind; rebinding a recycled holder replaces it.
         */
        holder.itemView.setOnClickListener { callbacks.onVideoClicked(video) }
    }

    class VideoHolder(val binding: LayoutTtVideoItemBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<TTVideo>() {
            override fun areItemsTheSame(oldItem: TTVideo, newItem: TTVideo) = oldItem.ttId == newItem.ttId
            // The same ttId means the same row; equals decides whether that row is redrawn.
            override fun areContentsTheSame(oldItem: TTVideo, newItem: TTVideo) = oldItem == newItem
        }
    }
}
