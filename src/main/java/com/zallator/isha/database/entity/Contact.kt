/*
 * Holds a contact id plus email, name and phone, which Gson maps from snake_case keys; each
 * defaults to null.
 */
package com.zallator.isha.database.entity

import com.google.gson.annotations.SerializedName

data class Contact(
        val id: Int,
        @SerializedName("contact_email") val contactEmail: String? = null,
        @SerializedName("contact_name") val contactName: String? = null,
        @SerializedName("contact_phone") val contactPhone: String? = null)
