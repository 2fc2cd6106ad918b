/*
 * Page-change callback that looks up the activity's wallpaper data on each selection and logs an
 * analytics event for the image at that position.
 */
package com.app.common.ui.wallpaper

import androidx.viewpager2.widget.ViewPager2
import com.zallator.isha.Analytics
import com.zallator.isha.ui.wallpapers.WallpaperViewPagerDetailActivity

/** Logs each wallpaper the user swipes to, as the screen logs the first one. */
class WallpaperPageChangeCallback(private val activity: WallpaperViewPagerDetailActivity) :
    ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        val data = WallpaperViewPagerDetailActivity.getWallpaperData(activity)
        // A missing image list or an out-of-range position logs nothing.
        val image = data.imageList?.getOrNull(position) ?: return
        Analytics.logEvent(image, "direct", data.categoryName, "Wallpaper Page Viewed")
    }
}
