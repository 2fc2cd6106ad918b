/*
 * RecyclerView adapter over relative image paths and one server URL, which submit replaces
 * together with a full redraw. Each row binds its path and the URL. A tap reports the full URL,
 * built by plain concatenation, and the row's current position.
 */
package com.app.common.ui.wallpaper.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import isha.app.ui.databinding.ViewWallpaperThumbnailBinding

/**
 * The images of a category (view_wallpaper_thumbnail), under the server URL; a tap hands the
 * image's URL and position to the click listener. The layout fills it through setItems.
 */
class WallpaperThumbnailsAdapter(private val clickListener: OnClickListener) :
    RecyclerView.Adapter<WallpaperThumbnailsAdapter.ViewHolder>() {

    /**
     * Single-method interface, so a lambda works as the listener.
     */
    fun interface OnClickListener {
        fun onClick(url: String, position: Int)
    }

    class ViewHolder(val binding: ViewWallpaperThumbnailBinding) : RecyclerView.ViewHolder(binding.root)

    private var images: List<String> = emptyList()
    private var serverUrl: String? = null

    fun submit(list: List<String>?, url: String?) {
        images = list ?: emptyList()
        serverUrl = url
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ViewWallpaperThumbnailBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val image = images[position]
        holder.binding.item = image
        holder.binding.serverUrl = serverUrl
        holder.binding.executePendingBindings()
        // Example: serverUrl "base/" and image "a.jpg" give "base/a.jpg"; a null URL passes the
        // path alone. The position is read at tap time, so it reflects later moves and can be
        // RecyclerView.NO_POSITION.
        holder.itemView.setOnClickListener { clickListener.onClick((serverUrl ?: "") + image, holder.bindingAdapterPosition) }
    }

    override fun getItemCount() = images.size

    companion object {
        /** What the layout's grid expression does: hands the images and the URL to the adapter. */
        @JvmStatic
        fun setItems(view: RecyclerView, list: List<String>?, serverUrl: String?) {
            (view.adapter as? WallpaperThumbnailsAdapter)?.submit(list, serverUrl)
        }
    }
}
