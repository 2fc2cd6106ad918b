/*
 * Holds one wallpaper category as Gson parses it: a cover image, its image URLs and one display
 * name for each language key. JSON keys such as name-en are mapped onto the matching Kotlin
 * fields.
 */
package com.zallator.isha.database.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The last three properties have no SerializedName, so Gson matches them by property name. They
 * are var so callers can fill in the translated name and the unseen images after parsing.
 */
data class WallpaperData(
    @SerializedName("categoryName")
    var categoryName: String,
    @SerializedName("coverImage")
    val coverImage: String?,
    @SerializedName("imageList")
    val imageList: List<String>?,
    @SerializedName("name-en")
    val categoryName_en :  String,
    @SerializedName("name-hi")
    val categoryName_hi :  String,
    @SerializedName("name-mr")
    val categoryName_mr :  String,
    @SerializedName("name-gu")
    val categoryName_gu :  String,
    @SerializedName("name-ml")
    val categoryName_ml :  String,
    @SerializedName("name-ta")
    val categoryName_ta :  String,
    @SerializedName("name-te")
    val categoryName_te :  String,
    @SerializedName("name-kn")
    val categoryName_kn :  String,
    var newlyAdded :  Int? = 0,
    var categoryNameTranslated :  String?,
    var unseenImageList : List<String>?
): Serializable
