/*
 * Holds one Long sync value that falls back to zero when none is given.
 */
package com.zallator.isha.database.entity

data class SyncTimeMeetSadhguru(
        val syncTimeMeetSadhguru: Long = 0
)
