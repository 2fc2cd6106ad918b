/*
 * Gson target pairing a Site with the JSON "items" array of Item.
 */
package com.zallator.isha.database.entity

import com.google.gson.annotations.SerializedName

data class SpotlightContainer(
    val site: Site,
    @SerializedName("items") val items: List<Item>
)
