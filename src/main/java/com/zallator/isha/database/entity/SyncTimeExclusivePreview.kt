/*
 * Holds one Long sync value, which every caller must pass because there is no default.
 */
package com.zallator.isha.database.entity

data class SyncTimeExclusivePreview(
        val syncTimeExclusivePreview: Long
)
