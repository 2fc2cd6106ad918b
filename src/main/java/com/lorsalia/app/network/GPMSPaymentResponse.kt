/*
 * Has the same keys as GPMSMonthlyPaymentResponse, but here only stepType and programDescription
 * are private, so sessionId and currency can be read.
 */
package com.lorsalia.app.network

import com.google.gson.annotations.SerializedName

/**
 * A missing error key leaves error null rather than false, so null must be checked on its own.
 */
data class GPMSPaymentResponse(
        @SerializedName("stepType")
        private var stepType: String? = null,
        @SerializedName("programDescription")
        private var programDescription: String? = null,
        @SerializedName("subscriptionId")
        var subscriptionId: String? = null,
        @SerializedName("transactionId")
        var transactionId: String? = null,
        @SerializedName("sessionId")
        var sessionId: String? = null,
        @SerializedName("orderId")
        var orderId: String? = null,
        @SerializedName("customerId")
        var customerId: String? = null,
        @SerializedName("currency")
        var currency: String? = null,
        @SerializedName("error")
        var error: Boolean? = null,
        @SerializedName("errParams")
        var errParams: Any? = null
)
