/*
 * Displays related spots with data binding. Through setItems, each list reaches submit, which
 * swaps the whole list, with null treated as empty, and redraws it. Each row's click reports the
 * spot bound to that row.
 */
package app.core.base.ui.spot.related

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zallator.isha.database.entity.SpotEntity
import isha.app.ui.databinding.SpotViewItemBinding

/**
 * The related spots (spot_view_item); a tap hands the spot to the click handler. The layout fills
 * it through setItems.
 */
class RelatedSpotsAdapter(private val clickHandler: ItemClickHandler) :
    RecyclerView.Adapter<RelatedSpotsAdapter.ViewHolder>() {

    /**
     * A fun interface, so a lambda can serve as the handler.
     */
    fun interface ItemClickHandler {
        fun onSpotClick(spot: SpotEntity)
    }

    class ViewHolder(val binding: SpotViewItemBinding) : RecyclerView.ViewHolder(binding.root)

    private var items: List<SpotEntity> = emptyList()

    fun submit(list: List<SpotEntity>?) {
        items = list ?: emptyList()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(SpotViewItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val spot = items[position]
        holder.binding.item = spot
        // Binds immediately, so a recycled row shows the new spot before it is measured.
        holder.binding.executePendingBindings()
        holder.itemView.setOnClickListener { clickHandler.onSpotClick(spot) }
    }

    override fun getItemCount() = items.size

    /**
     * Static so binding code can call it. A RecyclerView whose adapter is missing or of another
     * type ignores the list, so the adapter must be set before the list binds.
     */
    companion object {
        /** What the layout's list expression does: hands the list to the view's adapter. */
        @JvmStatic
        fun setItems(view: RecyclerView, list: List<SpotEntity>?) {
            (view.adapter as? RelatedSpotsAdapter)?.submit(list)
        }
    }
}
