/*
 * Binds fixed title and subtitle pairs to rows inflated from item_ieo_row, and reports a tapped
 * row's adapter position to the optional callback.
 */
package com.zallator.isha.presentation.ieo.shambhavi

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorsalia.app.R

/** A list of rows, each a title and a line under it; a tapped row goes to onClick with its position. */
class ShambhaviAdapter(
    private val rows: List<Pair<String, String>>,
    private val onClick: ((Int) -> Unit)? = null,
) : RecyclerView.Adapter<ShambhaviAdapter.RowHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        RowHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_ieo_row, parent, false))

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        holder.title.text = rows[position].first
        holder.subtitle.text = rows[position].second
        // With no onClick the listener is set to null, so a recycled row drops any old one. The
        // position is read at tap time and can be RecyclerView.NO_POSITION while a row is being
        // removed.
        holder.itemView.setOnClickListener(onClick?.let { click -> View.OnClickListener { click(holder.bindingAdapterPosition) } })
    }

    override fun getItemCount() = rows.size

    class RowHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.tv_ieo_row_title)
        val subtitle: TextView = view.findViewById(R.id.tv_ieo_row_subtitle)
    }
}
