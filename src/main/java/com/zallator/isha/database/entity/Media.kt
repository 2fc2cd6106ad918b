/*
 * Describes one media item read from JSON, where the key media_url fills mediaUrl.
 */
package com.zallator.isha.database.entity

import com.google.gson.annotations.SerializedName

data class Media(
    val id: Long,
    @SerializedName("media_url")
    val mediaUrl: String,
    val type: String
)
