/*
 * Immutable record of one image's url with its width and height, mapped by Gson from same-named
 * JSON keys.
 */
package com.zallator.isha.model

import com.google.gson.annotations.SerializedName

data class High(
        @SerializedName("height")
        val height: Int,
        @SerializedName("url")
        val url: String,
        @SerializedName("width")
        val width: Int
)
