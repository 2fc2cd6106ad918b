/*
 * Wraps the user-session response. Every field is nullable and defaults to null, so callers must
 * handle a missing status, payload or message.
 */
package com.zallator.isha.model.fmf

import com.google.gson.annotations.SerializedName

data class FMFUserSessionModel(
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("payload")
    val payload: List<FmfUserPayload>? = null,
    @SerializedName("message")
    val message: String? = null
)
