/*
 * Wraps a JSON response whose data array Gson parses into a list of AudioEntity items.
 */
package com.zallator.isha.database.entity

import com.google.gson.annotations.SerializedName

data class AudioContainer(
    val count: String,
    @SerializedName("data")
    val audioList: List<AudioEntity>
)
