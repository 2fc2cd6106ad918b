/*
 * Maps the capitalized JSON keys Confirm, Msg and Status onto lowercase Kotlin properties, while
 * aUid keeps the same name on both sides.
 */
package com.zallator.isha.model

import com.google.gson.annotations.SerializedName

data class SetUserResponse(
    @SerializedName(value = "aUid")
    val aUid: String,
    @SerializedName(value = "Confirm")
    val confirm: String,
    @SerializedName(value = "Msg")
    val msg: String,
    @SerializedName(value = "Status")
    val status: String
)
