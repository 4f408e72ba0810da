/*
 * Carries an IPTV playlist between Android components as a Parcel. writeToParcel and CREATOR
 * handle the six fields in one fixed order, so adding or moving a field means changing both.
 */
package com.zalvevel.remotecontrol.tv.model.castiptv

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

// An IPTV playlist (table PlayListIPTV): its name, channel count, logo and source url
@Keep
data class PlayListIPTV(
    val playlistId: Long = 0L,
    val playlistName: String? = null,
    val total: Int = 0,
    val logo: String? = null,
    val url: String? = null,
    val isIPTVChannel: Boolean = false
) : Parcelable {
    companion object {
        // Reads the fields in the order written by writeToParcel
        @JvmField
        val CREATOR: Parcelable.Creator<PlayListIPTV> = object : Parcelable.Creator<PlayListIPTV> {
            override fun createFromParcel(parcel: Parcel): PlayListIPTV = PlayListIPTV(
                parcel.readLong(), parcel.readString(), parcel.readInt(), parcel.readString(),
                parcel.readString(), parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<PlayListIPTV?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(playlistId)
        out.writeString(playlistName)
        // total is written as an Int between two strings, and createFromParcel reads an Int third
        // to match.
        out.writeInt(total)
        out.writeString(logo)
        out.writeString(url)
        // Stored as 1 or 0; createFromParcel treats any non-zero value as true.
        out.writeInt(if (isIPTVChannel) 1 else 0)
    }
}
