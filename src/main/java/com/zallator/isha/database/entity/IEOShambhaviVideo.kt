/*
 * Plain model pairing a video identifier with its URL.
 */
package com.zallator.isha.database.entity

data class IEOShambhaviVideo(
    val id:String,
    val vURL:String
)
