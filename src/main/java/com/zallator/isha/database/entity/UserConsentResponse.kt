/*
 * Wraps the consent records that arrive together as one response.
 */
package com.zallator.isha.database.entity

data class UserConsentResponse(
    val userConsent: List<UserConsentEntity>
)
