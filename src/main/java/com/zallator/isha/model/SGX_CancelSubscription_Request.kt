/*
 * Bundles a nullable subscription id with a reassignable, nullable currency and cancel reason.
 */
package com.zallator.isha.model

data class SGX_CancelSubscription_Request(

    val subid: String?,
    var currency: String?,
    var cancelReason: String?
)
