/*
 * Wraps a single integer item count, with no other fields.
 */
package com.zallator.isha.database.entity

data class ContentDetails(
    val itemCount: Int
)
