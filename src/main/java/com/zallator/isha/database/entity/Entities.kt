/*
 * Wraps the list of Media items read from JSON key "media".
 */
package com.zallator.isha.database.entity

import com.google.gson.annotations.SerializedName

data class Entities(
    @SerializedName("media")
    val medias: List<Media>
)
