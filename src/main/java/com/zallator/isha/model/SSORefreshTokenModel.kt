/*
 * Holds a token refresh result, where each SerializedName binds a camelCase property to its
 * snake_case JSON key, such as expires_in to expiresIn.
 */
package com.zallator.isha.model

import com.google.gson.annotations.SerializedName

/**
 * All seven properties are Strings, including expiresIn, so a caller needing a number must convert
 * it.
 */
data class SSORefreshTokenModel(
    @SerializedName(value = "access_token")
    val accessToken: String,
    @SerializedName(value = "expires_in")
    val expiresIn: String,
    @SerializedName(value = "token_type")
    val tokenType: String,
    @SerializedName(value = "refresh_token")
    val refreshToken: String,
    @SerializedName(value = "id_token")
    val idToken: String,
    @SerializedName(value = "user_id")
    val userId: String,
    @SerializedName(value = "project_id")
    val projectId: String
)
