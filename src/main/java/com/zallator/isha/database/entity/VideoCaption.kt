/*
 * Carries a caption id and its English text, which Gson reads from the key "English". It
 * implements Parcelable by hand so it can be passed inside a Parcel.
 */
package com.zallator.isha.database.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VideoCaption(
    val id: Int,

    @SerializedName("English")
    val english: String? = null
) : Parcelable {

    /**
     * The id is written before the text, and createFromParcel reads them back in that order, so
     * the two methods must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(english)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<VideoCaption> {
        override fun createFromParcel(parcel: Parcel): VideoCaption {
            return VideoCaption(parcel.readInt(), parcel.readString())
        }

        override fun newArray(size: Int): Array<VideoCaption?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoCaption> = Creator()
    }
}
