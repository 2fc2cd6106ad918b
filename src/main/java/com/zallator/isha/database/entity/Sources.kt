/*
 * Immutable data class grouping a source's width, height, type, file and label.
 */
package com.zallator.isha.database.entity

data class Sources(
    val width: Int,
    val height: Int,
    val type: String,
    val file: String,
    val label: String
)
