/*
 * Holds a status string and the QuoteV2 list Gson reads from the "data" key.
 */
package com.zallator.isha.database.entity

import com.google.gson.annotations.SerializedName

data class ResponseV2 (
    val status: String,

    @SerializedName("data")
    val quotesV2: List<QuoteV2>
)
