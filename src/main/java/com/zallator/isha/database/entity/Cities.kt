/*
 * Pairs an integer id with a non-null city name string.
 */
package com.zallator.isha.database.entity

import com.google.gson.annotations.SerializedName

data class Cities(
    val cityId: Int,
    @SerializedName("city") val city: String
)
