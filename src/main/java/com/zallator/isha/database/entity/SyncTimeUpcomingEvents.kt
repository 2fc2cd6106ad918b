/*
 * Wraps one Long sync value that every construction must supply, as there is no default.
 */
package com.zallator.isha.database.entity

data class SyncTimeUpcomingEvents(
        val syncTimeUpcomingEvents: Long
)
