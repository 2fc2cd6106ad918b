/*
 * Login token set whose JSON keys differ from the property names and are mapped through
 * SerializedName.
 */
package com.zallator.isha.database.entity

import com.google.gson.annotations.SerializedName

data class SSOToken(
    val id: Int = 1,
    @SerializedName("fb_id_token") val token: String,
    @SerializedName("autologin_profile_id") val profileId: String,
    @SerializedName("fb_refresh_token") val refreshToken: String,
    @SerializedName("autologin_provider_id") val providerId: String?
)
