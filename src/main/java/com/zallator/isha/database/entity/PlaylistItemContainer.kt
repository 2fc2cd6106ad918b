/*
 * Wraps a list of PlaylistItem entries under the field name items.
 */
package com.zallator.isha.database.entity

data class PlaylistItemContainer (
    val items : List<PlaylistItem>
)
