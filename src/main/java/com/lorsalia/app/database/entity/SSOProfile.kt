/*
 * Immutable record of a single sign-on user profile, made Serializable so it can be passed as one
 * serialized value.
 */
package com.lorsalia.app.database.entity

import java.io.Serializable

/**
 * Only id and profileId are non-null; the Phone and Whatsapp values must also be serializable when
 * present.
 */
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
