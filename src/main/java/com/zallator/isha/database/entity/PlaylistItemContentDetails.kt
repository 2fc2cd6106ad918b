/*
 * Holds the videoId that a PlaylistItem refers to through its contentDetails field.
 */
package com.zallator.isha.database.entity

data class PlaylistItemContentDetails(
    val videoId: String
)
