/*
 * An event identified by id, with an image URL and a detail page URL.
 */
package com.zallator.isha.database.entity

data class UpcomingEvent(
    val id: String,
    val imageUrl: String,
    val detailUrl: String
)
