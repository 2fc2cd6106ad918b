/*
 * Holds an item's id, large image and extra_fields list.
 */
package com.zallator.isha.database.entity

import com.google.gson.annotations.SerializedName

data class Item(
    @SerializedName("extra_fields") val extraFields: List<ExtraFields>,
    val imageLarge: String,
    val id: String
)
