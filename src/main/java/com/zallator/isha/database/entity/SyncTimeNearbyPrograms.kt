/*
 * Holds one Long sync value, which is zero when the constructor omits it.
 */
package com.zallator.isha.database.entity

data class SyncTimeNearbyPrograms(
        val syncTimeNearbyPrograms: Long = 0
)
