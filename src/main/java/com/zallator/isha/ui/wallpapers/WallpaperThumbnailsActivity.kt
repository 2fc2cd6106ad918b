/*
 * Shows a category's wallpapers as a two-column grid of thumbnails and opens the swipeable detail
 * screen at the tapped item. The launching intent supplies the WallpaperData, the server URL and
 * the source. The data is pushed into the view model's wallpaperDataLive, which the bound layout
 * reads. The same object and server URL go on to WallpaperViewPagerDetailActivity together with
 * the tapped position. onPostCreate relies on onCreate having set wallpaperData, since it uses it
 * for the title and an analytics event.
 */
package com.zallator.isha.ui.wallpapers

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zallator.isha.database.entity.WallpaperData
import com.zallator.isha.Analytics
import com.zallator.isha.BaseActivity2
import isha.app.ui.databinding.ActivityWallpapersThumbnailBinding
import com.app.common.ui.wallpaper.adapter.WallpaperThumbnailsAdapter
import com.app.common.ui.wallpaper.viewmodel.WallpaperListViewModel
import app.shared.base.decoration.GridSpacingDecoration
import com.lorsalia.app.R

class WallpaperThumbnailsActivity : BaseActivity2() {
    private var source: String? = null
    private lateinit var wallpaperData: WallpaperData
    private lateinit var serverUrl: String
    private val viewModel: WallpaperListViewModel by lazy {
        ViewModelProvider(this).get(WallpaperListViewModel::class.java)
    }

    public override  fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityWallpapersThumbnailBinding = DataBindingUtil.setContentView(this, R.layout.activity_wallpapers_thumbnail)
        serverUrl = intent.getStringExtra("serverUrl").toString()
        source=intent.getStringExtra("source")
        binding.lifecycleOwner = this
        binding.viewModel  = viewModel
        binding.serverUrl = serverUrl
        
        val layoutManager = GridLayoutManager(this, 2)
        binding.rvWallpaperThumbnails.layoutManager = layoutManager
        binding.rvWallpaperThumbnails.addItemDecoration(GridSpacingDecoration(2, 0, false))
        binding.rvWallpaperThumbnails.isNestedScrollingEnabled =false
        // The click callback runs only after onCreate has returned, so it can read wallpaperData
        // even though that field is assigned further down; the position it receives becomes the
        // detail screen's starting page.
        binding.rvWallpaperThumbnails.adapter = WallpaperThumbnailsAdapter(WallpaperThumbnailsAdapter.OnClickListener { url, position ->
            intent=Intent(this,WallpaperViewPagerDetailActivity::class.java)
            intent.putExtra("wallpaperData",wallpaperData)
            intent.putExtra("position",position)
            intent.putExtra("serverUrl",serverUrl)
            startActivity(intent)
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        })

        wallpaperData = intent.getSerializableExtra("wallpaperData") as WallpaperData
        viewModel.wallpaperDataLive.value=wallpaperData
        // ThumbnailTouchListener returns false, so the grid still handles scrolling and item taps
        // itself.
        findViewById<RecyclerView>(R.id.rv_wallpaper_thumbnails).setOnTouchListener(ThumbnailTouchListener)

    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        findViewById<TextView>(R.id.tv_app_bar_title_option).text = wallpaperData.categoryNameTranslated
        // The launching intent must carry a source extra, since the !! throws otherwise.
        Analytics.logEvent("more_wallpaper_${wallpaperData.categoryName}",source!!,"wallpaper","More Page Viewed")
    }
}
