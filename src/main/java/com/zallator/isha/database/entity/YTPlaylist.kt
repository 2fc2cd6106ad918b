package com.zallator.isha.database.entity

/**
 * Names mirror YouTube Data API playlist JSON; absent parts stay null.
 */
data class YTPlaylist(
    val id: String,
    var snippet: Snippet?,
    var contentDetails: ContentDetails?
)
