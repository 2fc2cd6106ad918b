/*
 * Groups three Thumbnail entries; Gson fills thumbnail from the JSON key "standard".
 */
package com.zallator.isha.database.entity

import com.google.gson.annotations.SerializedName

data class ThumbnailContainer(
    @SerializedName("standard")
    var thumbnail: Thumbnail,
    var maxres: Thumbnail,
    var high: Thumbnail
)
