/*
 * Shows a list of centres and opens the detail screen for the one tapped. Assigning items replaces
 * the whole list and redraws every row, with no diffing. The detail screen receives only the
 * centre's id.
 */
package app.main.core.screens.centers.list

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorsalia.app.R
import com.zallator.isha.model.CenterModel
import com.zallator.isha.ui.centerdetails.CenterDetailActivity

/**
 * The centres: image, title and description; a tap opens the centre's detail, keyed by its
 * centerId.
 */
class CentersAdapter(private val context: Context) : RecyclerView.Adapter<CentersAdapter.CenterViewHolder>() {

    /**
     * Replacing the list is the only way to change it; each assignment redraws all rows.
     */
    var items: List<CenterModel> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Finds the three views once per holder, so binding does not search the layout again.
     */
    class CenterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.iv_center_image)
        val title: TextView = view.findViewById(R.id.tv_center_title)
        val description: TextView = view.findViewById(R.id.tv_center_desc)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CenterViewHolder =
        CenterViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_center_item, parent, false))

    override fun onBindViewHolder(holder: CenterViewHolder, position: Int) {
        val center = items[position]
        // centerImage is used as a drawable resource id.
        holder.image.setImageResource(center.centerImage)
        holder.title.text = center.centerTitle
        holder.description.text = center.centerDescription
        // A new listener on every bind captures this row's centre, so a recycled row opens the
        // right one.
        holder.itemView.setOnClickListener {
            val intent = Intent(context, CenterDetailActivity::class.java)
            // The detail screen is keyed by centerId under extra_center_type_key.
            intent.putExtra("extra_center_type_key", center.centerId)
            context.startActivity(intent)
        }
    }

    override fun getItemCount(): Int = items.size
}
