/*
 * Holds an album's id, name, optional first photo and image count, and flattens them into a Parcel
 * so they can be passed between Android components. writeToParcel and CREATOR must keep the same
 * field order.
 */
package com.zalvevel.remotecontrol.tv.model.castmedia

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Album(
    val id: Long,
    val name: String,
    var firstPhoto: MediaModel?,
    var totalImages: Int = 0
) : Parcelable {
    companion object {
        // Reads the fields in the order written by writeToParcel
        @JvmField
        val CREATOR: Parcelable.Creator<Album> = object : Parcelable.Creator<Album> {
            override fun createFromParcel(parcel: Parcel): Album {
                val id = parcel.readLong()
                // A null name read back from the parcel becomes an empty string.
                val name = parcel.readString() ?: ""
                // An int flag of 0 means there is no photo. Any other value makes the nested
                // MediaModel read from the current parcel position, so the flag must come before
                // the photo's fields.
                val firstPhoto = if (parcel.readInt() == 0) null else MediaModel.CREATOR.createFromParcel(parcel)
                val totalImages = parcel.readInt()
                return Album(id, name, firstPhoto, totalImages)
            }

            override fun newArray(size: Int): Array<Album?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(name)
        if (firstPhoto == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            firstPhoto?.writeToParcel(out, flags)
        }
        out.writeInt(totalImages)
    }
}
