/*
 * Holds one Long sync value, which is zero when the constructor omits it.
 */
package com.zallator.isha.database.entity

data class SyncTimeDailyWisdomVideo(
        val syncTimeDailyWisdomVideo: Long = 0
)
