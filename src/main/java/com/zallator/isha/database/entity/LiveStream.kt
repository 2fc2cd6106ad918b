/*
 * Holds one live stream item parsed from JSON by Gson. Only content_id is renamed, to id; every
 * other property uses its JSON key name as it is.
 */
package com.zallator.isha.database.entity

import com.google.gson.annotations.SerializedName

/**
 * Properties without a default must be given when built in Kotlin; the nullable ones default to
 * null.
 */
data class LiveStream(@field:SerializedName("content_id") val id: String,
                      val title: String, val excerpt: String, val content: String? = null,
                      val share_url: String? = null, val langcode: String? = null,
                      val type: String, val created_on: String, val created_by: String? = null,
                      val post_id: String? = null, val category_id: String? = null,
                      val category_name: String? = null, val tag_id: String? = null,
                      val tag_name: String? = null, val rt_wp_rest_thumbnail: String? = null,
                      val video_url: String)
