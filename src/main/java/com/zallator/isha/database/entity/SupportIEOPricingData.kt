/*
 * Carries an email and a phone number as two immutable strings.
 */
package com.zallator.isha.database.entity

data class SupportIEOPricingData(
    val email: String,
    val phone: String
)
