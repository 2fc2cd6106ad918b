/*
 * Token type and access token, which Gson reads from the token_type and access_token keys.
 */
package com.zallator.isha.database.entity

import com.google.gson.annotations.SerializedName

data class TwitterToken(
    @field:SerializedName("token_type")
    val tokenType: String,
    @field:SerializedName("access_token")
    val accessToken: String
)
