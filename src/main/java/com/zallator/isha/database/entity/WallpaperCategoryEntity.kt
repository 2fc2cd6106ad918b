/*
 * Holds one wallpaper category's name, image count and thumbnail URL, all as nullable strings.
 */
package com.zallator.isha.database.entity

data class WallpaperCategoryEntity(
    val categoryName:String?,
    val imageCount:String?,
    val thumbnailUrl:String?
)
