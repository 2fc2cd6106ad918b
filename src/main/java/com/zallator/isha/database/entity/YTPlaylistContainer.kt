/*
 * Holds the items array of a playlist response for parsing.
 */
package com.zallator.isha.database.entity

data class YTPlaylistContainer(
    val items: List<YTPlaylist>
)
