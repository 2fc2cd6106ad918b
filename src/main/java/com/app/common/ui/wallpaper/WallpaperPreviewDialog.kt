/*
 * Dialog fragment that receives the bitmap through its constructor and offers three buttons. Each
 * button applies the bitmap as wallpaper with a different set of WallpaperManager flags. The work
 * runs on the IO dispatcher in the host activity's lifecycle scope, and a toast reports success or
 * failure afterwards. The bitmap is not saved in arguments.
 */
package com.app.common.ui.wallpaper

import android.app.Dialog
import android.app.WallpaperManager
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.widget.ImageView
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.lorsalia.app.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Shows the wallpaper and sets it on the home screen, the lock screen or both. Made again by the
 * system (no bitmap), it closes.
 */
@RequiresApi(Build.VERSION_CODES.N)
class WallpaperPreviewDialog(private val bitmap: Bitmap?) : DialogFragment() {

    /**
     * No-argument constructor that the fragment framework uses to recreate the fragment; it yields
     * a null bitmap.
     */
    constructor() : this(null)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        if (bitmap == null) {
            // A dialog must still be returned. The state-loss variant of dismiss is used because
            // this can run while the fragment is being restored.
            return super.onCreateDialog(savedInstanceState).also { dismissAllowingStateLoss() }
        }
        val preview = ImageView(context).apply {
            // Keeps the image's aspect ratio when the view is sized.
            adjustViewBounds = true
            setImageBitmap(bitmap)
        }
        // Positive is the home screen, neutral the lock screen, and negative both, combining the
        // two flags with or.
        return AlertDialog.Builder(context)
            .setView(preview)
            .setPositiveButton(R.string.str_home_screen) { _, _ -> setWallpaper(WallpaperManager.FLAG_SYSTEM) }
            .setNeutralButton(R.string.str_lock_screen) { _, _ -> setWallpaper(WallpaperManager.FLAG_LOCK) }
            .setNegativeButton(R.string.str_both) { _, _ ->
                setWallpaper(WallpaperManager.FLAG_SYSTEM or WallpaperManager.FLAG_LOCK)
            }
            .create()
    }

    private fun setWallpaper(which: Int) {
        // The application context outlives the dialog, which closes as soon as a button is
        // pressed.
        val context = requireContext().applicationContext
        val image = bitmap ?: return
        // Uses the activity's scope, not the fragment's, so the work continues after the dialog
        // closes; with no activity, nothing happens.
        activity?.lifecycleScope?.launch {
            val done = withContext(Dispatchers.IO) {
                try {
                    // Passes null as the crop hint and true for allowBackup. Any exception is
                    // logged and turned into false.
                    WallpaperManager.getInstance(context).setBitmap(image, null, true, which)
                    true
                } catch (e: Exception) {
                    Timber.w(e)
                    false
                }
            }
            // Back on the main thread after withContext, so the toast can be shown.
            Toast.makeText(context, if (done) R.string.str_wallpaper_set else R.string.str_something_went_wrong,
                Toast.LENGTH_SHORT).show()
        }
    }
}
