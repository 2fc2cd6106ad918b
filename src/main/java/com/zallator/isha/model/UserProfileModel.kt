package com.zallator.isha.model

import com.zallator.isha.database.entity.SSOProfile

/** The signed-in user's profile as the sign-in server sends it; every field may be missing. */
data class UserProfileModel(
    var membership_id: String? = null,
    var email_id: String? = null,
    var email: String? = null,
    var profile_id: String? = null,
    var cc: String? = null,
    var lifecenter: String? = null,
    var inpname: String? = null,
    var emailVerified: Boolean? = null,
    var languages: List<String>? = null,
    var city: String? = null,
    var address_line2: String? = null,
    var date_of_birth: String? = null,
    var full_name: String? = null,
    var profile_picture: String? = null
) {
    /** The row of the SSOProfile table (one signed-in user, id 1). */
    fun toSsoProfile() = SSOProfile(1, null, null, null, null, profile_id ?: "", email_id ?: email,
        full_name, null, null, profile_picture, null, date_of_birth, null, null, null)
}
