/*
 * Shows result rows through their item binding. Each submit stores the list, with null treated as
 * empty, and redraws all rows. Each row's binding gets its SearchEntity, and a tap on the row goes
 * to Config.onItemClick with that result.
 */
package com.zallator.isha.ui.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zallator.isha.database.entity.SearchEntity
import isha.app.ui.databinding.SearchItemLayoutBinding

/** The search results (search_item_layout). The layout fills it through setItems. */
class SearchResultAdapter(private val config: Config) : RecyclerView.Adapter<SearchResultAdapter.ViewHolder>() {

    class Config(val onItemClick: (SearchEntity) -> Unit)

    class ViewHolder(val binding: SearchItemLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    private var items: List<SearchEntity> = emptyList()

    fun submit(list: List<SearchEntity>?) {
        items = list ?: emptyList()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(SearchItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val result = items[position]
        holder.binding.item = result
        // The binding is applied now rather than on the next frame, so a recycled row does not
        // briefly show the old result.
        holder.binding.executePendingBindings()
        // Set on every bind, so a tap reports the current result and not one the row showed before
        // it was recycled.
        holder.itemView.setOnClickListener { config.onItemClick(result) }
    }

    override fun getItemCount() = items.size

    companion object {
        /** What the layout's list expression does: hands the list to the view's adapter. */
        @JvmStatic
        fun setItems(view: RecyclerView, list: List<SearchEntity>?) {
            (view.adapter as? SearchResultAdapter)?.submit(list)
        }
    }
}
