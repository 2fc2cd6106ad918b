/*
 * A media item tied to its tweet by tweetId; mediaUrl maps from media_url.
 */
package com.zallator.isha.database.entity

import com.google.gson.annotations.SerializedName

data class TwitterMedia(
    val tweetId: Long,
    val id: Long,
    @field:SerializedName("media_url")
    val mediaUrl: String,
    val type: String
)
