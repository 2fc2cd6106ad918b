/*
 * Serializable holder for a phone number and its country code, both nullable.
 */
package com.lorsalia.app.database.entity

import java.io.Serializable

data class Phone(
    val countryCode: String?,
    val number: String?
) : Serializable
