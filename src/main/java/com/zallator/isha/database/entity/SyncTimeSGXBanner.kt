/*
 * Holds one Long sync value that callers must always provide, as there is no default.
 */
package com.zallator.isha.database.entity

data class SyncTimeSGXBanner(
        val syncTimeSGXBanner: Long
)
