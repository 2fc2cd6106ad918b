package com.lorsalia.app.network

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * Only status and notes are readable outside the class. notes stays a raw JsonObject, and order_id
 * keeps the snake_case key.
 */
data class GPMSRazorpayResponse(
        @SerializedName("id")
        private var id: String? = null,
        @SerializedName("transactionId")
        private var transactionId: String? = null,
        @SerializedName("entity")
        private var entity: String? = null,
        @SerializedName("status")
        var status: String? = null,
        @SerializedName("notes")
        var notes: JsonObject? = null,
        @SerializedName("order_id")
        private var order_id: String? = null
)
