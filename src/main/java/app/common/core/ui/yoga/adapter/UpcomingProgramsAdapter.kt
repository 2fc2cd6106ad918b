/*
 * Lists nearby programs through data binding. The `upcomingPrograms` binding adapter passes a
 * list, with null treated as empty, to the UpcomingProgramsAdapter set on the view and ignores
 * views with any other adapter. Every assignment to items rebinds all rows.
 */
package app.common.core.ui.yoga.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zallator.isha.database.entity.IshaNearbyProgram
import isha.app.ui.databinding.UpcomingViewItemBinding

/** The upcoming programs near the stored location; a tap hands the program to onClick. */
class UpcomingProgramsAdapter(private val onClick: (IshaNearbyProgram) -> Unit) :
    RecyclerView.Adapter<UpcomingProgramsAdapter.ProgramViewHolder>() {

    var items: List<IshaNearbyProgram> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    class ProgramViewHolder(val binding: UpcomingViewItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProgramViewHolder =
        ProgramViewHolder(UpcomingViewItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ProgramViewHolder, position: Int) {
        val program = items[position]
        holder.binding.item = program
        /**
         * Applies the new program at once rather than on the next frame, so a recycled row never
         * shows the previous program's values while it is measured.
         */
        holder.binding.executePendingBindings()
        /**
         * The listener captures the program bound now. The next bind of a recycled holder replaces
         * it, so a tap always reports the row's current program.
         */
        holder.itemView.setOnClickListener { onClick(program) }
    }

    override fun getItemCount(): Int = items.size
}

/** The layout's `app:upcomingPrograms`: hands the list to the RecyclerView's UpcomingProgramsAdapter. */
@BindingAdapter("upcomingPrograms")
fun setUpcomingPrograms(view: RecyclerView, programs: List<IshaNearbyProgram>?) {
    (view.adapter as? UpcomingProgramsAdapter)?.items = programs ?: emptyList()
}
