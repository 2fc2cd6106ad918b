/*
 * Plays a single media path or URL, passed in the launching intent, with ExoPlayer while keeping
 * the screen on and pausing background music. onCreate reads the intent extras, requests audio
 * focus and binds to BackgroundMusicService, whose playback is paused as soon as the connection
 * arrives. The player is built in onStart and released in onStop, so each return to the foreground
 * rebuilds it and plays from the start. onResume and onPause bracket a timed session whose length
 * in seconds goes to analytics. A playback error deletes the file at the media path when that path
 * names an existing local file.
 */
package com.zallator.isha.ui.videoplayer

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.res.Configuration
import android.media.AudioManager
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.view.SurfaceView
import android.view.WindowManager
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.zallator.isha.service.BackgroundMusicService
import com.zallator.isha.Analytics
import com.zallator.isha.BaseActivity2 as BaseActivity
import com.app.core.ui.videoplayer.FullscreenClickListener
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy
import com.google.android.exoplayer2.util.Util
import com.lorsalia.app.R
import kotlinx.android.synthetic.main.activity_video_player.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import java.io.File
import java.util.Date

/**
 * Player.EventListener supplies onPlayerError, the focus listener supplies pause-on-interruption,
 * and the service's PlaybackListener callbacks at the bottom are all left empty.
 */
class VideoPlayerActivity : BaseActivity(), Player.EventListener,
    AudioManager.OnAudioFocusChangeListener, BackgroundMusicService.PlaybackListener {
    private var hasAudioFocus = false
    private lateinit var fullscreenButton: ImageView
    /**
     * Non-null only between onStart and onStop.
     */
    private var player: SimpleExoPlayer? = null
    private var mediaUrl: String? = null
    /**
     * Set in onResume and read in onPause to measure how long the screen was in the foreground.
     */
    private var resumedAt: Date? = null
    private var eventName: String? = null
    private var source: String? = null
    private var title: String? = null
    private var category: String? = null
    /**
     * Filled in when the binding connects; onDestroy unbinds only when this is non-null.
     */
    private var musicService: BackgroundMusicService? = null
    private val musicConnection = MusicServiceConnection()

    inner class MusicServiceConnection : ServiceConnection {
        override fun onServiceConnected(
            className: ComponentName,
            service: IBinder
        ) {
            // Any IBinder other than BackgroundMusicService.ServiceBinder throws
            // ClassCastException here.
            val binder: BackgroundMusicService.ServiceBinder =
                service as BackgroundMusicService.ServiceBinder
            //get service
            musicService = binder.getService()
            // Pauses background music so it does not play over the video's audio.
            musicService?.let { if (it.isPlayerPlaying()) musicService!!.pausePlayback() }
        }

        override fun onServiceDisconnected(arg0: ComponentName) {
        }
    }


    override fun onAudioFocusChange(focusChange: Int) {
        //audio focus gained/lost
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            // Counts as playing when a player exists, is neither ended nor idle, and is set to
            // play when ready.
            val isPlaying = player != null &&
                    player?.playbackState != Player.STATE_ENDED &&
                    player?.playbackState != Player.STATE_IDLE &&
                    player?.playWhenReady!!
            if (isPlaying) {
                //temporary lost focus, need to pause
                player?.playWhenReady = false
                player?.playbackState
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Landscape shows the exit-fullscreen icon and portrait the enter icon; any other
        // orientation leaves the icon unchanged.
        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {

                fullscreenButton.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_fullscreen_exit
                    )
                )


            }
            Configuration.ORIENTATION_PORTRAIT -> fullscreenButton.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_fullscreen
                )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_player)
        // Keeps the display awake for as long as this window is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Extras may be absent; a null media_url makes onStart build a player with no media
        // prepared.
        mediaUrl = intent.getStringExtra("media_url")
        eventName = intent.getStringExtra("eventName")
        source = intent.getStringExtra("source")
        title = intent.getStringExtra("title")
        category = intent.getStringExtra("category")
        // Request audio focus
        val mAudioManager: AudioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Focus changes for this request arrive in onAudioFocusChange.
        mAudioManager.requestAudioFocus(
            this,
            AudioManager.STREAM_MUSIC,
            AudioManager.AUDIOFOCUS_GAIN
        )

        //to bind to our service
        val intent = Intent(this, BackgroundMusicService::class.java)
        // BIND_AUTO_CREATE starts the service if needed; the binder arrives later, asynchronously,
        // in MusicServiceConnection.
        bindService(intent, musicConnection, Context.BIND_AUTO_CREATE)
        // Looked up inside the player view's controls; it must be set before
        // onConfigurationChanged runs, because that method dereferences it.
        fullscreenButton = exoplayer_view.findViewById(R.id.exo_fullscreen_icon)
        fullscreenButton.setOnClickListener(
            FullscreenClickListener(
                this
            )
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        if (musicService != null) {
            unbindService(musicConnection)
        }
    }

    override fun onPause() {
        super.onPause()
        // Integer seconds: a resume at 10:00:00.000 followed by a pause at 10:01:05.900 gives
        // 65900 ms / 1000 = 65.
        resumedAt?.let { resumeTime ->
            (((Date().time - resumeTime.time) / 1000).toInt()).let {
                Analytics.trackMediaUsage(
                    eventName!!,
                    title!!,
                    source!!,
                    category!!,
                    it
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        resumedAt = Date()
    }

    public override fun onStart() {
        super.onStart()

        // Built only when none exists; onStop nulls the field, so every onStart after a stop
        // builds a fresh player.
        if (player == null) {

            // Adaptive selection picks among the available tracks by estimated bandwidth.
            val trackSelector = DefaultTrackSelector(AdaptiveTrackSelection.Factory())
            player = SimpleExoPlayer.Builder(this, DefaultRenderersFactory(this))
                .setTrackSelector(trackSelector)
                .setLoadControl(DefaultLoadControl())
                .setLooper(Util.getCurrentOrMainLooper())
                .build()
            exoplayer_view.player = player

            mediaUrl?.let {
                try {
                    val uri = Uri.parse(it)
                    var mediaSource: MediaSource? = null
                    try {
                        // A progressive source loads a single media file; the default extractors
                        // detect its container format.
                        mediaSource = ProgressiveMediaSource.Factory(
                            DefaultDataSourceFactory(
                                this,
                                Util.getUserAgent(
                                    this,
                                    "Yoga Tools"
                                )
                            ),
                            DefaultExtractorsFactory()
                        )
                            .setLoadErrorHandlingPolicy(DefaultLoadErrorHandlingPolicy())
                            .setContinueLoadingCheckIntervalBytes(1048576)
                            .createMediaSource(MediaItem.fromUri(uri))

                    } catch (e: Exception) {
                        e.message
                    }
                    // Preparing starts loading asynchronously, and load failures reach
                    // onPlayerError through the listener added below.
                    player?.prepare(mediaSource!!)
                } catch (e: Exception) {
                    e.message
                }
            }
        }
        // Detaches any old surface, then draws into the player view's own SurfaceView; the cast
        // requires that view to use a SurfaceView.
        player?.clearVideoSurface()
        if (player != null) {
            player?.setVideoSurfaceView(exoplayer_view.videoSurfaceView as SurfaceView)
        }
        // Always plays from position zero, so returning after onStop restarts the media.
        player?.seekTo(0)
        exoplayer_view.player = player
        // Starts playback as soon as enough media has buffered.
        player?.playWhenReady = true
        player?.addListener(this)
    }


    public override fun onStop() {
        super.onStop()

        // Releasing frees decoders and buffers; clearing the reference makes the next onStart
        // rebuild the player.
        player?.release()
        player = null

    }

    override fun onPlayerError(error: ExoPlaybackException) {

        val errorMessage = "Error: $error"

        val url = mediaUrl
        // Runs on the main dispatcher; any exception from the file check or delete is caught and
        // dropped.
        CoroutineScope(Dispatchers.Main).async {
            try {
                url?.let { File(it) }?.takeIf { it.exists() }?.apply { delete() }
            } catch (e: Exception) {
                e.message
            }
        }

        // Remove the local media file that failed to play
        mediaUrl?.apply {
            try {
                File(this).takeIf { it.exists() }?.apply { delete() }
            } catch (e: Exception) {
                val exceptionMessage = "Exception: $e"
            }
        }
    }


    /**
     * The background service's playback callbacks are not needed while this screen plays video.
     */
    override fun onPlaybackCompleted() {
    }

    override fun onAudioMissing() {

    }

    override fun onSeekProgress(milis: Int, percent: Int) {
    }

    override fun onPlaybackStarted() {
    }

    override fun onPlaybackResumed() {
    }

    override fun onPlaybackStopped() {
    }

    override fun onPlaybackPaused() {
    }

    override fun onPlaybackPrepared() {

    }

    override fun onPlaybackError(error: Int) {

    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
