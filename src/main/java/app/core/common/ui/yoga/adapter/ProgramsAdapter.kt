/*
 * Shows program rows through data binding. The setPrograms binding adapter pushes the layout's
 * list into items, whose setter redraws every row, and each row passes its program to the callback
 * when tapped. A null list shows as empty, and a RecyclerView without this adapter ignores the
 * list.
 */
package app.core.common.ui.yoga.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zallator.isha.database.entity.Program
import isha.app.ui.databinding.LayoutIshaProgramsListBinding

/** The programs found; a tap hands the program to the callback. */
class ProgramsAdapter(private val callback: ItemClickCallback) :
    RecyclerView.Adapter<ProgramsAdapter.ProgramViewHolder>() {

    fun interface ItemClickCallback {
        fun onClick(program: Program)
    }

    var items: List<Program> = emptyList()
        set(value) {
            field = value
            // Every row is redrawn on each set; no diff is computed.
            notifyDataSetChanged()
        }

    class ProgramViewHolder(val binding: LayoutIshaProgramsListBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProgramViewHolder =
        ProgramViewHolder(LayoutIshaProgramsListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ProgramViewHolder, position: Int) {
        val program = items[position]
        holder.binding.item = program
        /**
         * Binds immediately, so a reused row shows its new program at once.
         */
        holder.binding.executePendingBindings()
        /**
         * The listener captures the program this row was last bound to.
         */
        holder.itemView.setOnClickListener { callback.onClick(program) }
    }

    override fun getItemCount(): Int = items.size
}

/** The layout's `app:programs`: hands the list to the RecyclerView's ProgramsAdapter. */
@BindingAdapter("programs")
fun setPrograms(view: RecyclerView, programs: List<Program>?) {
    (view.adapter as? ProgramsAdapter)?.items = programs ?: emptyList()
}
