/*
 * Holds app version, device manufacturer, OS version and device id as non-null strings, each under
 * a same-named Gson key.
 */
package com.lorsalia.app.model

import com.google.gson.annotations.SerializedName

data class DeviceInfo(
    @SerializedName("appVersion")
    val appVersion: String,
    @SerializedName("deviceManufacturer")
    val deviceManufacturer: String,
    @SerializedName("osVersion")
    val osVersion: String,
    @SerializedName("deviceId")
    val deviceId: String
)
