package com.zallator.isha.database.entity

import com.zallator.isha.database.entity.Amount
import com.zallator.isha.database.entity.Contact
import com.zallator.isha.database.entity.SessionTiming

import com.zallator.isha.database.entity.IshaProgramContainer

/**
 * Copies each entry's id, amount and name into a new Amount, keeping order; an empty list gives an
 * empty result.
 */
fun IshaProgramContainer.toAmountList(): List<Amount>{
    return response.amount.map {amount -> Amount(amount.id, amount.amount, amount.name)}
}

fun IshaProgramContainer.toContactList(): List<Contact>{
    return response.contacts.map {contact ->  Contact(contact.id, contact.contactEmail,
        contact.contactName, contact.contactEmail)}
}

/**
 * Keeps only each session's id and data.
 */
fun IshaProgramContainer.toSessionTimingList(): List<SessionTiming>{
    return response.sessionTimings.map {session -> SessionTiming(session.id, session.data)}
}
