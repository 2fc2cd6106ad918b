/*
 * Shows the wallpaper categories through data binding to WallpapersViewModel. Tapping a card asks
 * the view model to load that category, then opens WallpaperThumbnailsActivity with the card data,
 * the server URL and the source. The source is read from the launch intent at the end of onCreate,
 * and onPostCreate then uses it for page-view tracking.
 */
package com.zallator.isha.ui.wallpapers

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.zallator.isha.Analytics
import com.zallator.isha.BaseActivity2
import isha.app.ui.databinding.LayoutWallpapersBinding
import app.shared.core.ui.wallpapers.adapter.WallpapersAdapter
import app.shared.core.ui.wallpapers.viewmodel.WallpapersViewModel
import com.lorsalia.app.R

class WallpapersActivity : BaseActivity2() {

    private val viewModel: WallpapersViewModel by lazy {
        ViewModelProviders.of(this).get(WallpapersViewModel::class.java)
    }

    private var source: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: LayoutWallpapersBinding =
            DataBindingUtil.setContentView(
                this@WallpapersActivity,
                R.layout.layout_wallpapers
            )

        binding.apply {
            lifecycleOwner = this@WallpapersActivity
            viewModel = this@WallpapersActivity.viewModel
        }

        val recyclerView = binding.rvWallpapers
        recyclerView.adapter = WallpapersAdapter(WallpapersAdapter.CardClickListener { data ->

            viewModel.loadCategory(data.categoryName)

            //Navigate to wallpapers thumbnails page
            intent = Intent(this@WallpapersActivity, WallpaperThumbnailsActivity::class.java)
            intent.putExtra("wallpaperData", data)
            // The non-null assertion requires the view model's serverUrl holder to exist, but the
            // value it carries may still be null.
            intent.putExtra("serverUrl", viewModel.serverUrl!!.value)
            intent.putExtra("source", source!!)
            startActivity(intent)
        })
        // The launch intent falls back to "more tab" when it has no "source" extra. onPostCreate
        // runs after onCreate and dereferences source, so this line must run first.
        source = intent.getStringExtra("source")?:"more tab"
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        findViewById<TextView>(R.id.tv_app_bar_title_option).text =
            getString(R.string.str_wallpapers_activity)
        // source was assigned a non-null value in onCreate, so the non-null assertion holds.
        Analytics.trackPageView("more_wallpaper",source!!,"wallpaper","More Page Viewed")
    }
}
