/*
 * Wraps the object nested under the capitalised "StreamURLs" key for one language.
 */
package com.zallator.isha.model.fmf

import com.google.gson.annotations.SerializedName

data class LangStreamUrl(
    @SerializedName("StreamURLs")
    val streamURLs: StreamURLs
)
