package com.zallator.isha.database.entity

import com.google.gson.annotations.SerializedName

/**
 * Holds the video count and the list of [VideoEntity]
 */

data class VideoContainer(
    val count: String,
    @SerializedName("data")
    val videoList: List<VideoEntity>
)
