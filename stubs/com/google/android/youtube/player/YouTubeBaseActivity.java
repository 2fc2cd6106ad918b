/*
 * Replaces YouTubeBaseActivity of the YouTube Android Player API, a jar that no registry serves:
 * the activity that a YouTubePlayerView is shown in.
 */
package com.google.android.youtube.player;

import android.app.Activity;

/**
 * Unlike the library's base activity, it passes no lifecycle calls to player views.
 */
public class YouTubeBaseActivity extends Activity {
}
