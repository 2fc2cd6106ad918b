/*
 * RecyclerView adapter that keeps a plain list of categories and one shared server URL. submit
 * replaces both at once and redraws everything. Each row's data binding receives the category and
 * the URL, and its click handler captures that row's category. setItems pushes new data only into
 * a WallpapersAdapter that is already attached to the view.
 */
package app.shared.core.ui.wallpapers.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zallator.isha.database.entity.WallpaperData
import isha.app.ui.databinding.WallpaperCategoryViewItemBinding

/**
 * The wallpaper categories (wallpaper_category_view_item), covers under the server URL; a tap
 * hands the category to the click listener. The layout fills it through setItems.
 */
class WallpapersAdapter(private val clickListener: CardClickListener) :
    RecyclerView.Adapter<WallpapersAdapter.ViewHolder>() {

    /**
     * Single-method interface, so a lambda can be passed to the constructor.
     */
    fun interface CardClickListener {
        fun onCardClick(data: WallpaperData)
    }

    class ViewHolder(val binding: WallpaperCategoryViewItemBinding) : RecyclerView.ViewHolder(binding.root)

    private var items: List<WallpaperData> = emptyList()
    private var serverUrl: String? = null

    /**
     * A null list empties the grid. notifyDataSetChanged rebinds every row because no diffing is
     * done.
     */
    fun submit(list: List<WallpaperData>?, url: String?) {
        items = list ?: emptyList()
        serverUrl = url
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(WallpaperCategoryViewItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = items[position]
        holder.binding.item = data
        holder.binding.serverUrl = serverUrl
        // Applies the bindings now instead of on the next frame, so a reused row never briefly
        // shows the previous category.
        holder.binding.executePendingBindings()
        // The lambda captures data, not the position, so a tap reports the category this row was
        // bound to.
        holder.itemView.setOnClickListener { clickListener.onCardClick(data) }
    }

    override fun getItemCount() = items.size

    companion object {
        /** What the layout's grid expression does: hands the categories and the URL to the adapter. */
        @JvmStatic
        fun setItems(view: RecyclerView, list: List<WallpaperData>?, serverUrl: String?) {
            (view.adapter as? WallpapersAdapter)?.submit(list, serverUrl)
        }
    }
}
