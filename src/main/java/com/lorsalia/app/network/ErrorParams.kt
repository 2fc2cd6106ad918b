/*
 * Holds an error code and message as nullable strings keyed errCode and errMsg.
 */
package com.lorsalia.app.network

import com.google.gson.annotations.SerializedName

data class ErrorParams(
    @SerializedName("errCode")
    var errCode: String? = null,
    @SerializedName("errMsg")
    var errMsg: String? = null
)
