/*
 * Wraps the response found under the JSON key "Inner Engineering Online".
 */
package com.zallator.isha.database.entity

import com.google.gson.annotations.SerializedName

data class IEOFaqContainer(
    @SerializedName("Inner Engineering Online") val container: IEOResponse)
