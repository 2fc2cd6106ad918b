/*
 * Shows spotlight images in a list with no item layout: each row is a square ImageView built in
 * code, filled by ImageLoader, and a tap opens the item's detail URL. The binding adapter setItems
 * attaches an adapter on first use and replaces its items on every change.
 */
package com.zallator.isha.ui.spotlight

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.core.common.data.image.ImageLoader
import com.zallator.isha.database.entity.Spotlight
import com.zallator.isha.utils.IntentUtils

/** The spotlight images; a tap opens the item's page. */
class SpotlightAdapter : RecyclerView.Adapter<SpotlightAdapter.ViewHolder>() {
    var items: List<Spotlight> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    class ViewHolder(val image: ImageView) : RecyclerView.ViewHolder(image)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val image = ImageView(parent.context)
        /**
         * 160 dp in pixels: at density 2.0 each image is 320 × 320 px.
         */
        val size = (parent.resources.displayMetrics.density * 160).toInt()
        image.layoutParams = RecyclerView.LayoutParams(size, size)
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        return ViewHolder(image)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        ImageLoader.loadImage(holder.image, item.imageUrl)
        holder.image.setOnClickListener { IntentUtils.openUrl(it.context, item.detailUrl) }
    }

    companion object {
        /** The spotlight layout's binding hands the view model's items to the list's adapter. */
        @JvmStatic
        fun setItems(list: RecyclerView, items: List<Spotlight>?) {
            // Reuses the list's adapter when it is a SpotlightAdapter and otherwise installs a new
            // one. A null list shows no images.
            val adapter = list.adapter as? SpotlightAdapter ?: SpotlightAdapter().also { list.adapter = it }
            adapter.items = items.orEmpty()
        }
    }
}
