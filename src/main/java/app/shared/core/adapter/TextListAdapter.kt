/*
 * Shows an array of strings as rows of item_text_list, one string per row in array order. setItems
 * replaces the array and redraws every row.
 */
package app.shared.core.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorsalia.app.R

/** A bullet list: one row of text for each string given to setItems. */
class TextListAdapter(context: Context) : RecyclerView.Adapter<TextListAdapter.TextViewHolder>() {

    /**
     * The inflater is made once from the constructor's context and reused for every row.
     */
    private val inflater = LayoutInflater.from(context)
    /**
     * Starts empty, so no rows show until setItems is called.
     */
    private var items: Array<String> = emptyArray()

    fun setItems(items: Array<String>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TextViewHolder(inflater.inflate(R.layout.item_text_list, parent, false))

    override fun onBindViewHolder(holder: TextViewHolder, position: Int) {
        holder.text.text = items[position]
    }

    override fun getItemCount() = items.size

    class TextViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The TextView is looked up once per holder, so a bind only sets the text.
         */
        val text: TextView = view.findViewById(R.id.tv_text_list_item)
    }
}
