/*
 * Playlist media entry with id, title, description, a Long pubdate and its list of Sources.
 */
package com.zallator.isha.database.entity

data class PlayList (
    val mediaid:String,
    val description:String,
    val pubdate:Long,
    val title:String,
    val sources:List<Sources>
)
