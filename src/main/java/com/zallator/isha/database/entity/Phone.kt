/*
 * Phone number held as a nullable country code and number, Serializable for Java object
 * serialization.
 */
package com.zallator.isha.database.entity

import java.io.Serializable

data class Phone (
    val countryCode:String?,
    val number:String?
): Serializable
