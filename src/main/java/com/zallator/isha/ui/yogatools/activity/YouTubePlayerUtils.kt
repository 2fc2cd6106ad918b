/*
 * Connects a YouTubePlayerView to one video: a single object is both the player's initialization
 * listener and a lifecycle observer, and it shares the player it is handed between those two
 * roles. Pausing happens only if the caller registers the returned observer with a lifecycle.
 */
package com.zallator.isha.ui.yogatools.activity

import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayer
import com.google.android.youtube.player.YouTubePlayerView

/** The YouTube player of a practice's sub-video dialog. */
object YouTubePlayerUtils {

    /** The same placeholder key as the app's YouTube player screen. */
    private const val DEVELOPER_KEY = "YOUR_YOUTUBE_API_KEY"

    /**
     * Readies the player of playerView with the video, hiding loadingView once it is ready. The
     * observer returned pauses the video when the screen pauses.
     */
    fun setupFullscreen(playerView: View, loadingView: View, videoId: String?): LifecycleObserver {
        val observer = object : DefaultLifecycleObserver, YouTubePlayer.OnInitializedListener {
            // Null until initialization succeeds, so a pause before that, or after a failure, does
            // nothing.
            var player: YouTubePlayer? = null

            override fun onInitializationSuccess(provider: YouTubePlayer.Provider, player: YouTubePlayer, wasRestored: Boolean) {
                this.player = player
                loadingView.visibility = View.GONE
                // A restored player already has its video, so it is not cued again; cueing loads
                // the video without starting playback, and a null id leaves the player empty.
                if (!wasRestored && videoId != null) player.cueVideo(videoId)
            }

            override fun onInitializationFailure(provider: YouTubePlayer.Provider, errorReason: YouTubeInitializationResult) {
                loadingView.visibility = View.GONE
            }

            override fun onPause(owner: LifecycleOwner) {
                player?.pause()
            }
        }
        (playerView as YouTubePlayerView).initialize(DEVELOPER_KEY, observer)
        return observer
    }
}
