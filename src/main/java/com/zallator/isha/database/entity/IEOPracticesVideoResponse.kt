/*
 * Gson-parsed response carrying meditation data under the JSON key "meds", plus a status and a
 * message.
 */
package com.zallator.isha.database.entity

import com.google.gson.annotations.SerializedName

data class IEOPracticesVideoResponse(
    val cId: String,
    @field:SerializedName("meds")
    val meds: Meditations,
    val Status: String,
    val msg: String
)
