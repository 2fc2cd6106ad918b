/*
 * ViewPager2 adapter over pairs of image paths, shown under one shared server URL. submit swaps
 * the list and the URL together and redraws all pages. Each view holder registers a loader
 * callback once, at creation. That callback writes a true flag to the default shared preferences
 * whenever an image finishes loading. The adapter never sets the flag back to false.
 */
package com.app.common.ui.wallpaper.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.github.piasy.biv.loader.ImageLoader
import isha.app.ui.databinding.Viewpager2WallpaperItemBinding
import java.io.File

/**
 * The full-screen wallpapers (viewpager2_wallpaper_item): each page shows its thumbnail, then the
 * image. An image shown sets the preference wallpaper_loaded, which enables set and share. The
 * layout fills it through setItems.
 */
class WallpaperPagerAdapter : RecyclerView.Adapter<WallpaperPagerAdapter.ViewHolder>() {

    class ViewHolder(val binding: Viewpager2WallpaperItemBinding) : RecyclerView.ViewHolder(binding.root)

    private var pairs: List<Pair<String, String>> = emptyList()
    private var serverUrl: String? = null

    fun submit(list: List<Pair<String, String>>?, url: String?) {
        pairs = list ?: emptyList()
        serverUrl = url
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = Viewpager2WallpaperItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Fetched once per holder, and the callback reuses it for every image the holder shows.
        val prefs = PreferenceManager.getDefaultSharedPreferences(parent.context)
        // Registered once at creation, so it covers every later bind of this holder; only
        // onSuccess does anything.
        binding.ivWallpaper.setImageLoaderCallback(object : ImageLoader.Callback {
            override fun onCacheHit(imageType: Int, image: File?) {}
            override fun onCacheMiss(imageType: Int, image: File?) {}
            override fun onStart() {}
            override fun onProgress(progress: Int) {}
            override fun onFinish() {}
            override fun onSuccess(image: File?) {
                // apply persists the write asynchronously; repeated successes just write true
                // again.
                prefs.edit().putBoolean(WALLPAPER_LOADED, true).apply()
            }
            override fun onFail(error: Exception?) {}
        })
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The whole pair goes to the binding, and the layout combines its two paths with
        // serverUrl.
        holder.binding.item = pairs[position]
        holder.binding.serverUrl = serverUrl
        // Binds now instead of on the next frame, so a recycled page does not show the previous
        // pair.
        holder.binding.executePendingBindings()
    }

    override fun getItemCount() = pairs.size

    companion object {
        /**
         * Key of the flag written on each successful load.
         */
        private const val WALLPAPER_LOADED = "wallpaper_loaded"

        /** What the layout's pager expression does: hands the images and the URL to the adapter. */
        @JvmStatic
        fun setItems(view: ViewPager2, list: List<Pair<String, String>>?, serverUrl: String?) {
            (view.adapter as? WallpaperPagerAdapter)?.submit(list, serverUrl)
        }
    }
}
