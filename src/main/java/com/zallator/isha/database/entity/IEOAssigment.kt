/*
 * Holds one assignment of five question and answer strings plus status and cId, filled from JSON
 * by Gson using the serialized names.
 */
package com.zallator.isha.database.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class IEOAssigment(
        val id: Int,
        @SerializedName("question1") val que1: String,
        @SerializedName("question2") val que2: String,
        @SerializedName("question3") val que3: String,
        @SerializedName("question4") val que4: String,
        @SerializedName("question5") val que5: String,
        @SerializedName("answer1") val ans1: String,
        @SerializedName("answer2") val ans2: String,
        @SerializedName("answer3") val ans3: String,
        @SerializedName("answer4") val ans4: String,
        @SerializedName("answer5") val ans5: String,
        @SerializedName("Status") val status: String,
        @SerializedName("cId") val cId: String) : Serializable
