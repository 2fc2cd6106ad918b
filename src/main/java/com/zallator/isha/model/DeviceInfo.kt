/*
 * Immutable record of app version, device maker, OS version and device id, which Gson maps to and
 * from the listed JSON keys.
 */
package com.zallator.isha.model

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
