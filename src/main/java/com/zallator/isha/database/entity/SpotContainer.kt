/*
 * Gson fills spotList from the JSON "data" array, alongside count.
 */
package com.zallator.isha.database.entity

import com.google.gson.annotations.SerializedName

data class SpotContainer(
    val count: String,
    @SerializedName("data")
    val spotList: List<SpotEntity>,
)
