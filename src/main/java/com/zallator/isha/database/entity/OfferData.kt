/*
 * Offer record keyed by offer_id, whose dates, status and name are kept as nullable, unparsed
 * strings.
 */
package com.zallator.isha.database.entity

import androidx.room.PrimaryKey

data class OfferData(
    @PrimaryKey
    val offer_id: String,
    val offer_start_date:String?,
    val offer_end_date:String?,
    val offer_status:String?,
    val offer_name:String?
)
