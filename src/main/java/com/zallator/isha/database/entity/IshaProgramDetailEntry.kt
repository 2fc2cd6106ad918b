/*
 * Describes a program's full details as Gson fills them from JSON, and adds extension functions on
 * IshaProgramContainer that copy the nested amounts, contacts and session timings into new lists.
 * Each extension reaches through the container's response field, so it works only after the
 * container has been built with a detail entry. The copies keep the source order, and an empty
 * source list gives an empty result.
 */
package com.zallator.isha.database.entity

import com.zallator.isha.database.entity.Amount
import com.zallator.isha.database.entity.Contact
import com.zallator.isha.database.entity.SessionTiming

import com.zallator.isha.database.entity.IshaProgramContainer
import com.google.gson.annotations.SerializedName

/**
 * Builds a new Amount for each entry from its id, amount and name, so the returned list shares no
 * elements with the response.
 */
fun IshaProgramContainer.toAmountList(): List<Amount>{
    return response.amount.map {amount -> Amount(amount.id, amount.amount, amount.name)}
}

/**
 * Copies each contact's id, email, name and phone into a new Contact, one output item per input
 * item.
 */
fun IshaProgramContainer.toContactList(): List<Contact>{
    return response.contacts.map {contact ->  Contact(contact.id, contact.contactEmail,
        contact.contactName, contact.contactPhone)}
}

/**
 * Rebuilds each session timing from its id and data, keeping the order in which the timings were
 * received.
 */
fun IshaProgramContainer.toSessionTimingList(): List<SessionTiming>{
    return response.sessionTimings.map {session -> SessionTiming(session.id, session.data)}
}

/**
 * Only amount, contacts and sessionTimings have no default, so every call to this constructor must
 * pass those three lists. programId has no SerializedName, so Gson matches it by its own name,
 * programId. enquiryEnabled and registrationEnabled are Int values rather than Booleans, while
 * isResidentialProgram is kept as a String.
 */
data class IshaProgramDetailEntry(
    val programId: Int?=0,
    @SerializedName("address")
    val address: String? = null,
    @SerializedName("amount")
    val amount: List<Amount>,
    @SerializedName("arrive_by")
    val arriveBy: String? = null,
    @SerializedName("backend")
    val backend: String? = null,
    @SerializedName("config_id")
    val configId: String? = null,
    @SerializedName("contacts")
    val contacts: List<Contact>,
    @SerializedName("country")
    val country: String? = null,
    @SerializedName("currency")
    val currency: String? = null,
    @SerializedName("date")
    val date: String? = null,
    @SerializedName("departing_time")
    val departingTime: String? = null,
    @SerializedName("details")
    val details: String? = null,
    @SerializedName("eflyer_url")
    val eflyerUrl: String? = null,
    @SerializedName("enquiry_config_id")
    val enquiryConfigId: String? = null,
    @SerializedName("enquiry_enabled")
    val enquiryEnabled: Int? = null,
    @SerializedName("gender")
    val gender: String? = null,
    @SerializedName("age")
    val age: String? = null,
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("intro_talk")
    val introTalk: String? = null,
    @SerializedName("is_residential_program")
    val isResidentialProgram: String? = null,
    @SerializedName("language")
    val language: String? = null,
    @SerializedName("map_link")
    val mapLink: String? = null,
    @SerializedName("override_session_timings")
    val overrideSessionTimings: String? = null,
    @SerializedName("payment_type")
    val paymentType: String? = null,
    @SerializedName("prerequisites")
    val prerequisites: String? = null,
    @SerializedName("register_url")
    val registerUrl: String? = null,
    @SerializedName("registration_closed_text")
    val registrationClosedText: String? = null,
    @SerializedName("registration_enabled")
    val registrationEnabled: Int? = null,
    @SerializedName("registration_type")
    val registrationType: String? = null,
    @SerializedName("resident_link")
    val residentLink: String? = null,
    @SerializedName("session_timings")
    val sessionTimings: List<SessionTiming>,
    @SerializedName("shuttle_link")
    val shuttleLink: String? = null,
    @SerializedName("shuttle_text")
    val shuttleText: String? = null,
    @SerializedName("signUp")
    val signUp: String? = null,
    @SerializedName("subtext")
    val subtext: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("latlong")
    val latlong: String? = null,
    @SerializedName("earlyBird")
    val earlyBird: String? = null,
    @SerializedName("earlybird_date")
    val earlyBirdDate: String? = null,
    @SerializedName("earlybird_fee")
    val earlyBirdFee: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("cancellation_link")
    val cancellationLink: String? = null,
    @SerializedName("volunteer_text")
    val volunteerText: String? = null,
    @SerializedName("volunteer_link")
    val volunteerLink: String? = null,
    @SerializedName("about_link")
    val aboutLink: String? = null
)
