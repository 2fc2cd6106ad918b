/*
 * Gson-mapped paging counts: resultsPerPage and totalResults, both read as integers.
 */
package com.zallator.isha.model

import com.google.gson.annotations.SerializedName

data class PageInfo(
    @SerializedName("resultsPerPage") val resultsPerPage: Int,
    @SerializedName("totalResults") val totalResults: Int
)
