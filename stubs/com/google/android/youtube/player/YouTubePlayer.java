/*
 * Replaces YouTubePlayer of the YouTube Android Player API, a jar that no registry serves: the
 * player controls and listeners that the app calls. YouTubePlayerView hands out the player.
 */
package com.google.android.youtube.player;

/**
 * Declares only these seven controls, unlike the real interface, which also seeks, releases and
 * sets fullscreen.
 */
public interface YouTubePlayer {
    void cueVideo(String videoId);

    void loadVideo(String videoId);

    void cuePlaylist(String playlistId, int startIndex, int timeMillis);

    void loadPlaylist(String playlistId, int startIndex, int timeMillis);

    void play();

    void pause();

    void setPlaybackEventListener(PlaybackEventListener listener);

    /** What initialises a player: YouTubePlayerView. */
    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult errorReason);
    }

    interface PlaybackEventListener {
        void onPlaying();

        void onPaused();

        void onStopped();

        void onBuffering(boolean isBuffering);

        void onSeekTo(int newPositionMillis);
    }
}
