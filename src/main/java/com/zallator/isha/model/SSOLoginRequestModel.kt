/*
 * Holds the instance id, request URL and callback URL, each mapped by SerializedName to the JSON
 * key Gson uses, such as iidt or request_url.
 */
package com.zallator.isha.model

import com.google.gson.annotations.SerializedName

/**
 * platform defaults to android when a caller leaves it out.
 */
data class SSOLoginRequestModel(

    @SerializedName(value = "iidt")
    val instanceId: String,
    @SerializedName(value = "request_url")
    val requestUrl: String,
    @SerializedName(value = "callback_url")
    val callbackUrl: String,
    @SerializedName(value = "platform")
    val platform: String = "android"
)
