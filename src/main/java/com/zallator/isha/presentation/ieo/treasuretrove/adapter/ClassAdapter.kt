/*
 * Shows TTClass rows through a ListAdapter diffed by _id. Each row gets the name, a
 * watched-of-total line, an opacity set by isEnable, and a click that passes the class to
 * Callbacks.
 */
package com.zallator.isha.presentation.ieo.treasuretrove.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lorsalia.app.R
import com.zallator.isha.database.entity.TTClass
import isha.app.ui.databinding.LayoutTtClassBinding

/** The Treasure Trove classes; a class the course has not opened yet shows faded. */
class ClassAdapter(private val callbacks: Callbacks) : ListAdapter<TTClass, ClassAdapter.ClassHolder>(DIFF) {

    /** What a tapped class is handed to. */
    class Callbacks(val onClassClicked: (TTClass) -> Unit)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ClassHolder(LayoutTtClassBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ClassHolder, position: Int) {
        val ttClass = getItem(position)
        holder.binding.tvTtClassName.text = ttClass.className
        /**
         * Null counts become 0: for example, watched null and total 12 fill the string with 0 and
         * 12.
         */
        holder.binding.tvTtClassCount.text = holder.itemView.context.getString(
            R.string.str_tt_videos_watched, ttClass.watchedCount ?: 0, ttClass.totalCount ?: 0)
        /**
         * Only isEnable 1 is fully opaque. Faded rows still take taps, and ClassClickCallbacks
         * ignores them.
         */
        holder.itemView.alpha = if (ttClass.isEnable == 1) 1f else 0.4f
        holder.itemView.setOnClickListener { callbacks.onClassClicked(ttClass) }
    }

    class ClassHolder(val binding: LayoutTtClassBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<TTClass>() {
            override fun areItemsTheSame(oldItem: TTClass, newItem: TTClass) = oldItem._id == newItem._id
            // Contents are compared with TTClass's equals, so a changed count under the same _id
            // redraws only that row.
            override fun areContentsTheSame(oldItem: TTClass, newItem: TTClass) = oldItem == newItem
        }
    }
}
