/*
 * Gson target for a search response: the count, status and error message, plus the results read
 * from the "data" key.
 */
package com.zallator.isha.database.entity

import com.google.gson.annotations.SerializedName

data class SearchContainer(
    val count: Int,
    val status: String,
    val error_msg: String,

    @SerializedName("data")
    val searchList: List<SearchEntity>
)
