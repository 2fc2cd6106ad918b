/*
 * Holds one audio record parsed from JSON by Gson, with @SerializedName mapping snake_case keys
 * onto camelCase properties.
 */
package com.zallator.isha.database.entity

import com.google.gson.annotations.SerializedName

/**
 * Unlike ArticleEntity, it has no content body and adds an audio_url key. Excerpt, author, tag and
 * thumbnail fields are nullable here.
 */
data class AudioEntity(
    @SerializedName("content_id")
    val contentId: String,

    val title: String,

    val excerpt: String?,

    @SerializedName("share_url")
    val shareUrl: String,

    val langcode: String?,

    val type: String,

    @SerializedName("created_on")
    val createdOn: String?,

    @SerializedName("created_by")
    val createdBy: String?,

    @SerializedName("post_id")
    val postId: String?,

    @SerializedName("category_id")
    val categoryId: String?,

    @SerializedName("category_name")
    val categoryName: String?,

    @SerializedName("tag_id")
    val tagId: String?,

    @SerializedName("tag_name")
    val tagName: String?,

    @SerializedName("rt_wp_rest_thumbnail")
    val thumbUrl: String?,

    @SerializedName("audio_url")
    val audioUrl: String
)
