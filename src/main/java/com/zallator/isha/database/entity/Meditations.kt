/*
 * Holds the objects found under the JSON keys UPAL and UPAP.
 */
package com.zallator.isha.database.entity

import com.google.gson.annotations.SerializedName

data class Meditations (
    @SerializedName("UPAL") val upal: UPAL,
    @SerializedName("UPAP") val upap: UPAP
)
