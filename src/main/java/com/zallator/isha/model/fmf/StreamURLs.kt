/*
 * Holds one stream's DASH, HLS and YouTube addresses as plain JSON strings.
 */
package com.zallator.isha.model.fmf

import com.google.gson.annotations.SerializedName

data class StreamURLs(
    @SerializedName("dash")
    val dash: String,
    @SerializedName("hls")
    val hls: String,
    @SerializedName("youtube")
    val youtube: String
)
