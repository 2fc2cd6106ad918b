package com.zallator.isha.model

/** Asks the sign-in server for the profile of the user signed in on this app. */
data class SsoDetailsAPIDeviceRequest(val app: String, val accessToken: String, val profileId: String?)
