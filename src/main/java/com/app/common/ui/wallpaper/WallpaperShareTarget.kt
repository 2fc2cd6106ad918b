/*
 * Glide target that saves the loaded bitmap to the shared image store, then opens a share chooser
 * with the stored image's URI. A failed save is routed through onLoadFailed, so Glide failures and
 * save failures both set ERROR and show the same message.
 */
package com.app.common.ui.wallpaper

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.MediaStore
import androidx.lifecycle.ViewModelProvider
import app.shared.core.ui.state.LoadingState
import com.app.common.ui.wallpaper.viewmodel.WallpaperListViewModel
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.lorsalia.app.R
import com.zallator.isha.ui.wallpapers.WallpaperViewPagerDetailActivity
import com.zallator.isha.utils.DialogUtils

/**
 * Receives the wallpaper that Glide loaded and shares it as an image; the screen's loading state
 * ends either way.
 */
class WallpaperShareTarget(private val activity: WallpaperViewPagerDetailActivity) : CustomTarget<Bitmap>() {
    /**
     * A getter: each access asks ViewModelProvider, which returns the activity's existing
     * instance.
     */
    private val viewModel get() = ViewModelProvider(activity).get(WallpaperListViewModel::class.java)

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val path: String? = try {
            // insertImage returns the new image's URI as a string, or null when the image could
            // not be stored.
            MediaStore.Images.Media.insertImage(activity.contentResolver, resource, activity.getString(R.string.str_wallpapers_activity), null)
        } catch (e: Exception) {
            null
        }
        if (path == null) {
            onLoadFailed(null)
            return
        }
        // SUCCESS is set before the chooser opens, because the share itself is handed to another
        // app.
        viewModel.setLoadingState(LoadingState.SUCCESS)
        val share = Intent(Intent.ACTION_SEND).apply {
            type = "image/*"
            putExtra(Intent.EXTRA_STREAM, Uri.parse(path))
        }
        activity.startActivity(Intent.createChooser(share, activity.getString(R.string.str_share)))
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        viewModel.setLoadingState(LoadingState.ERROR)
        DialogUtils.showMessage(activity, activity.getString(R.string.str_wallpaper_share_error))
    }

    /**
     * Nothing to release, because the bitmap is not kept after onResourceReady.
     */
    override fun onLoadCleared(placeholder: Drawable?) {}
}
