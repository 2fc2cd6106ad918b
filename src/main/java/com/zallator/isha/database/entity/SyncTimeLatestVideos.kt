/*
 * Wraps one required Long sync value, so a no-argument constructor call will not compile.
 */
package com.zallator.isha.database.entity

data class SyncTimeLatestVideos(
        val syncTimeLatestVideos: Long
)
