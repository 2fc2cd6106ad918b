/*
 * Subscription result with nullable message, status, Data and error code; id defaults to 1.
 */
package com.zallator.isha.database.entity

data class SESubscription(
    val id: Int = 1,
    val message: String?,
    val status: String?,
    val data: Data?,
    val errorCode: String?
)
