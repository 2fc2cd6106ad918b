package com.zallator.isha.model

/** Asks the sign-in server for a new challenge for a user known by [type] (e.g. "email") and [value]. */
data class SsoDetailsGenerateRequest(val type: String, val value: String)
