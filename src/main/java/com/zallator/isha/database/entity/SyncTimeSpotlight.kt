/*
 * Holds one required Long sync value, which is read-only after construction because it is a val.
 */
package com.zallator.isha.database.entity

data class SyncTimeSpotlight(
        val syncTimeSpotlight: Long
)
