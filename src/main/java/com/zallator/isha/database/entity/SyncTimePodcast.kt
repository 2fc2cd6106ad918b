/*
 * Wraps one Long sync value, which is zero when constructed without arguments.
 */
package com.zallator.isha.database.entity

data class SyncTimePodcast(
        val syncTimePodcast: Long = 0
)
