/*
 * Holds a list of raw Gson JSON objects, aliased as VideoItem, left unparsed.
 */
package com.zallator.isha.database.entity

import com.google.gson.JsonObject as VideoItem

data class DailyWisdomVideoContainer(
    val items: List<VideoItem>
)
