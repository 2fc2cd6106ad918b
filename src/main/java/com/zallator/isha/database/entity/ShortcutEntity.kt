/*
 * Describes a shortcut with a name, an optional image URL and per-platform targets. Gson reads
 * shortcut, image_url, android_target and iOS_target into the renamed properties.
 */
package com.zallator.isha.database.entity

import com.google.gson.annotations.SerializedName

data class ShortcutEntity(
    val sID: Int,
    val id: Int,
    @SerializedName("shortcut")
    val shortcutName: String,
    @SerializedName("image_url")
    val imageUrl: String?,
    @SerializedName("android_target")
    val androidTarget: String?,
    @SerializedName("iOS_target")
    val iosTarget: String?,
    val text: Translation? = null
)
