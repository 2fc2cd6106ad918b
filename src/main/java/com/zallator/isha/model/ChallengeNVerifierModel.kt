/*
 * Maps a JSON object through Gson, binding each property to the identically spelled key named in
 * its SerializedName annotation.
 */
package com.zallator.isha.model

import com.google.gson.annotations.SerializedName

/**
 * Gson can leave these non-null properties null when their keys are absent from the parsed JSON.
 */
data class ChallengeNVerifierModel(
    @SerializedName("challenge")
    val challenge: String,
    @SerializedName("verifier")
    var verifier: String,
    @SerializedName("type")
    var type: String,
    @SerializedName("status")
    var status: Int,
    @SerializedName("message")
    var message: String,
    @SerializedName("detail")
    var detail: String,
    @SerializedName("path")
    var path: String
)
