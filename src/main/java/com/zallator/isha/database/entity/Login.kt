/*
 * Holds a login response parsed by Gson, mapping short or capitalised JSON keys such as cId, oSet
 * and tTkn onto Kotlin properties.
 */
package com.zallator.isha.database.entity

import com.google.gson.annotations.SerializedName

data class Login(
        @field:SerializedName("id") val id: String = "1",
        @field:SerializedName("Status") val status: String,
        @field:SerializedName("cId") val cId: String,
        @field:SerializedName("cInfo") val cInfo: String,
        @field:SerializedName("oSet") val oSet: Int,
        @field:SerializedName("introVideo") val introVideo: String,
        @field:SerializedName("StartDate") val startDate: String,
        @field:SerializedName("Currency") val currency: String?,
        @field:SerializedName("tTkn") val token: String,
        @field:SerializedName("Msg") val msg: String?,
        @field:SerializedName("eDate") val eDate: String?,
        @field:SerializedName("lng") val lng: String?
)
