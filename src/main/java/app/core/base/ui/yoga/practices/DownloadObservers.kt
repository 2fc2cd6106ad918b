/*
 * Drives YogaPracticesDetailsActivity from download LiveData. The progress observer updates the
 * bar and size text on each record. The state observer maps every DownloadState to the activity's
 * matching display method and passes the file path once the download is done.
 */
package app.core.base.ui.yoga.practices

import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.Observer
import app.common.core.utils.LocalDownloadManager.DownloadProgress
import app.core.base.util.formatProgressText
import com.lorsalia.app.R
import com.zallator.isha.ui.yogatools.activity.YogaPracticesDetailsActivity

/** Shows a practice video's download progress: the bar and the percentage of its size. */
class DownloadProgressObserver(private val activity: YogaPracticesDetailsActivity) : Observer<DownloadProgress> {
    override fun onChanged(value: DownloadProgress) {
        // A layout without these ids skips the update instead of failing.
        activity.findViewById<ProgressBar>(R.id.yoga_practices_progress_bar)?.progress = value.progress
        // The bar gets progress unscaled, so its max must be on the same scale as progress;
        // formatProgressText builds the text from the raw progress and total.
        activity.findViewById<TextView>(R.id.tv_yoga_practices_download_size)?.text = formatProgressText(value.progress, value.total)
    }
}

/** Puts the practice screen in the state of its video's download. */
class DownloadStateObserver(private val activity: YogaPracticesDetailsActivity) : Observer<DownloadState> {
    override fun onChanged(value: DownloadState) {
        when (value) {
            // Ready, Initializing and Downloading are matched by equality as single values.
            // Downloaded is matched by type because it carries the path.
            DownloadState.Ready -> activity.showDownloadReadyState()
            DownloadState.Initializing -> activity.showDownloadInitializing()
            DownloadState.Downloading -> activity.showDownloadingState()
            is DownloadState.Downloaded -> activity.onVideoDownloaded(value.path)
        }
    }
}
