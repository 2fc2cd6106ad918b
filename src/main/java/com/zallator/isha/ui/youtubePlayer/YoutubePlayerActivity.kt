package com.zallator.isha.ui.youtubePlayer

import android.app.AlertDialog
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.os.RemoteException
import android.provider.Settings
import android.view.Window
import android.view.WindowManager
import com.zallator.isha.Analytics
import app.main.core.util.UrlUtils
import com.zallator.isha.service.BackgroundMusicService
import com.google.android.youtube.player.YouTubePlayerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lorsalia.app.R
import f.q.b.g.a.b
import f.q.b.g.a.c
import f.q.b.g.a.d
import f.q.b.g.a.g.k
import f.q.b.g.a.g.m
import f.q.b.g.a.g.n
import f.q.b.g.a.g.s
import java.util.Date
import java.util.Locale

/**
 * Plays a YouTube video or playlist full screen, pauses BackgroundMusicService audio while video
 * plays, and reports watched seconds on each pause.
 */
class YoutubePlayerActivity : b(),
    d.a_2, BackgroundMusicService.PlaybackListener {

    internal lateinit var playerView: YouTubePlayerView

    internal var videoId: String? = null
    internal var wasPlaying = false
    internal var playlistId: String? = null
    internal var playlistPosition: Int? = null

    private var lastResumeTime: Date? = null

    internal var eventName: String? = null
    internal var source: String? = null
    internal var title: String? = null
    internal var category: String? = null

    internal var musicService: BackgroundMusicService? = null
    internal var crashlytics = FirebaseCrashlytics.getInstance()
    private var player: d? = null

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // BIND_AUTO_CREATE starts the music service if needed, so it can be paused as soon as it
        // connects.
        bindService(Intent(this, BackgroundMusicService::class.java), serviceConnection, android.content.Context.BIND_AUTO_CREATE)
        val videoId = intent.getStringExtra("video_youtube_url")
        intent.getStringExtra(YOUTUBE_PLAYER_ORIENTATION)
        this.videoId = intent.getStringExtra("youtube_video_id")
        playlistId = intent.getStringExtra("youtube_view_playlist")
        // Falls back to DEFAULT_POSITION (0) when the extra is missing, so playlistPosition is
        // non-null and the later !! cannot throw. The key must match the sender's key exactly.
        playlistPosition = intent.getIntExtra("plsylist_item_position", DEFAULT_POSITION)

        eventName = intent.getStringExtra("eventName")
        source = intent.getStringExtra("source")
        title = intent.getStringExtra("title")
        category = intent.getStringExtra("category")
        ("position retriwved as $playlistPosition").toString()
        // The full-screen flag is set before setContentView so the first layout pass already has
        // no status bar space.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(R.layout.content_youtube_player)

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = resources.getColor(R.color.black)

        // Restores wasPlaying after recreation, so a video that was running is handled again once
        // the player initializes.
        savedInstanceState?.let {
            wasPlaying = it.getBoolean(KEY_WAS_PLAYING)
        }
        playerView = findViewById(R.id.youtube_view)
        f.q.b.f.a_2.b(DEVELOPER_KEY, "Developer key cannot be null or empty")
        playerView.d.b(playerView, DEVELOPER_KEY, this)
        // "youtube_video_id" wins. Only when it is null or empty is the ID extracted from
        // "video_youtube_url", held in the local videoId that shadows the property.
        if (this.videoId.isNullOrEmpty()) {
            this.videoId = UrlUtils.extractVideoId(videoId)
        }
    }

    protected override fun onPause() {
        super.onPause()
        // Report how long the video was watched, in seconds
        if (lastResumeTime != null) {
            // Whole seconds, truncated. Resumed at 10:00:00.000 and paused at 10:01:30.900 gives
            // 90.
            val resumeDuration = ((Date().getTime() - lastResumeTime!!.time) / 1000).toInt()
            // All four extras must be present. If any is missing, the !! throws
            // NullPointerException on the first pause after a resume.
            Analytics.logVideoDuration(eventName!!, title!!, source!!, category!!, resumeDuration)
        }
    }

    protected override fun onResume() {
        super.onResume()
        lastResumeTime = Date()
    }

    protected override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_WAS_PLAYING, wasPlaying)
    }

    /**
     * Video and playlist calls run only on a fresh, non-restored player. A restored player keeps
     * its own state.
     */
    override fun a(provider: d.c, player: d, wasRestored: Boolean) {
        this.player = player
        try {
            if (!wasRestored) {
                if (!videoId.isNullOrEmpty()) {
                    try {
                        (player as n).b.T4(videoId, 0)
                    } catch (e: RemoteException) {
                        throw k(e)
                    }
                    try {
                        (player as n).b.m4(videoId, 0)
                    } catch (e: RemoteException) {
                        throw k(e)
                    }
                }
            }
            if (!wasRestored) {
                if (!playlistId.isNullOrEmpty()) {
                    try {
                        (player as n).b.N2(playlistId, playlistPosition!!, 0)
                    } catch (e: RemoteException) {
                        throw k(e)
                    }
                    try {
                        (player as n).b.B3(playlistId, playlistPosition!!, 0)
                    } catch (e: RemoteException) {
                        throw k(e)
                    }
                }
            }
            if (wasPlaying) {
                try {
                    (player as n).b.a()
                } catch (e: RemoteException) {
                    throw k(e)
                }
            }
            // Keeps wasPlaying in step with the player. When video starts, background music is
            // paused so the two never play at once.
            val playbackEventListener = object : d.b {
                override fun b() {
                    wasPlaying = false
                }

                override fun c() {
                    wasPlaying = true
                    pauseMusic(
                        this@YoutubePlayerActivity
                    )
                }

                override fun d() {
                    wasPlaying = false
                }

                override fun a(b: Boolean) {

                }

                override fun e(seekTime: Int) {
                }
            }
            val playerImpl = player as n
            try {
                playerImpl.b.M5(m(playerImpl, playbackEventListener))
            } catch (e: RemoteException) {
                throw k(e)
            }
        } catch (e: Exception) {
            e.message
        }
    }

    /**
     * Runs when background music resumes. Clearing wasPlaying stops a recreated activity from
     * restarting video over the music. Nothing happens before the player has initialized.
     */
    override fun onPlaybackResumed() {
        if (player != null) {
            val playerImpl = player as n
            try {
                playerImpl.b.b()
            } catch (e: RemoteException) {
                throw k(e)
            }
            wasPlaying = false
        }
    }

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

    override fun b(
        provider: d.c, errorReason: c) {
        // Only these three reasons get a recovery dialog. Every other reason is only logged to
        // Crashlytics.
        val showErrorDialog = when(errorReason) {
            c.SERVICE_MISSING,
            c.SERVICE_DISABLED,
            c.SERVICE_VERSION_UPDATE_REQUIRED -> true
            else -> false
        }

        if (showErrorDialog) {
            val builder = AlertDialog.Builder(this)
            var intent: Intent? = null
            when(errorReason) {
                c.SERVICE_MISSING,
               c.SERVICE_VERSION_UPDATE_REQUIRED -> {
                    val packageName = s.a(this)
                    intent =  Intent(Intent.ACTION_VIEW).apply {
                        setData(
                            s.a.buildUpon()
                                .appendQueryParameter("id", packageName)
                                .build()
                        )
                        // Limits the intent to the Play Store app for the package named by
                        // s.a(this).
                        setPackage("com.android.vending")
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET)
                    }
                }
                c.SERVICE_DISABLED -> {
                    val uri = Uri.fromParts("package", s.a(this), null)
                    intent =  Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        .setData(uri)
                }
                else -> {
                }
            }

            // onActivityResult checks this code to retry player initialization when the user
            // returns from the store or settings screen.
            var requestCode: Int = RECOVERY_DIALOG_REQUEST
            val errorDialog = c.b(this, intent, requestCode)
            val locale = resources?.configuration?.locale ?: Locale.getDefault()
            // Filled with English text first, so any entry not replaced by the locale calls below
            // stays English.
            var strings  = HashMap<String, String>()
            strings.put("error_initializing_player",
                "An error occurred while initializing the YouTube player.")
            strings.put("get_youtube_app_title", "Get YouTube App")
            strings.put("get_youtube_app_text",
                "This app won't run without the YouTube App, which is missing from your device")
            strings.put("get_youtube_app_action", "Get YouTube App")
            strings.put("enable_youtube_app_title", "Enable YouTube App")
            strings.put("enable_youtube_app_text",
                "This app won't work unless you enable the YouTube App.")
            strings.put("enable_youtube_app_action", "Enable YouTube App")
            strings.put("update_youtube_app_title", "Update YouTube App")
            strings.put("update_youtube_app_text",
                "This app won't work unless you update the YouTube App.")
            strings.put("update_youtube_app_action", "Update YouTube App")

            f.q.b.f.a_2.c(strings, locale.language)
            f.q.b.f.a_2.c(strings, locale.language + "_" + locale.country)

            val errorInitPlayerString = strings["error_initializing_player"]
            val getYoutubeAppTitleString = strings["get_youtube_app_title"]
            val getYoutubeAppTextString = strings["get_youtube_app_text"]
            val getYoutubeAppActionString = strings["get_youtube_app_action"]
            val enableYoutubeAppTitleString = strings["enable_youtube_app_title"]
            val enableYoutubeAppTextString = strings["enable_youtube_app_text"]
            val enableYoutubeAppActionString = strings["enable_youtube_app_action"]
            val updateYoutubeAppTitleString = strings["update_youtube_app_title"]
            val updateYoutubeAppTextString = strings["update_youtube_app_text"]
            val updateYoutubeAppActionString = strings["update_youtube_app_action"]

            builder.apply {

                when(errorReason) {
                    c.SERVICE_MISSING -> setTitle(getYoutubeAppTitleString).setMessage(getYoutubeAppTextString).setPositiveButton(getYoutubeAppActionString, errorDialog)
                    c.SERVICE_DISABLED -> setTitle(enableYoutubeAppTitleString).setMessage(enableYoutubeAppTextString).setPositiveButton(enableYoutubeAppActionString,errorDialog)
                    c.SERVICE_VERSION_UPDATE_REQUIRED -> setTitle(updateYoutubeAppTitleString).setMessage(updateYoutubeAppTextString).setPositiveButton(updateYoutubeAppActionString,errorDialog)
                    else -> throw IllegalArgumentException("Unexpected errorReason: " +
                            errorReason.name)
                }
            }
            builder.create().show()

        } else {
            var errorText = resources.getString(R.string.str_player_error) + " " + errorReason.toString()
            crashlytics.log("YoutubePlayer: onInitializationFailure " + errorText)
        }
    }

    protected override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // resultCode is ignored, so any return from the recovery screen retries initialization.
        if (requestCode == RECOVERY_DIALOG_REQUEST) {
            playerView?.let {
                f.q.b.f.a_2.b(DEVELOPER_KEY, "Developer key cannot be null or empty")
                it.d.b(it, DEVELOPER_KEY, this)
            }

        }
    }

    private val serviceConnection = object : ServiceConnection {

        // Registers for playback callbacks, then pauses music that is already playing, so a video
        // starting before the bind completes does not overlap audio.
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            val binder = service as BackgroundMusicService.ServiceBinder
            musicService = binder.getService()
            musicService?.registerListener(this@YoutubePlayerActivity)
            pauseMusic(
                this@YoutubePlayerActivity
            )
        }

        override fun onServiceDisconnected(name: ComponentName?) {
        }

    }
    companion object {
        val DEFAULT_POSITION = 0
        private const val RECOVERY_DIALOG_REQUEST = 1
        private const val YOUTUBE_PLAYER_ORIENTATION = "yt_player_orientation"
        private const val KEY_WAS_PLAYING = "WAS_PLAYING"
        private const val DEVELOPER_KEY = "YOUR_YOUTUBE_API_KEY"

        /**
         * Does nothing while the service is unbound (null) or idle.
         */
        private fun pauseMusic(activity: YoutubePlayerActivity) {
            val audioService = activity.musicService
            if (audioService != null && audioService.isPlayerPlaying()) {
                audioService.pausePlayback()
            }
        }
    }

}
