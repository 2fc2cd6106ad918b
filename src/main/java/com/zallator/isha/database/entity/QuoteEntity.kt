/*
 * Quote item as read from JSON, where Gson maps snake_case keys to camelCase properties through
 * SerializedName.
 */
package com.zallator.isha.database.entity

import com.google.gson.annotations.SerializedName

/**
 * Id and date have no SerializedName, so they match JSON keys of the same name.
 */
data class QuoteEntity(
    val id: String,
    @SerializedName("image_name")
    val imageName: String,

    @SerializedName("eng_text")
    val engText: String,

    @SerializedName("lang_text")
    val langText: String,

    var date: String,

    @SerializedName("show_signature")
    val showSignature: String,

    @SerializedName("announcement")
    val announcement: String,
)
