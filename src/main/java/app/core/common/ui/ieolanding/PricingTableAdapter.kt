/*
 * Binds a pricing table of parallel arrays, one row per course, with the row layout chosen once by
 * isDiscountAvailable. setData replaces all four arrays and redraws. Each bind matches the binding
 * type, fills the course and prices, and wires the row to its URL.
 */
package app.core.common.ui.ieolanding

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.zallator.isha.utils.IntentUtils
import isha.app.ui.databinding.LayoutPricingTableItemBinding
import isha.app.ui.databinding.LayoutPricingTableNoDiscountItemBinding

/**
 * The course fee per language. With a discount each row shows the fee struck through and the offer
 * fee; without, the fee alone. A row opens its registration URL (ctaUrl of the same index).
 */
class PricingTableAdapter(context: Context, private val isDiscountAvailable: Boolean) :
    RecyclerView.Adapter<PricingTableAdapter.RowHolder>() {

    private val inflater = LayoutInflater.from(context)
    private var courses: Array<String> = emptyArray()
    private var actualPrices: Array<String> = emptyArray()
    private var offerPrices: Array<String> = emptyArray()
    private var ctaUrls: Array<String> = emptyArray()

    /**
     * The arrays are matched by index; courses sets the row count, and a shorter price, offer or
     * URL array leaves those rows blank or inert.
     */
    fun setData(courses: Array<String>, actualPrices: Array<String>, offerPrices: Array<String>, ctaUrls: Array<String>) {
        this.courses = courses
        this.actualPrices = actualPrices
        this.offerPrices = offerPrices
        this.ctaUrls = ctaUrls
        notifyDataSetChanged()
    }

    /**
     * All rows share one layout, fixed at construction, so the view type is not used.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RowHolder(
        if (isDiscountAvailable) LayoutPricingTableItemBinding.inflate(inflater, parent, false)
        else LayoutPricingTableNoDiscountItemBinding.inflate(inflater, parent, false)
    )

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val price = actualPrices.getOrNull(position).orEmpty()
        when (val row = holder.binding) {
            is LayoutPricingTableItemBinding -> {
                row.tvPricingCourse.text = courses[position]
                row.tvPricingActual.text = price
                // Adds the strike-through flag to the existing paint flags rather than replacing
                // them.
                row.tvPricingActual.paintFlags = row.tvPricingActual.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                row.tvPricingOffer.text = offerPrices.getOrNull(position).orEmpty()
            }
            is LayoutPricingTableNoDiscountItemBinding -> {
                row.tvPricingCourse.text = courses[position]
                row.tvPricingPrice.text = price
            }
        }
        val url = ctaUrls.getOrNull(position)
        // Rows without a URL get a null listener, which clears one left by an earlier bind of the
        // same holder; for example, position 3 with two ctaUrls is not clickable.
        holder.itemView.setOnClickListener(if (url.isNullOrEmpty()) null else { view -> IntentUtils.openUrl(view.context, url) })
    }

    override fun getItemCount() = courses.size

    class RowHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
}
