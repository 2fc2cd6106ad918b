/*
 * Parsed response, whose quote list comes from the JSON key "data".
 */
package com.zallator.isha.database.entity

import com.google.gson.annotations.SerializedName

data class QuoteResponse(val status: String,
                         @SerializedName("data")
                         val quoteList: List<QuoteEntity>)
