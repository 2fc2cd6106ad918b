/*
 * Holds a status, error code, CancelSubData payload and message, each of which may be null.
 */
package com.zallator.isha.model

data class SGX_CancelSubscription_Response(
    val status: String?,
    val errorCode: String?,
    val data: CancelSubData?,
    val message: String?
)
