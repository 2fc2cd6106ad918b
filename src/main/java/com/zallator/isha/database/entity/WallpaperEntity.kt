/*
 * Top-level wallpaper response parsed by Gson: status, server URL and the WallpaperData categories
 * under key List.
 */
package com.zallator.isha.database.entity

import com.google.gson.annotations.SerializedName

data class WallpaperEntity(
    val id: Int,
    @SerializedName("Status")
    val status: String,
    @SerializedName("serverURL")
    val serverURL: String,
    @SerializedName("List")
    val list: List<WallpaperData>
)
