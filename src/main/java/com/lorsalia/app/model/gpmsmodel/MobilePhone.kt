/*
 * Holds a phone number and its country code, both nullable and defaulting to null, under
 * same-named Gson keys, and implements Parcelable.
 */
package com.lorsalia.app.model.gpmsmodel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MobilePhone(
        @SerializedName("countryCode")
        var countryCode: String? = null,
        @SerializedName("number")
        var number: String? = null
) : Parcelable {
    /**
     * Returning 0 tells Android the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Nothing is written to the parcel.
    override fun writeToParcel(dest: Parcel, flags: Int) {
    }
}
