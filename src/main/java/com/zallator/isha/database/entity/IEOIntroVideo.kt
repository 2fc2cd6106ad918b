/*
 * Holds an intro video's id and its URL.
 */
package com.zallator.isha.database.entity

data class IEOIntroVideo(
    val id: String,
    val vURL: String
)
