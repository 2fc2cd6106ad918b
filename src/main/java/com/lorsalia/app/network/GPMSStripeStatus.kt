package com.lorsalia.app.network

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * Response for Stripe session status endpoint.
 */
data class GPMSStripeStatus(
    @SerializedName("requestId")    private val requestId: String? = null,
    @SerializedName("transactionId") val transactionId: String? = null,
    @SerializedName("amount")       val amount: String?        = null,
    @SerializedName("currency")     val currency: String?      = null,
    @SerializedName("status")       val status: String?        = null,
    @SerializedName("country")      val country: String?       = null,
    @SerializedName("type")         private val type: String?  = null,
    @SerializedName("errParams")    val errParams: ErrorParams? = null,
    @SerializedName("data")         val data: JsonObject?      = null,
)
