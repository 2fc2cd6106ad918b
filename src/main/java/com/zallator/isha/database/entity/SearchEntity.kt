/*
 * One search result as Gson maps it. The thumbnail is read from the _wp_rest_thumbnail key, and
 * every other property uses its own name as its key.
 */
package com.zallator.isha.database.entity

import com.google.gson.annotations.SerializedName

data class SearchEntity(
    @SerializedName("content_id")
    val content_id: String,
    val title: String?,
    val excerpt: String?,
    val content: String?,
    val share_url: String?,
    val langcode: String?,
    val type: String,
    val created_on: String,
    val created_by: String,
    @SerializedName("_wp_rest_thumbnail")
    val thumbnail: String,
    val video_url: String?,
    val audio_url: String?
)
