/*
 * Holds the reply's id_token, status and message; each is nullable and defaults to null, so
 * callers must handle missing keys.
 */
package com.zallator.isha.model

import com.google.gson.annotations.SerializedName

data class IEO_SSO_ResponseModel (
    @SerializedName("id_token") val id_token: String? =null,
    @SerializedName("status") val status: String?=null,
    @SerializedName("message") val message: String?=null
)
