/*
 * Holds one content item's fields as plain values; every field except the integer content_id is a
 * nullable string, so absent values stay null.
 */
package com.zallator.isha.database.entity

data class CarosalMahashivratriEntity(
    val content_id: Int,
    val title: String?,
    val excerpt: String?,
    val content: String?,
    val share_url: String?,
    val langcode: String?,
    val type: String?,
    val created_on: String?,
    val created_by: String?,
    val post_id: String?,
    val category_id: String?,
    val category_name: String?,
    val _wp_rest_thumbnail: String?,
    val video_url: String?,
    val audio_url: String?
)
