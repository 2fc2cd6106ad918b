/*
 * Lists spaces through data binding. A tap opens SpacesDetailActivity and passes the space's
 * detailTitle, the value the detail pager later looks up among the known space titles.
 */
package app.shared.core.ui.spaces.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zallator.isha.model.SpacesModel
import com.zallator.isha.ui.spacesdetail.SpacesDetailActivity
import isha.app.ui.databinding.LayoutSpacesItemBinding

/**
 * The sacred spaces; a tap opens the space's detail, keyed by its detail title.
 */
class SpacesAdapter(private val context: Context) : RecyclerView.Adapter<SpacesAdapter.SpacesViewHolder>() {

    var items: List<SpacesModel> = emptyList()
        set(value) {
            field = value
            // Every row is redrawn, because no diff between the old and new lists is made.
            notifyDataSetChanged()
        }

    class SpacesViewHolder(val binding: LayoutSpacesItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpacesViewHolder =
        SpacesViewHolder(LayoutSpacesItemBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: SpacesViewHolder, position: Int) {
        val space = items[position]
        holder.binding.item = space
        /**
         * Applies the binding now, so a recycled row shows its new space at once.
         */
        holder.binding.executePendingBindings()
        holder.itemView.setOnClickListener {
            val intent = Intent(context, SpacesDetailActivity::class.java)
            // The detail title is the only key passed on to the detail screen.
            intent.putExtra("extra_spaces_type_key", space.detailTitle)
            context.startActivity(intent)
        }
    }

    override fun getItemCount(): Int = items.size
}
