/*
 * Gson maps height, url and width from JSON keys of the same names, with both sizes read as
 * integers.
 */
package com.zallator.isha.model

import com.google.gson.annotations.SerializedName

data class Medium(
    @SerializedName("height") val height: Int,
    @SerializedName("url") val url: String,
    @SerializedName("width") val width: Int
)
