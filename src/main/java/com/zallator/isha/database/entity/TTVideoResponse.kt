/*
 * Response wrapper in which Gson fills videoList from the JSON "data" array.
 */
package com.zallator.isha.database.entity

import com.google.gson.annotations.SerializedName

data class TTVideoResponse(
    val status: String,
    @SerializedName("data")
    val videoList: List<TTVideo>
)
