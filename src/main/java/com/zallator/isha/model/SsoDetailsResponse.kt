package com.zallator.isha.model

/** The sign-in server's new challenge and verifier, as the payload cTux. */
data class SsoDetailsResponse(val cTux: String? = null)
