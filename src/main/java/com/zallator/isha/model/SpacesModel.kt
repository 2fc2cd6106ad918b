package com.zallator.isha.model

/**
 * One sacred space in the list: name, drawable id, the title its detail screen opens with, and text.
 */
data class SpacesModel(
    val title: String,
    val image: Int,
    val detailTitle: String,
    val description: String
)
