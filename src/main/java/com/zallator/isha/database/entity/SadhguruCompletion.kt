/*
 * Holds one program listing as sixteen string fields that Gson fills from the JSON keys named in
 * the annotations, and lets that listing be passed between Android components as a Parcelable.
 * writeToParcel writes the fields in declaration order. CREATOR rebuilds an instance through the
 * Parcel constructor, which reads them back by position in that same order. Adding, removing or
 * reordering a field means changing the constructor, writeToParcel and the primary constructor
 * together, or values land in the wrong properties.
 */
package com.zallator.isha.database.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SadhguruCompletion (

    @SerializedName("program_id")
    val programId: String,
    @SerializedName("address")
    val address: String,
    @SerializedName("country")
    val country: String,
    @SerializedName("time")
    val time: String,
    @SerializedName("gender")
    val gender: String,
    @SerializedName("language")
    val language: String,
    @SerializedName("descriptive_text")
    val descriptiveText: String,
    @SerializedName("is_sadhguru")
    val isSadhguru: String,
    @SerializedName("button_label")
    val buttonLabel: String,
    @SerializedName("address_title")
    val addressTitle: String,
    @SerializedName("date")
    val date: String,
    @SerializedName("icon")
    val icon: String,
    @SerializedName("program_category")
    val programCategory: String,
    @SerializedName("program_url")
    val programUrl: String,
    @SerializedName("landing_url")
    val landingUrl: String,
    @SerializedName("title")
    val title: String

) : Parcelable {
    /**
     * Reads the sixteen strings positionally, so the first read becomes programId and the last
     * becomes title. Each !! throws a NullPointerException if a null string was written, for
     * example when Gson left a non-null property null because its key was missing from the JSON.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    /**
     * Write order must match the parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(programId)
        parcel.writeString(address)
        parcel.writeString(country)
        parcel.writeString(time)
        parcel.writeString(gender)
        parcel.writeString(language)
        parcel.writeString(descriptiveText)
        parcel.writeString(isSadhguru)
        parcel.writeString(buttonLabel)
        parcel.writeString(addressTitle)
        parcel.writeString(date)
        parcel.writeString(icon)
        parcel.writeString(programCategory)
        parcel.writeString(programUrl)
        parcel.writeString(landingUrl)
        parcel.writeString(title)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this companion through its CREATOR name when it unparcels a
     * SadhguruCompletion.
     */
    companion object CREATOR : Parcelable.Creator<SadhguruCompletion> {
        override fun createFromParcel(parcel: Parcel): SadhguruCompletion {
            return SadhguruCompletion(parcel)
        }

        /**
         * Returns an empty slot array for the framework to fill.
         */
        override fun newArray(size: Int): Array<SadhguruCompletion?> {
            return arrayOfNulls(size)
        }
    }
}
