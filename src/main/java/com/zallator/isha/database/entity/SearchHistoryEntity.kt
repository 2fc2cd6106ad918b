/*
 * Holds one searched keyword and its language, with id defaulting to zero.
 */
package com.zallator.isha.database.entity

data class SearchHistoryEntity constructor(
    val id: Int = 0,
    val keyword: String,
    val lang: String
)
