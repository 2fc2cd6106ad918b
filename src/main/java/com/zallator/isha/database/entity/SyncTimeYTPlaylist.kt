/*
 * Holds one Long sync value, syncTimeYtPlaylist, which is zero when none is passed.
 */
package com.zallator.isha.database.entity

data class SyncTimeYTPlaylist(
        val syncTimeYtPlaylist: Long = 0
)
