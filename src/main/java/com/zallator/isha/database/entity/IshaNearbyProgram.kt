/*
 * Holds one nearby program as thirteen non-null strings, each read from the JSON key named in its
 * SerializedName annotation, and makes it Parcelable so Android can pass it between components.
 * writeToParcel writes the fields in declaration order, and the Parcel constructor reads them back
 * in that same order, so the two lists must change together. CREATOR is what the framework calls
 * to rebuild an instance or to size an array during unparceling.
 */
package com.zallator.isha.database.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class IshaNearbyProgram(
    @SerializedName("program_id")  val programId: String,
    @SerializedName("address")  val address: String,
    @SerializedName("address_title")  val addressTitle: String,
    @SerializedName("amount")  val amount: String,
    @SerializedName("currency")  val currency: String,
    @SerializedName("date")  val date: String,
    @SerializedName("icon")  val icon: String,
    @SerializedName("location")  val location: String,
    @SerializedName("program_category")  val programCategory: String,
    @SerializedName("program_url")  val programUrl: String,
    @SerializedName("register_url")  val registerUrl: String,
    @SerializedName("title")  val title: String,
    @SerializedName("title_ext")  val titleExt: String) : Parcelable {
    /**
     * Reads the strings in the exact order writeToParcel wrote them, and the !! on each read means
     * a null in any slot throws rather than building the object.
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
        parcel.readString()!!
    ) {
    }

    /**
     * The order of these writes is the wire format: swapping two lines would silently put, say,
     * the address into addressTitle when read back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(programId)
        parcel.writeString(address)
        parcel.writeString(addressTitle)
        parcel.writeString(amount)
        parcel.writeString(currency)
        parcel.writeString(date)
        parcel.writeString(icon)
        parcel.writeString(location)
        parcel.writeString(programCategory)
        parcel.writeString(programUrl)
        parcel.writeString(registerUrl)
        parcel.writeString(title)
        parcel.writeString(titleExt)
    }

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up on
     * every Parcelable class.
     */
    companion object CREATOR : Parcelable.Creator<IshaNearbyProgram> {
        override fun createFromParcel(parcel: Parcel): IshaNearbyProgram {
            return IshaNearbyProgram(parcel)
        }

        /**
         * Returns an array of the requested size filled with nulls, which the framework then fills
         * with unparceled items.
         */
        override fun newArray(size: Int): Array<IshaNearbyProgram?> {
            return arrayOfNulls(size)
        }
    }
}
