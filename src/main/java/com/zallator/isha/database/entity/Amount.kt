/*
 * Holds an id with an optional amount string and name, which Gson reads by key.
 */
package com.zallator.isha.database.entity

import com.google.gson.annotations.SerializedName

data class Amount(
    val id: Int,
    @SerializedName("amount")
    val amount: String? = null,
    @SerializedName("name")
    val name: String? = null
)
