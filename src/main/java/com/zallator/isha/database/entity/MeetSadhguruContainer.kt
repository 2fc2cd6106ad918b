/*
 * Holds a result count and a list of raw Gson JSON objects.
 */
package com.zallator.isha.database.entity

import com.google.gson.JsonObject as MeetSadhguruResult

data class MeetSadhguruContainer(
    val resultcount: Int,
    val results: List<MeetSadhguruResult>
)
