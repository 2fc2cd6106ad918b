/*
 * Holds nine string fields read or written by Gson. Each SerializedName matches its property name
 * exactly, so the annotations leave the JSON keys unchanged.
 */
package com.zallator.isha.database.entity

import com.google.gson.annotations.SerializedName

data class Shambhavi(
    @SerializedName("lId")
    val lId: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("pgDate")
    val pgDate: String,
    @SerializedName("lName")
    val lName: String,
    @SerializedName("add1")
    val add1: String,
    @SerializedName("city")
    val city: String,
    @SerializedName("state")
    val state: String,
    @SerializedName("zip")
    val zip: String,
    @SerializedName("time")
    val time: String

)
