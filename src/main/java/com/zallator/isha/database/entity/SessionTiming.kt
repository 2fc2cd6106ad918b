/*
 * Pairs an id with a nullable text that Gson maps from the JSON key time.
 */
package com.zallator.isha.database.entity

import com.google.gson.annotations.SerializedName

data class SessionTiming(
        val id: Int,
        @SerializedName("time")
        val data: String? = null
)
