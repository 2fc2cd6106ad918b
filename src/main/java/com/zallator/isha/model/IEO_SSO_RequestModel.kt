/*
 * Gson maps both fields to the JSON keys shown; validity defaults to 3600 unless a value is given.
 */
package com.zallator.isha.model

import com.google.gson.annotations.SerializedName

data class IEO_SSO_RequestModel(
    @SerializedName("fb_id_token") val fb_id_token: String,
    @SerializedName("validity") val validity: Int = 3600
)
