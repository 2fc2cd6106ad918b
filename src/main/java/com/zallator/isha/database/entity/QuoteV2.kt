/*
 * Version two quote record whose property names match the snake_case keys directly.
 */
package com.zallator.isha.database.entity

data class QuoteV2(
    val id: String,
    val image_name: String,
    val eng_text: String,
    val lang_text: String,
    val show_signature: String,
    var date:String,
    val announcement:String
)
