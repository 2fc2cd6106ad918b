/*
 * Request body that pairs the stm and verifier strings, which Gson serializes under those same
 * keys.
 */
package com.zallator.isha.model

import com.google.gson.annotations.SerializedName

data class ExchangeTokeRequestModel(
        @SerializedName("stm")
        val  stm:String,

        @SerializedName("verifier")
        val verifier:String
)
