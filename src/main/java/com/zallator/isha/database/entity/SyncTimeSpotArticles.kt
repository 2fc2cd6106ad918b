/*
 * Wraps one required Long sync value, and copy() can replace it.
 */
package com.zallator.isha.database.entity

data class SyncTimeSpotArticles(
        val syncTimeSpotArticles: Long
)
