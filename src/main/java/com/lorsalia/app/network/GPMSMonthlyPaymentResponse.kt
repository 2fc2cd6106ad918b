/*
 * Holds one payment step's result as parsed by Gson: subscription, transaction, order and customer
 * ids, an error flag and error details. stepType, programDescription, sessionId and currency are
 * private, so only Gson reflection and the generated equals, hashCode, toString and copy reach
 * them.
 */
package com.lorsalia.app.network

import com.google.gson.annotations.SerializedName

/**
 * errParams is typed Any, so Gson fills it with a generic map for a JSON object rather than an
 * ErrorParams.
 */
data class GPMSMonthlyPaymentResponse(
        @SerializedName("stepType")
        private var stepType: String? = null,
        @SerializedName("programDescription")
        private var programDescription: String? = null,
        @SerializedName("subscriptionId")
        var subscriptionId: String? = null,
        @SerializedName("transactionId")
        var transactionId: String? = null,
        @SerializedName("sessionId")
        private var sessionId: String? = null,
        @SerializedName("orderId")
        var orderId: String? = null,
        @SerializedName("customerId")
        var customerId: String? = null,
        @SerializedName("currency")
        private var currency: String? = null,
        @SerializedName("error")
        var error: Boolean? = null,
        @SerializedName("errParams")
        var errParams: Any? = null
)
