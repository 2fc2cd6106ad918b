/*
 * Swaps the loading spinner for the spot WebView whenever it runs, whatever the page's load state,
 * and leaves a finishing activity untouched.
 */
package app.core.base.ui.spot.detail

import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import com.lorsalia.app.R
import com.zallator.isha.ui.sadhguruspot.activity.SadhguruSpotActivity

/**
 * Shows the spot even when the page has not finished loading: hides the spinner and reveals the
 * WebView.
 */
class DelayedLoadRunnable(private val activity: SadhguruSpotActivity) : Runnable {
    override fun run() {
        if (activity.isFinishing) return
        // Both ids must exist in the activity's layout; otherwise findViewById returns null and
        // the assignment throws.
        activity.findViewById<ProgressBar>(R.id.progressBarSpotDetails).visibility = View.GONE
        activity.findViewById<WebView>(R.id.webView_spot).visibility = View.VISIBLE
    }
}
