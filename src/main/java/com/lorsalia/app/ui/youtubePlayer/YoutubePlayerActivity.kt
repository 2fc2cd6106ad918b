/*
 * Shows a full-screen YouTube video or playlist with the YouTube Android Player API. onCreate
 * reads the intent extras and starts player initialization, which reports back through
 * onInitializationSuccess or onInitializationFailure. A user-recoverable failure opens a dialog,
 * and its result in onActivityResult retries initialization. A playback listener keeps wasPlaying
 * current, and wasPlaying is saved and restored when the activity is recreated. onResume records a
 * start time, and onPause logs an analytics event that carries the minutes spent since then.
 */
package com.lorsalia.app.ui.youtubePlayer

import android.content.Intent
import android.os.Bundle
import android.view.Window
import android.view.WindowManager

import com.google.android.youtube.player.YouTubeBaseActivity
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayer
import com.google.android.youtube.player.YouTubePlayerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.lorsalia.app.CleverTapEvents
import com.lorsalia.app.R
import com.lorsalia.app.ui.UIConstants
import com.lorsalia.app.utils.Utility
import com.lorsalia.app.utils.YoutubeUtils

import java.util.Date

class YoutubePlayerActivity : YouTubeBaseActivity(), YouTubePlayer.OnInitializedListener {
    private var videoID: String? = null
    private var videoPlayListId: String? = null
    private var eventName: String? = null
    private var eventProps: String? = null
    private var source: String? = null
    private var title: String? = null
    private var category: String? = null
    private var itemPosition: Int? = null

    private var mYouTubePlayer: YouTubePlayer? = null
    private var isBackEnable: Boolean = false
    private var wasPlaying: Boolean = false
    private var youTubeView: YouTubePlayerView? = null
    private var crashlytics = FirebaseCrashlytics.getInstance()
    private var mStartTime: Date? = null

    /**
     * Returns the player view, which is null until onCreate finds it; onActivityResult uses it to
     * retry initialization.
     */
    protected fun getYouTubePlayerProvider(): YouTubePlayer.Provider? {
        return youTubeView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView, or the request fails.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        val durl = intent.getStringExtra(UIConstants.VIDEO_YOUTUBE_URL)
        val youTubePlayerOrientaion = intent.getStringExtra(UIConstants.YOUTUBE_PLAYER_ORIENTATION)
        videoID = intent.getStringExtra(UIConstants.YOUTUBE_VIDEO_ID)

        //Adding this for youtube playlist
        videoPlayListId = intent.getStringExtra("youtube_view_playlist")
        // Defaults to 0 when the extra is absent, so itemPosition is never null and the playlist
        // calls below can unwrap it.
        itemPosition = intent.getIntExtra("plsylist_item_position", 0)
        eventName = intent.getStringExtra(UIConstants.EVENT_NAME)
        eventProps = intent.getStringExtra(UIConstants.EVENT_PROPS)
        source = intent.getStringExtra(UIConstants.SOURCE)
        title = intent.getStringExtra(UIConstants.TITLE)
        category = intent.getStringExtra(UIConstants.CATEGORY)

        this.window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.content_youtube_player)

        // Restores the flag written in onSaveInstanceState; on a first launch it stays false.
        savedInstanceState?.let {
            wasPlaying = it.getBoolean("WAS_PLAYING")
        }

        youTubeView = findViewById(R.id.youtube_view)
        // Passing this as the listener routes the outcome to the two initialization callbacks
        // below.
        youTubeView!!.initialize(Utility.getDecodingStr(getString(R.string.str_youtube_player_api_key)), this)

        // Fall back to extracting the id from the video url
        if (videoID.isNullOrEmpty()){
            videoID = YoutubeUtils.getVideoID(durl)
        }
    }

    override fun onInitializationSuccess(
        provider: YouTubePlayer.Provider,
        player: YouTubePlayer,
        wasRestored: Boolean
    ) {
        isBackEnable = true
        mYouTubePlayer = player
        try {

            // When wasRestored is true, the player brings back its own state, so the video is not
            // loaded again.
            if (!wasRestored) {
                if(videoID != null && !videoID?.isEmpty()!!) {
                    player.let {
                        it.cueVideo(videoID)
                        it.loadVideo(videoID)
                    }
                }
            }

            // Both blocks run when both extras are set, and the playlist is loaded second.
            if (!wasRestored) {
                if(videoPlayListId != null && !videoPlayListId?.isEmpty()!!) {
                    player.let {
                        // Starts at itemPosition in the playlist, at 0 ms into that item.
                        it.cuePlaylist(videoPlayListId,itemPosition!!,0)
                        it.loadPlaylist(videoPlayListId,itemPosition!!,0)
                    }
                }
            }

            // Resumes playback if the activity was recreated while a video was playing.
            if (wasPlaying) {
                player.play()
            }

            player.setPlaybackEventListener(object : YouTubePlayer.PlaybackEventListener {
                override fun onPlaying() {
                    wasPlaying = true
                }

                override fun onPaused() {
                    wasPlaying = false
                }

                override fun onStopped() {
                    wasPlaying = false
                }

                override fun onBuffering(b: Boolean) {

                }

                override fun onSeekTo(i: Int) {

                }
            })
        } catch (e: Exception) {
            // Player errors are ignored
        }
    }

    override fun onInitializationFailure(provider: YouTubePlayer.Provider, errorReason: YouTubeInitializationResult) {


        // A recoverable error shows the library's dialog under RECOVERY_DIALOG_REQUEST, so its
        // result comes back to onActivityResult.
        if (errorReason.isUserRecoverableError) {
            errorReason.getErrorDialog(this, RECOVERY_DIALOG_REQUEST).show()
        } else {

            // Other errors are only logged to Crashlytics, and the user sees no message.
            var error = "${resources.getString(R.string.str_player_error)} $errorReason"
            crashlytics.log("YoutubePlayer: onInitializationFailure $error")
        }
        isBackEnable = true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Initialization is retried for any result code, not only for a success result.
        if (requestCode == RECOVERY_DIALOG_REQUEST) {
            // Retry player initialization after recovery.
            val youTubePlayerProvider = getYouTubePlayerProvider()
            if (youTubePlayerProvider != null) {
                youTubePlayerProvider.initialize(
                    Utility.getDecodingStr(getString(R.string.str_youtube_player_api_key)),
                    this@YoutubePlayerActivity
                )
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("WAS_PLAYING", wasPlaying)
    }

    override fun onPause() {
        super.onPause()
        // mStartTime stays null until the first onResume, so a pause before any resume logs
        // nothing.
        if(mStartTime != null) {
            val stopTime = Date().time
            // Converts elapsed milliseconds to minutes, for example 90000 ms / 60000 = 1.5.
            val time_spent = ((stopTime - mStartTime!!.time) / (60 * 1000.0))

            if(eventProps != null && eventName != null) {
                // eventProps must be a JSON object string; Gson parses JSON numbers in it as
                // Double.
                var extraAtt = Gson().fromJson(eventProps, HashMap::class.java) as HashMap<String, Any>

                // Uses the default locale, so 1.5 becomes "1.50" or, in some locales, "1,50".
                var secondsSpent = String.format("%.2f", time_spent)
                extraAtt["time_spent"] = secondsSpent

                //Logging event to clevertap
                CleverTapEvents.logCleverTapEvent(eventName!!, extraAtt)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reset on each resume, so each pause measures only the latest foreground stretch.
        mStartTime = Date()
    }

    companion object {
        private const val RECOVERY_DIALOG_REQUEST = 1

    }
}
