/*
 * Binds each DonationData in donations to a layout_donation_item row and, on tap, opens
 * DonationDetailActivity with the cause's donateId and analyticsFrom as extras. donations is a
 * public mutable list with no notify of its own, so whoever changes it must tell the adapter for
 * the rows to change.
 */
package core.app.common.ui.donate.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorsalia.app.R
import com.zallator.isha.model.DonationData
import com.zallator.isha.ui.donationdetail.DonationDetailActivity

/**
 * The donation causes: thumbnail, title and description; a tap opens the cause's campaign page,
 * keyed by its donateId, with the source the list was opened from.
 */
class DonationAdapter(private val context: Context) : RecyclerView.Adapter<DonationAdapter.DonationViewHolder>() {

    var donations: ArrayList<DonationData> = ArrayList()

    class DonationViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val thumbnail: ImageView = view.findViewById(R.id.iv_donation_thumbnail)
        val title: TextView = view.findViewById(R.id.tv_donation_title)
        val description: TextView = view.findViewById(R.id.tv_donation_desc)
    }

    /**
     * Rows inflate from the adapter's own context rather than the parent's, taking that context's
     * theme.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DonationViewHolder =
        DonationViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_donation_item, parent, false))

    override fun onBindViewHolder(holder: DonationViewHolder, position: Int) {
        val donation = donations[position]
        // thumbnail holds a drawable resource id; when it is null the image view is left
        // unchanged.
        donation.thumbnail?.let { holder.thumbnail.setImageResource(it) }
        holder.title.text = donation.title
        holder.description.text = donation.description
        // Reset on every bind with this row's donation, so a recycled row opens the cause it now
        // shows.
        holder.itemView.setOnClickListener {
            val intent = Intent(context, DonationDetailActivity::class.java)
            intent.putExtra("extra_donate_type_key", donation.donateId)
            intent.putExtra("source", donation.analyticsFrom)
            context.startActivity(intent)
        }
    }

    override fun getItemCount(): Int = donations.size
}
