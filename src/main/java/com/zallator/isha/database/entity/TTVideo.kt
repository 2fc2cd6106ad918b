/*
 * Immutable video record where ttExpdt and ttFavorite may be null and isWatched defaults to 0 when
 * the Kotlin caller omits it.
 */
package com.zallator.isha.database.entity

data class TTVideo(
    val ttId: String,
    val id: String,
    val cId: String,
    val ttQues: String,
    val ttUrl: String,
    val ttDur: String,
    val ttView: String,
    val ttCred: String,
    val ttExpdt: String?,
    val ttFavorite: String?,
    val isWatched: Int = 0)
