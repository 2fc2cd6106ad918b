package com.zallator.isha.database.entity

/**
 * All fields are non-null strings; publishedAt stays text and is not parsed.
 */
data class DailyWisdomVideoEntity(
    val id: String,
    val publishedAt: String,
    val channelId: String,
    val title: String,
    val description: String,
    val channelTitle: String,
    val playlistId: String,
    val thumbUrl: String,
    val videoId: String
)
