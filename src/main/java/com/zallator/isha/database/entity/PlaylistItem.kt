/*
 * Gson reads the JSON key "snippet" into playlistSnippet, while id and contentDetails map by their
 * own names.
 */
package com.zallator.isha.database.entity

import com.google.gson.annotations.SerializedName

data class PlaylistItem(
    val id: String,
    @field:SerializedName("snippet") val playlistSnippet: PlaylistSnippet,
    val contentDetails : PlaylistItemContentDetails
)
