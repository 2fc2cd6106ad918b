/*
 * Each click fetches PowerToCreateViewModel through a ViewModelProvider on the activity, so it
 * works with the same instance the activity holds. The index chosen at construction decides which
 * of the three actions runs.
 */
package com.zallator.isha.ui.powertocreate

import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.core.common.ui.powertocreate.PowerToCreateViewModel

/**
 * The detail screen's buttons: 0 plays or pauses the audio (downloading it first when it is not
 * there yet), 1 cancels the download, 2 shares the meditation.
 */
class ClickHandler(private val index: Int, private val activity: ChitShaktiDetailActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val viewModel = ViewModelProvider(activity).get(PowerToCreateViewModel::class.java)
        when (index) {
            0 -> {
                val url = activity.audioUrl
                // Without an audio URL the click only asks the view model to fetch the audio, so
                // playback needs a later click.
                if (url == null) {
                    viewModel.fetchAudio(activity.getEntryId(), activity.language)
                    return
                }
                val service = activity.musicService ?: return
                when {
                    service.isPlayerPlaying() -> service.pausePlayback()
                    // A paused track resumes only when it is prepared and belongs to this entry.
                    // Otherwise the service loads the entry's URL, and is passed the activity, the
                    // title (empty when null), the source and the entry id.
                    service.isPrepared && service.currentContentId == activity.getEntryId() -> service.startPlayback()
                    else -> service.loadMusic(url, activity.title ?: "", activity, true, activity.source, "", false, activity.getEntryId())
                }
            }
            1 -> viewModel.cancelDownload()
            2 -> activity.shareMeditation()
        }
    }
}
