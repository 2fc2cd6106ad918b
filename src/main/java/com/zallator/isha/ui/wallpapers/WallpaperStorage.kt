/*
 * Applies a bitmap as the home screen wallpaper on the IO dispatcher, then reports SUCCESS or
 * ERROR on the activity's WallpaperListViewModel and shows a matching toast; any exception during
 * the set ends in the error path.
 */
package com.zallator.isha.ui.wallpapers

import android.app.WallpaperManager
import android.graphics.Bitmap
import android.os.Build
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import app.shared.core.ui.state.LoadingState
import com.app.common.ui.wallpaper.viewmodel.WallpaperListViewModel
import com.lorsalia.app.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Sets bitmap as the home screen's wallpaper (where the preview dialog is not offered), then ends
 * the screen's loading state and tells the user.
 */
suspend fun saveBitmapToStorage(activity: WallpaperViewPagerDetailActivity, bitmap: Bitmap) {
    val context = activity.applicationContext
    val done = withContext(Dispatchers.IO) {
        try {
            val manager = WallpaperManager.getInstance(context)
            // From API 24 the flags overload limits the change to the home screen, and a null crop
            // hint takes the whole bitmap; older versions use the plain overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                manager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM)
            } else {
                manager.setBitmap(bitmap)
            }
            true
        } catch (e: Exception) {
            Timber.w(e)
            false
        }
    }
    // Returns the activity's existing instance if one was already created for it.
    ViewModelProvider(activity).get(WallpaperListViewModel::class.java)
        .setLoadingState(if (done) LoadingState.SUCCESS else LoadingState.ERROR)
    Toast.makeText(context, if (done) R.string.str_wallpaper_set else R.string.str_something_went_wrong, Toast.LENGTH_SHORT).show()
}
