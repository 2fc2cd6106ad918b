/*
 * Plays a YouTube video or playlist full screen, taken from intent extras, while a bound
 * BackgroundMusicService is kept from playing at the same time. onCreate binds the service and
 * starts player initialization. On success the player loads the video and/or playlist, and a
 * playback listener tracks wasPlaying and pauses the service's music when the video plays. The
 * service in turn calls onPlaybackResumed, which pauses the video, so whichever starts pauses the
 * other. wasPlaying survives recreation through the saved instance state, onPause logs the watch
 * time since the last onResume, and onDestroy unregisters from and unbinds the service.
 */
package com.zallator.isha.ui.youtubePlayer

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.Window
import android.view.WindowManager
import com.zallator.isha.Analytics
import app.shared.core.util.UrlUtils
import com.zallator.isha.service.BackgroundMusicService
import com.google.android.youtube.player.YouTubeBaseActivity
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayer
import com.google.android.youtube.player.YouTubePlayerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lorsalia.app.R
import java.util.Date

class YoutubePlayerActivity : YouTubeBaseActivity(),
    YouTubePlayer.OnInitializedListener, BackgroundMusicService.PlaybackListener {

    internal lateinit var playerView: YouTubePlayerView

    internal var videoId: String? = null
    /**
     * Restored from saved state in onCreate and checked after initialization to resume playback.
     * It is set by the playback listener and cleared by onPlaybackResumed.
     */
    internal var wasPlaying = false
    internal var playlistId: String? = null
    /**
     * Start index within the playlist; it is DEFAULT_POSITION (0) when the extra is absent.
     */
    internal var playlistPosition: Int? = null

    /**
     * Set in each onResume; onPause measures the watched time from it.
     */
    private var lastResumeTime: Date? = null

    internal var eventName: String? = null
    internal var source: String? = null
    internal var title: String? = null
    internal var category: String? = null

    /**
     * Null until onServiceConnected runs, so every call through it is skipped before the binding
     * completes.
     */
    internal var musicService: BackgroundMusicService? = null
    internal var crashlytics = FirebaseCrashlytics.getInstance()
    /**
     * Null until onInitializationSuccess; onPlaybackResumed checks it before pausing.
     */
    private var player: YouTubePlayer? = null

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Binding is asynchronous, and musicService is only filled in later by serviceConnection.
        bindService(Intent(this, BackgroundMusicService::class.java), serviceConnection, android.content.Context.BIND_AUTO_CREATE)
        // This local holds a URL extra, separate from the videoId field set below. It is used only
        // as a fallback to extract an id.
        val videoId = intent.getStringExtra("video_youtube_url")
        intent.getStringExtra(YOUTUBE_PLAYER_ORIENTATION)
        this.videoId = intent.getStringExtra("youtube_video_id")
        playlistId = intent.getStringExtra("youtube_view_playlist")
        playlistPosition = intent.getIntExtra("plsylist_item_position", DEFAULT_POSITION)

        eventName = intent.getStringExtra("eventName")
        source = intent.getStringExtra("source")
        title = intent.getStringExtra("title")
        category = intent.getStringExtra("category")
        ("position retriwved as $playlistPosition").toString()
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(R.layout.content_youtube_player)

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = resources.getColor(R.color.black)

        // On recreation, the saved flag decides whether playback resumes once the player is ready.
        savedInstanceState?.let {
            wasPlaying = it.getBoolean(KEY_WAS_PLAYING)
        }
        playerView = findViewById(R.id.youtube_view)
        // The result arrives through onInitializationSuccess or onInitializationFailure on this
        // activity.
        playerView.initialize(DEVELOPER_KEY, this)
        // When no id extra was passed, the id is extracted from the URL extra instead.
        if (this.videoId.isNullOrEmpty()) {
            this.videoId = UrlUtils.getYoutubeVideoId(videoId)
        }
    }

    protected override fun onPause() {
        super.onPause()
        // Report how long the video was watched, in seconds
        if (lastResumeTime != null) {
            // Integer division truncates: a resume at 10:00:00.000 and a pause at 10:01:30.500
            // give 90500 ms, which is 90 seconds.
            val resumeDuration = ((Date().getTime() - lastResumeTime!!.time) / 1000).toInt()
            // eventName, title, source and category must all have been passed as extras, because
            // the !! operators throw if any is null.
            Analytics.logVideoDuration(eventName!!, title!!, source!!, category!!, resumeDuration)
        }
    }

    protected override fun onResume() {
        super.onResume()
        lastResumeTime = Date()
    }

    protected override fun onDestroy() {
        // Unregistering before unbinding stops the service from calling back into this activity
        // once it is being destroyed.
        musicService?.unregisterListener(this)
        unbindService(serviceConnection)
        super.onDestroy()
    }

    protected override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_WAS_PLAYING, wasPlaying)
    }

    override fun onInitializationSuccess(provider: YouTubePlayer.Provider, player: YouTubePlayer, wasRestored: Boolean) {
        this.player = player
        try {
            // Loading happens only on a fresh initialization; when wasRestored is true, the player
            // keeps its own restored state.
            if (!wasRestored) {
                if (!videoId.isNullOrEmpty()) {
                    player.cueVideo(videoId)
                    player.loadVideo(videoId)
                }
            }
            if (!wasRestored) {
                // If both a video id and a playlist id are present, both are loaded, and the
                // playlist load comes last.
                if (!playlistId.isNullOrEmpty()) {
                    // getIntExtra never returns null, so the !! here always holds.
                    player.cuePlaylist(playlistId, playlistPosition!!, 0)
                    player.loadPlaylist(playlistId, playlistPosition!!, 0)
                }
            }
            if (wasPlaying) {
                player.play()
            }
            val playbackEventListener = object : YouTubePlayer.PlaybackEventListener {
                override fun onPaused() {
                    wasPlaying = false
                }

                override fun onPlaying() {
                    wasPlaying = true
                    // Starting the video pauses any background music that is playing.
                    pauseMusic(
                        this@YoutubePlayerActivity
                    )
                }

                override fun onStopped() {
                    wasPlaying = false
                }

                override fun onBuffering(b: Boolean) {

                }

                override fun onSeekTo(seekTime: Int) {
                }
            }
            player.setPlaybackEventListener(playbackEventListener)
        } catch (e: Exception) {
            e.message
        }
    }

    /**
     * Called by the service when its music resumes. Clearing wasPlaying means a later recreation
     * does not restart the video.
     */
    override fun onPlaybackResumed() {
        if (player != null) {
            player!!.pause()
            wasPlaying = false
        }
    }

    /**
     * The remaining service callbacks need no reaction here.
     */
    override fun onPlaybackPaused() {
    }

    override fun onPlaybackCompleted() {
    }

    override fun onPlaybackError(errorReason: Int) {
    }

    override fun onAudioMissing() {
    }

    override fun onPlaybackPrepared() {

    }

    override fun onPlaybackStarted() {

    }

    override fun onPlaybackStopped() {

    }

    override fun onSeekProgress(currentPosition: Int, totalDuration: Int) {
    }

    override fun onInitializationFailure(
        provider: YouTubePlayer.Provider, errorReason: YouTubeInitializationResult) {
        // A user-recoverable reason gets the player's recovery dialog, whose result returns to
        // onActivityResult. Every other reason is only logged to Crashlytics.
        if (errorReason.isUserRecoverableError) {
            errorReason.getErrorDialog(this, RECOVERY_DIALOG_REQUEST).show()
        } else {
            var errorText = resources.getString(R.string.str_player_error) + " " + errorReason.toString()
            crashlytics.log("YoutubePlayer: onInitializationFailure " + errorText)
        }
    }

    protected override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The player is re-initialized after the recovery dialog returns, whatever the resultCode.
        if (requestCode == RECOVERY_DIALOG_REQUEST) {
            playerView?.let {
                it.initialize(DEVELOPER_KEY, this)
            }

        }
    }

    private val serviceConnection = object : ServiceConnection {

        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            // The IBinder must be the service's ServiceBinder type for this cast to succeed.
            val binder = service as BackgroundMusicService.ServiceBinder
            musicService = binder.getService()
            musicService?.registerListener(this@YoutubePlayerActivity)
            // Music is paused on connect as well, because pauseMusic called from onPlaying does
            // nothing while musicService is still null.
            pauseMusic(
                this@YoutubePlayerActivity
            )
        }

        override fun onServiceDisconnected(name: ComponentName?) {
        }

    }
    companion object {
        /**
         * Fallback for the playlist position extra when it is absent.
         */
        val DEFAULT_POSITION = 0
        private const val RECOVERY_DIALOG_REQUEST = 1
        private const val YOUTUBE_PLAYER_ORIENTATION = "yt_player_orientation"
        private const val KEY_WAS_PLAYING = "WAS_PLAYING"
        private const val DEVELOPER_KEY = "YOUR_YOUTUBE_API_KEY"

        /**
         * Does nothing when the service is not bound yet or its player is not playing.
         */
        private fun pauseMusic(activity: YoutubePlayerActivity) {
            val audioService = activity.musicService
            if (audioService != null && audioService.isPlayerPlaying()) {
                audioService.pausePlayback()
            }
        }
    }

}
