/*
 * Wraps a JSON response whose data array becomes CarosalMahashivratriEntity items, beside status
 * and error strings and an integer count.
 */
package com.zallator.isha.database.entity

import com.google.gson.annotations.SerializedName

data class CarosalMahashivratriContainer(
    val count: Int,
    val status: String,
    val error: String,
    @SerializedName("data") val carosalList: List<CarosalMahashivratriEntity>
)
