/*
 * Reports playback on each timer tick, and stays silent when the service has no player or the
 * player is paused.
 */
package app.base.core.audio

import com.zallator.isha.service.BackgroundMusicService
import java.util.TimerTask

/**
 * Run by the service's timer while it plays: reports the player's position and duration to the
 * service's listener.
 */
class ProgressTask(private val service: BackgroundMusicService) : TimerTask() {
    override fun run() {
        try {
            val player = service.mediaPlayer ?: return
            if (player.isPlaying) {
                // With no listener, or a reference whose target is gone, the report for this tick
                // is skipped.
                service.listenerRef?.get()?.onSeekProgress(player.currentPosition, player.duration)
            }
        } catch (e: IllegalStateException) {
            // released by the service between two ticks
            e.printStackTrace()
        }
    }
}
