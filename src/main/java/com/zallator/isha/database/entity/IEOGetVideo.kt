/*
 * Describes one video entry and flattens it into a Parcel by hand so Android components can pass
 * it around. writeToParcel and CREATOR.createFromParcel must handle the fields in one shared
 * order, including the caption presence flag.
 */
package com.zallator.isha.database.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class IEOGetVideo(
    val videoEntryId: Int,
    val id: String,
    val cId: String,
    val vURL: String,
    @SerializedName("mId") val mediaId: String,
    val caption: VideoCaption? = null,
    val oSet: String,
) : Parcelable {

    /**
     * The order is videoEntryId, four strings, the caption flag and its data, then oSet.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(videoEntryId)
        parcel.writeString(id)
        parcel.writeString(cId)
        parcel.writeString(vURL)
        parcel.writeString(mediaId)
        // Presence marker for the optional caption
        if (caption != null) {
            parcel.writeInt(1)
            // The caption's data sits inline, so VideoCaption's creator must read back exactly
            // these fields for oSet to line up.
            caption.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(oSet)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IEOGetVideo> {
        override fun createFromParcel(parcel: Parcel): IEOGetVideo {
            // Fields are read in write order; each !! throws if a required string came back null.
            return IEOGetVideo(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() != 0) VideoCaption.CREATOR.createFromParcel(parcel) else null,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<IEOGetVideo?> {
            return arrayOfNulls(size)
        }
    }
}
