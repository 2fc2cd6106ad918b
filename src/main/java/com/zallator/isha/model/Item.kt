/*
 * Gson maps the etag, id, kind and snippet JSON keys onto these properties, with snippet parsed as
 * a nested Snippet object.
 */
package com.zallator.isha.model

import com.google.gson.annotations.SerializedName

data class Item(
    @SerializedName("etag") val etag: String,
    @SerializedName("id") val id: String,
    @SerializedName("kind") val kind: String,
    @SerializedName("snippet") val snippet: Snippet
)
