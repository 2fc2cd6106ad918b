/*
 * Room table row holding program pricing: fee, offer, currencies, payment routing and registration
 * details.
 */
package com.zallator.isha.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class IEOPricingDataEntity(
    @PrimaryKey
    var id: Int,
    val backend: String?,
    val offerActive: Int?,
    val offerDesc: String?,
    val offerPrice: Int?,
    val paymentProcessor: String?,
    val paymentRedirect: String?,
    val pgmCurr: String?,
    val pgmFee: Int?,
    val pmtCurrSym: String?,
    val redirect: Int?,
    val register_url: String?,
    val pgmLang: String?,
    val country: String?,

    val support: SupportIEOPricingData?
)
