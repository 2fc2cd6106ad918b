/*
 * Describes a payment request whose sixteen nullable properties each carry a Gson @SerializedName
 * key identical to the property name, so the JSON keys match the Kotlin names exactly.
 */
package com.zallator.isha.model.gpmsmodel

import com.google.gson.annotations.SerializedName

/**
 * No property has a default, so every caller must pass all sixteen values, even if only as null,
 * and the generated equals, hashCode and copy cover every field.
 */
data class GPMSPaymentRequestModel(
    @SerializedName("ssoId")
    val ssoId: String?,
    @SerializedName("lastName")
    val lastName: String?,
    @SerializedName("country")
    val country: String?,
    @SerializedName("amount")
    val amount: Double?,
    @SerializedName("city")
    val city: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("firstName")
    val firstName: String?,
    @SerializedName("mobilePhone")
    val mobilePhone: String?,
    @SerializedName("requestId")
    val requestId: String?,
    @SerializedName("addressLine1")
    val addressLine1: String?,
    @SerializedName("addressLine2")
    val addressLine2: String?,
    @SerializedName("postCode")
    val postCode: String?,
    @SerializedName("currency")
    val currency: String?,
    @SerializedName("callbackUrl")
    val callbackUrl: String?,
    @SerializedName("state")
    val state: String?,
    @SerializedName("email")
    val email: String?)
