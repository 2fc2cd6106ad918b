/*
 * Holds one class record; totalCount and watchedCount are mutable, nullable and default to zero.
 */
package com.zallator.isha.database.entity

data class TTClass(
    val _id: Int,
    val className: String,
    val isEnable: Int,
    var totalCount: Int? = 0,
    var watchedCount: Int? = 0
)
