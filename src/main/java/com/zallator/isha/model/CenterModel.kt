/*
 * Pairs a center's string id, title and description with an Int image value.
 */
package com.zallator.isha.model

data class CenterModel(
    val centerId: String,
    val centerTitle: String,
    val centerDescription: String,
    val centerImage: Int
)
