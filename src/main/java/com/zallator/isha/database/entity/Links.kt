/*
 * Holds a first link and a last link as strings.
 */
package com.zallator.isha.database.entity

data class Links(
    val last: String,
    val first: String
)
