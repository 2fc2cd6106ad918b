/*
 * A user profile as Gson reads it: screenName and profileImage map from screen_name and
 * profile_image_url_https, and the other fields match by name.
 */
package com.zallator.isha.database.entity

import com.google.gson.annotations.SerializedName

data class TwitterUserInfo(
    val id: Long,
    val name: String,
    @field:SerializedName("screen_name")
    val screenName: String,
    val location: String,
    val description: String,
    val url:String,
    @field:SerializedName("profile_image_url_https")
    val profileImage: String
)
