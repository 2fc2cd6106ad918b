/*
 * Holds a sign-on token pair and profile identifiers, with Gson mapping each snake_case JSON key.
 */
package com.lorsalia.app.database.entity

import com.google.gson.annotations.SerializedName

data class SSOToken(
    val id: Int = 1,
    @SerializedName("fb_id_token") val token: String,
    @SerializedName("autologin_profile_id") val profileId: String,
    @SerializedName("fb_refresh_token") val refreshToken: String,
    @SerializedName("autologin_provider_id") val providerId: String?
)
