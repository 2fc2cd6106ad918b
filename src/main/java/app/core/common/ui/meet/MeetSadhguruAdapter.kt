/*
 * Shows event rows through data binding. The setEvents binding adapter pushes the layout's list
 * into items, whose setter redraws every row, and each bound row passes its tap to the listener. A
 * null list shows as empty, and a RecyclerView without this adapter ignores the list.
 */
package app.core.common.ui.meet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zallator.isha.database.entity.MeetSadhguruEntity
import isha.app.ui.databinding.LayoutMeetSadhguruItemsBinding

/** The events with Sadhguru; a tap hands the event to the listener. */
class MeetSadhguruAdapter(private val listener: ItemClickListener) :
    RecyclerView.Adapter<MeetSadhguruAdapter.EventViewHolder>() {

    fun interface ItemClickListener {
        fun onItemClick(event: MeetSadhguruEntity)
    }

    /**
     * notifyDataSetChanged redraws every row on each set; no per-item diff is computed.
     */
    var items: List<MeetSadhguruEntity> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    class EventViewHolder(val binding: LayoutMeetSadhguruItemsBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventViewHolder =
        EventViewHolder(LayoutMeetSadhguruItemsBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: EventViewHolder, position: Int) {
        val event = items[position]
        holder.binding.item = event
        /**
         * Binds now rather than on the next frame, so a reused row never shows the previous event.
         */
        holder.binding.executePendingBindings()
        /**
         * The lambda captures this event, so a tap reports the event the row was last bound to.
         */
        holder.itemView.setOnClickListener { listener.onItemClick(event) }
    }

    override fun getItemCount(): Int = items.size
}

/** The layout's `app:events`: hands the list to the RecyclerView's MeetSadhguruAdapter. */
@BindingAdapter("events")
fun setEvents(view: RecyclerView, events: List<MeetSadhguruEntity>?) {
    (view.adapter as? MeetSadhguruAdapter)?.items = events ?: emptyList()
}
