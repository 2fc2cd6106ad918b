package com.zallator.isha.model

/**
 * An answer of the sign-in server: the payload SO with its key S2, or an error code (550: the user,
 * known by email, must sign in on the web page).
 */
data class SsoEncryptedResponse(
    val SO: String? = null,
    val S2: String? = null,
    val error: String? = null,
    val email: String? = null
)
