/*
 * Holds the shared string keys for intent extras, SSO preferences and analytics properties, so
 * that the screens writing a value and the screens reading it use the same literal.
 */
package com.lorsalia.app.ui

object UIConstants {
    val PREVENT_SCREENSHOT_ERROR_CODE: String = "PREVENT_SCREENSHOT_ERROR_CODE"
    val RN_USER_PROFILE: String = "rn_user_profile"
    val RN_USER_PROFILE_DATA: String = "rn_user_profile_data"

    //SSO auth data
    val SSO_PREFERENCES: String = "sso_preferences"
    val SSO_USER_AUTH_TOKEN: String = "sso_user_auth_token"
    val SSO_USER_AUTH_REFRESH_TOKEN: String = "sso_user_auth_refresh_token"
    val SSO_USER_AUTH_PROFILE_ID: String = "sso_user_auth_profile_id"

    // Bundle Keys
    val YOUTUBE_VIDEO_ID: String = "youtube_video_id"
    val YOUTUBE_PLAYER_ORIENTATION: String = "yt_player_orientation"
    val YOUTUBE_LANDSCAPE: String = "yt_landscape"

    // Bundle keys
    val SOURCE = "source"

    val VIDEO_YOUTUBE_URL = "video_youtube_url"

    //CleverTap Event
    val EVENT_NAME = "eventName"
    val EVENT_PROPS = "eventProps"
    val TITLE = "title"
    val CATEGORY = "category"
    /**
     * These tags are private, so only code inside this object can read them; they cannot be used
     * as keys from other classes.
     */
    private val NEW_VIDEOS_TAG = "New Videos"
    private val NEW_ARTICLES_TAG = "New Articles"
    private val NEW_PODCASTS_TAG = "New Podcasts"
    private val DAILY_MUSIC_QUOTE_TAG = "Daily Mystic Quote"
    private val ANNOUNCEMENT_TAG = "Announcement"
}
