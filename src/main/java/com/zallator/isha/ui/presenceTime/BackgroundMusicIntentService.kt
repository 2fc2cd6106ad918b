/*
 * Plays an audio file stored in the app's internal files directory, as a service that is both
 * started and bound. Any start intent that has an action makes onStartCommand build a new
 * MediaPlayer, prepare it asynchronously, hand its prepared and completion events to listener
 * objects that receive this service, and request music audio focus with this service as the focus
 * listener. Clients bind through MusicBinder to get this instance directly and call isPlaying or
 * stopPlayback. A transient focus loss pauses playback, and onDestroy stops and releases the
 * player.
 */
package com.zallator.isha.ui.presenceTime

import android.app.Service
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Binder
import android.os.IBinder
import common.app.core.ui.presence.PresenceCompletionListener
import common.app.core.ui.presence.PresencePreparedListener
import java.io.File

class BackgroundMusicIntentService : Service(),
    AudioManager.OnAudioFocusChangeListener {
    /**
     * The same binder is returned from every onBind, and clients cast it to MusicBinder to reach
     * this instance, so binding only works from the same process.
     */
    val binder: IBinder = MusicBinder()
    /**
     * Null until the first start command with an action, and replaced by a new instance whenever
     * such a command arrives while nothing is playing.
     */
    var player: MediaPlayer? = null

    var audioFilePath: String? = null
    var fileName: String = "sadhguru_presence.mp3"
    var audioManager: AudioManager? = null

    companion object {
        const val NONE = 0
    }

    /**
     * Returns false while no player exists, otherwise the player's current playing state.
     */
    fun isPlaying(): Boolean {
        player?.let {
            return player?.isPlaying as Boolean
        }
        return false
    }

    /**
     * stop() is called only on a playing player, but stopSelf and stopForeground run whether or
     * not a player exists; the player itself is released only in onDestroy.
     */
    fun stopPlayback() {
        try {
            if (player != null) {
                if (player!!.isPlaying) {
                    player!!.stop()
                }
            }
            stopSelf()
            stopForeground(true)
        } catch (e: Exception) {

        }
    }

    override fun onBind(p0: Intent?): IBinder? {
        return binder
    }

    inner class MusicBinder : Binder() {
        fun getService(): BackgroundMusicIntentService {
            return this@BackgroundMusicIntentService
        }
    }

    override fun onLowMemory() {

    }

    override fun onCreate() {
        super.onCreate()
        // The path is resolved once per service instance as <filesDir>/<fileName>, so changing
        // fileName later does not affect the path.
        audioFilePath = File(filesDir.toString() + "/" + fileName).absolutePath
    }

    override fun onDestroy() {
        try {
            if (player != null) {
                if (player!!.isPlaying) {
                    player!!.stop()
                }
                player!!.release()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // Intents without an action, such as a null intent on a sticky restart, leave the service
        // running without touching the player.
        if (intent?.action != null) {
            try {
                // Start a fresh player only when nothing is playing yet
                if (player == null || !player!!.isPlaying) {
                    player = MediaPlayer()
                    player!!.setDataSource(audioFilePath)
                    player!!.setVolume(100.0f, 100.0f)
                    // prepareAsync returns at once, and completion of preparation is reported
                    // later to the prepared listener.
                    player!!.prepareAsync()
                    player!!.setOnPreparedListener(
                        PresencePreparedListener(
                            this
                        )
                    )
                    player!!.setOnCompletionListener(
                        PresenceCompletionListener(
                            this
                        )
                    )
                    // If any earlier step throws, the empty catch skips this request, and player
                    // may be left set but not prepared.
                    audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
                    audioManager?.requestAudioFocus(
                        this,
                        AudioManager.STREAM_MUSIC,
                        AudioManager.AUDIOFOCUS_GAIN
                    )
                }
            } catch (e: Exception) {
            }
        }
        // Asks the system to recreate the service after it is killed; the recreated call can carry
        // a null intent, which the action check absorbs.
        return START_STICKY
    }

    /**
     * Only transient loss pauses; permanent loss and regained focus fall through the when, so
     * playback is not resumed here.
     */
    override fun onAudioFocusChange(p0: Int) {
        when (p0) {
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> try {
                if (player != null) {
                    if (player!!.isPlaying) {
                        player!!.pause()
                    }
                }
            } catch (e: Exception) {

            }
        }
    }

}
