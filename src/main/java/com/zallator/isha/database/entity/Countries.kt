/*
 * Pairs an integer country id with a code Gson reads from "Cnt_Code".
 */
package com.zallator.isha.database.entity

import com.google.gson.annotations.SerializedName

data class Countries(
        val countryId: Int,
        @SerializedName("Cnt_Code") val countryCode: String
)
