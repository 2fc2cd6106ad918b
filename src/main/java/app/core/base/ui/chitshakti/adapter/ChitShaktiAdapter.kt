/*
 * Displays meditations as image-and-title rows. The list starts as the one in ItemsConfig, and
 * setItems replaces it wholesale and redraws every row.
 */
package app.core.base.ui.chitshakti.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.base.ui.chitshakti.ChitShaktiItem
import isha.app.ui.databinding.ChitShaktiItemLayoutBinding

/** The carousel of the meditations: picture and name of each (chit_shakti_item_layout). */
class ChitShaktiAdapter(config: ItemsConfig) : RecyclerView.Adapter<ChitShaktiAdapter.ItemHolder>() {

    /** The meditations shown first. */
    class ItemsConfig(val items: List<ChitShaktiItem>)

    class ItemHolder(val binding: ChitShaktiItemLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Starts from the config, so the carousel has rows before any LiveData delivery.
     */
    private var items: List<ChitShaktiItem> = config.items

    fun setItems(items: List<ChitShaktiItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    /**
     * Uses the same indices as the rows, so a position reported by the RecyclerView maps straight
     * to its meditation; an out-of-range position throws.
     */
    fun getItem(position: Int) = items[position]

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ItemHolder(ChitShaktiItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val item = items[position]
        holder.binding.ivChitShaktiItem.setImageResource(item.image)
        // setText with a resource id resolves the string through the view's own context.
        holder.binding.tvChitShaktiItem.setText(item.title)
    }

    override fun getItemCount() = items.size
}
