/*
 * Pairs a reason_id with its reason text, and either one may be null.
 */
package com.zallator.isha.model

data class CancelReasonData(
    val reason_id: String?,
    val reason: String?
)
