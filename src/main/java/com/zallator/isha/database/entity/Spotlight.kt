/*
 * Holds the id and URLs that filterSpotlight builds for each kept item.
 */
package com.zallator.isha.database.entity

data class Spotlight(
    val id: String,
    val imageUrl: String,
    val detailUrl: String
)
