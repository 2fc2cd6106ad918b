/*
 * Holds one meditator flag with its last update time, keyed by an id defaulting to 1.
 */
package com.zallator.isha.database.entity

data class GlobalMeditatorEntity(
    val id: Int = 1,
    val isMeditatior: Boolean,
    val updatedAt: Long
)
