package com.zallator.isha.database.entity

/**
 * One question and answer of a FAQ section; id is assigned by the table.
 */
data class IEOFaq(
    val id: Int = 0,
    val question: String,
    val answer: String,
    val type: String
)
