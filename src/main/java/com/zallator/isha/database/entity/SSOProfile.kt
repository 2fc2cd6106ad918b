/*
 * Profile record in which only id and profileId are non-null, marked Serializable so instances can
 * go through Java object serialization.
 */
package com.zallator.isha.database.entity

import java.io.Serializable

data class SSOProfile(
    val id: Int,
    val createdBy: String?,
    val createdDate: String?,
    val lastModifiedBy: String?,
    val lastModifiedDate: String?,
    val profileId: String,
    val email: String?,
    val firstName: String?,
    val lastName: String?,
    val preferredName: String?,
    val profilePic: String?,
    val gender: String?,
    val dob: String?,
    val countryOfResidence: String?,
    val phone: Phone?,
    val whatsapp: Whatsapp?
): Serializable
