/*
 * Gson-mapped pair of description and title strings, read from JSON keys with the same names.
 */
package com.zallator.isha.model

import com.google.gson.annotations.SerializedName

data class Localized(
    @SerializedName("description") val description: String,
    @SerializedName("title") val title: String
)
