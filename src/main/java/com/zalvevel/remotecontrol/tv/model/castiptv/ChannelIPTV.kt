/*
 * Carries an IPTV channel between Android components as a Parcel. writeToParcel writes the six
 * fields and CREATOR reads them back in the same order, so the two must change together.
 */
package com.zalvevel.remotecontrol.tv.model.castiptv

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

// One channel of an IPTV playlist (table ChannelIPTV); channels of a playlist share playlistName
@Keep
data class ChannelIPTV(
    val channelId: Long = 0L,
    val url: String? = null,
    val logo: String? = null,
    val channelName: String? = null,
    val playlistName: String? = null,
    val isStream: Boolean = true
) : Parcelable {
    companion object {
        // Reads the fields in the order written by writeToParcel
        @JvmField
        val CREATOR: Parcelable.Creator<ChannelIPTV> = object : Parcelable.Creator<ChannelIPTV> {
            // Each read must match the type written at that position; one mismatch misreads every
            // later field.
            override fun createFromParcel(parcel: Parcel): ChannelIPTV = ChannelIPTV(
                parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<ChannelIPTV?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(channelId)
        out.writeString(url)
        out.writeString(logo)
        out.writeString(channelName)
        out.writeString(playlistName)
        // isStream is written as 1 or 0, and any non-zero int reads back as true.
        out.writeInt(if (isStream) 1 else 0)
    }
}
