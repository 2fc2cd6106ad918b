package com.zallator.isha.database.entity

/**
 * Snippet of a playlist item; thumb is filled from thumbnails by updatePlaylistSnippet.
 */
data class PlaylistSnippet(
    var publishedAt: String,
    var channelId: String,
    var title: String,
    var description: String,
    var channelTitle: String,
    var playlistId: String,
    var thumbnails: ThumbnailContainer,
    var thumb: String = ""
)
