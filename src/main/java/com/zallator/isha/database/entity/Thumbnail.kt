/*
 * Mutable holder for one thumbnail URL, used for each size in ThumbnailContainer.
 */
package com.zallator.isha.database.entity

data class Thumbnail(
    var url: String
)
