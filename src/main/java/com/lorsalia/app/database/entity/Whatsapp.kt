/*
 * WhatsApp contact, Serializable so an SSOProfile holding one can still be serialized.
 */
package com.lorsalia.app.database.entity

import java.io.Serializable

data class Whatsapp(
    val countryCode: String?,
    val number: String?
): Serializable
