/*
 * Wraps one Long sync value, compared by value because this is a data class.
 */
package com.zallator.isha.database.entity

data class SyncTimeLatestArticles(
        val syncTimeLatestArticles: Long
)
