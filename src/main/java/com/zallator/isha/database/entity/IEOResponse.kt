/*
 * Gson model for FAQ data whose JSON groups entries under section titles that contain spaces and
 * an ampersand.
 */
package com.zallator.isha.database.entity

import com.google.gson.annotations.SerializedName

data class IEOResponse(
        @SerializedName("Course details")
        val listCourse: List<IEOFaq>,
        @SerializedName(value = "Payment & Discounts")
        val listPayment: List<IEOFaq>,
        @SerializedName(value = "Accreditation")
        val listAccreditation: List<IEOFaq>)
