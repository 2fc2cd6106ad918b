/*
 * Turns the container's raw JSON items into typed video records, one per item and in the same
 * order. The extension reads each item's top-level id and its nested snippet object. Every field
 * except the thumbnail URL is read without null checks, so a missing one makes the whole mapping
 * fail.
 */
package com.zallator.isha.database.entity

import com.google.gson.JsonObject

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

fun DailyWisdomVideoContainer.getDailyWisdomVideos(): List<DailyWisdomVideoEntity> {
    return this.items.map {
        val id = it.getAsJsonPrimitive("id").asString
        val snippet = it.getAsJsonObject("snippet")
        val publishedAt = snippet.getAsJsonPrimitive("publishedAt").asString
        val channelId = snippet.getAsJsonPrimitive("channelId").asString
        val title = snippet.getAsJsonPrimitive("title").asString
        val descriptaion = snippet.getAsJsonPrimitive("description").asString
        // Each step of the thumbnail lookup is null-safe, so a missing thumbnails, standard or url
        // gives an empty-string thumbUrl instead of failing.
        val thumbnails: JsonObject? = snippet.getAsJsonObject("thumbnails")
        val standard: JsonObject? = thumbnails?.getAsJsonObject("standard")
        val thumbnailUrl = standard?.getAsJsonPrimitive("url")?.asString
        val playlistId = snippet.getAsJsonPrimitive("playlistId").asString
        val channelTitle = snippet.getAsJsonPrimitive("channelTitle").asString
        // videoId comes from the nested resourceId object, not from the item's own id.
        val resourceId = snippet.getAsJsonObject("resourceId").getAsJsonPrimitive("videoId").asString

        DailyWisdomVideoEntity(id, publishedAt, channelId, title, descriptaion, channelTitle, playlistId,thumbnailUrl ?: "",resourceId)
    }
}
