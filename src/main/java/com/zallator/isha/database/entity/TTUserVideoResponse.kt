/*
 * Immutable record of three strings, id, cId and vURL, compared by value.
 */
package com.zallator.isha.database.entity

data class TTUserVideoResponse(
    val id: String,
    val cId: String,
    val vURL: String)
