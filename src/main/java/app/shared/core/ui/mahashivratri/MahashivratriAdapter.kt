/*
 * Binds carousel entries to cards through data binding and sends a tap to the handler that the
 * source holds. Replacing items redraws every card.
 */
package app.shared.core.ui.mahashivratri

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zallator.isha.database.entity.CarosalMahashivratriEntity
import isha.app.ui.databinding.CarouselMahashivratriItemBinding

/** The carousel's cards; a tap goes to the source's click handler. */
class MahashivratriAdapter(private val source: MahashivratriItemSource) :
    RecyclerView.Adapter<MahashivratriAdapter.ViewHolder>() {

    class MahashivratriItemSource(val handler: MahashivratriClickHandler)

    class ViewHolder(val binding: CarouselMahashivratriItemBinding) : RecyclerView.ViewHolder(binding.root)

    var items: List<CarosalMahashivratriEntity> = emptyList()
        set(value) {
            field = value
            /**
             * Every card is redrawn, because no diff between the old and new lists is made.
             */
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(CarouselMahashivratriItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.item = item
        // Applies the binding now instead of on the next frame, so a recycled card shows its new
        // entry before it is laid out.
        holder.binding.executePendingBindings()
        // Set again on each bind, so a recycled card opens the entry it shows now.
        holder.binding.root.setOnClickListener { source.handler.onItemClick(item) }
    }
}
