package com.zallator.isha.database.entity

// app configuration and the last sync time of each content section
data class AppConfig(
    val id: Int,
    val swipeOnQuoteDetails: Boolean = true,
    val languageCode: String = "",
    val syncTimeUpcomingEvents: Long? = 0,
    val syncTimeLatestVideos: Long? = 0,
    val syncTimeLatestArticles: Long? = 0,
    val syncTimeSpotArticles: Long? = 0,
    val syncTimeSGXBanner: Long? = 0,
    val syncTimeSpotlight: Long? = 0,
    val syncTimeTwitter: Long? = 0,
    val syncTimeMeetsadhguru: Long? = 0,
    val syncTimeDailyWisdomVideo: Long? = 0,
    val syncTimeYtPlaylist: Long? = 0,
    val syncTimeNearbyPrograms: Long? = 0,
    val syncTimePodcast: Long? = 0,
    val syncTimeExclusivePreview: Long? = 0
)
