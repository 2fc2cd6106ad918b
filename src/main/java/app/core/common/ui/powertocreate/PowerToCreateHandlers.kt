/*
 * Turns PowerToCreateViewModel's state into screen changes on ChitShaktiDetailActivity. The file
 * path from audioPath switches the screen to its ready state, and the status string drives the
 * progress and play-button visibility. The seek bar moves the activity's music service.
 */
package app.core.common.ui.powertocreate

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.Toast
import androidx.lifecycle.Observer
import com.lorsalia.app.R
import com.zallator.isha.ui.powertocreate.ChitShaktiDetailActivity

/** Once the audio file is there, the screen turns to its ready state with that file. */
class ReadyObserver(private val activity: ChitShaktiDetailActivity) : Observer<String?> {
    override fun onChanged(value: String?) {
        // A null path is ignored, so the screen keeps the state it has.
        if (value != null) activity.showReadyState(value)
    }
}

/** A download under way shows its progress; a failed or cancelled one gives the play button back. */
class StatusObserver(private val activity: ChitShaktiDetailActivity) : Observer<String> {
    override fun onChanged(value: String) {
        // STATUS_COMPLETED has no branch here; the ready state arrives through ReadyObserver when
        // the path is posted.
        when (value) {
            PowerToCreateViewModel.STATUS_DOWNLOADING -> activity.showDownloading()
            PowerToCreateViewModel.STATUS_FAILED, PowerToCreateViewModel.STATUS_CANCELLED -> {
                activity.findViewById<ProgressBar>(R.id.power_to_create_progress_bar).visibility = View.GONE
                activity.findViewById<ImageView>(R.id.iv_power_to_create_play).visibility = View.VISIBLE
                if (value == PowerToCreateViewModel.STATUS_FAILED) {
                    // Only a failure shows a toast; a cancel gives no message.
                    Toast.makeText(activity, R.string.str_download_failed, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}

/** Dragging the seek bar moves the playing audio to that percentage. */
class SeekListener(private val activity: ChitShaktiDetailActivity) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    /**
     * Seeks once on release, not on every progress step. With no music service, nothing moves.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar) {
        activity.musicService?.seekToPercent(seekBar.progress)
    }
}
