/*
 * invalidateOptionsMenu makes the activity build its menu again, and a finishing activity is left
 * alone.
 */
package app.mobile.core.screens.videodetails

import android.app.Activity

/**
 * Rebuilds the screen's menu, with its share item, once the details have had time to load.
 */
class ShareRunnable(private val activity: Activity) : Runnable {
    override fun run() {
        if (!activity.isFinishing) {
            activity.invalidateOptionsMenu()
        }
    }
}
