/*
 * Serializable pair of a nullable country code and number.
 */
package com.zallator.isha.database.entity

import java.io.Serializable

data class Whatsapp(
    val countryCode : String?,
    val number : String?
) : Serializable
