/*
 * Wraps a Gson-parsed response: a count string plus the items under "data".
 */
package com.zallator.isha.database.entity

import com.google.gson.annotations.SerializedName

data class LiveStreamContainer(
        val count: String,
        @field:SerializedName("data") val liveStreamList: List<LiveStream>
)
