/*
 * Holds status, cancelReason and cancelDate as nullable strings, so the date stays unparsed text
 * here.
 */
package com.zallator.isha.model

data class CancelSubData(
    val status: String?,
    val cancelReason: String?,
    val cancelDate: String?
)
