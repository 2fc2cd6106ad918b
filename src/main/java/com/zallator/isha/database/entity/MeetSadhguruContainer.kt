package com.zallator.isha.database.entity

import app.data.model.MeetSadhguruResult

/**
 * resultcount is stored as received and is never derived from results.size.
 */
data class MeetSadhguruContainer(
    val resultcount: Int,
    val results: List<MeetSadhguruResult>
)
