/*
 * Holds the last submitted list and redraws every row on each submit, since no item diffing is
 * done. Listeners are set when a row is bound and capture that row's entry, so each callback
 * receives the entry the row is showing.
 */
package com.zallator.isha.ui.search.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorsalia.app.R
import com.zallator.isha.database.entity.SearchHistoryEntity

/**
 * The searched keywords (item_search_history): a row's text comes from the formatter, a tap on it
 * goes to onClick and its delete button to onDelete. The layout fills it through setItems.
 */
class SearchHistoryAdapter(private val config: Config) : RecyclerView.Adapter<SearchHistoryAdapter.ViewHolder>() {

    class Config(
        val formatter: (SearchHistoryEntity) -> String,
        val onClick: (SearchHistoryEntity) -> Unit,
        val onDelete: (SearchHistoryEntity) -> Unit
    )

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val keyword: TextView = view.findViewById(R.id.tv_search_history_keyword)
        val delete: ImageButton = view.findViewById(R.id.imgbtn_search_history_delete)
    }

    private var items: List<SearchHistoryEntity> = emptyList()

    /**
     * A null list, which a binding passes before its data has a value, shows as empty.
     */
    fun submit(list: List<SearchHistoryEntity>?) {
        items = list ?: emptyList()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_search_history, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val entry = items[position]
        holder.keyword.text = config.formatter(entry)
        // Listeners are set again on every bind, so a recycled row never reports its previous
        // entry.
        holder.itemView.setOnClickListener { config.onClick(entry) }
        holder.delete.setOnClickListener { config.onDelete(entry) }
    }

    override fun getItemCount() = items.size

    companion object {
        /** What the layout's list expression does: hands the list to the view's adapter. */
        @JvmStatic
        fun setItems(view: RecyclerView, list: List<SearchHistoryEntity>?) {
            (view.adapter as? SearchHistoryAdapter)?.submit(list)
        }
    }
}
