/*
 * Gson data model for one user session record read from JSON. Every field is a nullable String
 * that defaults to null, so a key absent from the JSON stays null, and even flag-like or time-like
 * values such as isPrerequisite and updatedAt arrive as raw text for callers to parse.
 */
package com.zallator.isha.model.fmf

import com.google.gson.annotations.SerializedName

/**
 * Both "_id" and "id" are mapped as separate fields. Because every parameter has a default, Kotlin
 * also generates a no-argument constructor.
 */
data class FmfUserPayload(
    @SerializedName("_id")
    val _id: String? = null,
    @SerializedName("sessionId")
    val sessionId: String? = null,
    @SerializedName("ssoId")
    val ssoId: String? = null,
    @SerializedName("city")
    val city: String? = null,
    @SerializedName("country")
    val country: String? = null,
    @SerializedName("isPrerequisite")
    val isPrerequisite: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("programType")
    val programType: String? = null,
    @SerializedName("sessionName")
    val sessionName: String? = null,
    @SerializedName("state")
    val state: String? = null,
    @SerializedName("streamLanguage")
    val streamLanguage: String? = null,
    @SerializedName("timeZone")
    val timeZone: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("updatedAt")
    val updatedAt: String? = null,
    @SerializedName("lastLoggedInTime")
    val lastLoggedInTime: String? = null,
    @SerializedName("ecg")
    val ecg: String? = null,
    @SerializedName("id")
    val id: String? = null
)
