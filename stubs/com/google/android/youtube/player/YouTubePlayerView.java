/*
 * Replaces YouTubePlayerView of the YouTube Android Player API, a jar that no registry serves. It
 * plays no video: initialize() hands the listener a player, later on the main thread as the real
 * view does once connected, and that player reports cue, load, play and pause to the
 * PlaybackEventListener set by then. The view shows the id of the video or playlist it was given.
 */
package com.google.android.youtube.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextView shown;
    private Player player;

    public YouTubePlayerView(Context context) {
        this(context, null);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        shown = new TextView(context);
        addView(shown);
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        if (TextUtils.isEmpty(developerKey)) {
            throw new IllegalArgumentException("Developer key cannot be null or empty");
        }
        // A second initialize hands out the same player, restored.
        boolean wasRestored = player != null;
        if (player == null) {
            player = new Player();
        }
        Player current = player;
        handler.post(() -> listener.onInitializationSuccess(this, current, wasRestored));
    }

    /**
     * Only playing, paused and stopped are ever reported. onBuffering and onSeekTo never fire,
     * unlike the real player, which also reports buffering and seeks.
     */
    private final class Player implements YouTubePlayer {
        private PlaybackEventListener listener;
        private boolean loaded;
        private boolean playing;

        @Override
        public void cueVideo(String videoId) {
            take(videoId, false);
        }

        @Override
        public void loadVideo(String videoId) {
            take(videoId, true);
        }

        @Override
        public void cuePlaylist(String playlistId, int startIndex, int timeMillis) {
            take(playlistId + " #" + startIndex, false);
        }

        @Override
        public void loadPlaylist(String playlistId, int startIndex, int timeMillis) {
            take(playlistId + " #" + startIndex, true);
        }

        @Override
        public void play() {
            if (loaded && !playing) {
                playing = true;
                report(PlaybackEventListener::onPlaying);
            }
        }

        @Override
        public void pause() {
            if (playing) {
                playing = false;
                report(PlaybackEventListener::onPaused);
            }
        }

        @Override
        public void setPlaybackEventListener(PlaybackEventListener listener) {
            this.listener = listener;
        }

        // Taking another video stops the one playing; a load then plays the new one.
        private void take(String shownId, boolean start) {
            shown.setText(shownId);
            loaded = true;
            if (playing) {
                playing = false;
                report(PlaybackEventListener::onStopped);
            }
            if (start) {
                play();
            }
        }

        // Delivered later on the main thread, to the listener set by then.
        private void report(java.util.function.Consumer<PlaybackEventListener> event) {
            handler.post(() -> {
                if (listener != null) {
                    event.accept(listener);
                }
            });
        }
    }
}
