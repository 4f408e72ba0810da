/*
 * Describes one media item by id, optional Uri, title and optional File. writeToParcel writes
 * these four fields into a Parcel, and CREATOR reads them back in the same order. Album embeds a
 * MediaModel through these same methods.
 */
package com.zalvevel.remotecontrol.tv.model.castmedia

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.io.File

@Keep
data class MediaModel(
    var id: Long = 0,
    var uri: Uri?,
    val title: String = "",
    val file: File?
) : Parcelable {
    companion object {
        // Reads the fields in the order written by writeToParcel
        @JvmField
        val CREATOR: Parcelable.Creator<MediaModel> = object : Parcelable.Creator<MediaModel> {
            override fun createFromParcel(parcel: Parcel): MediaModel {
                val id = parcel.readLong()
                val uri = parcel.readParcelable<Uri>(Uri::class.java.classLoader)
                val title = parcel.readString() ?: ""
                val file = parcel.readSerializable() as File?
                return MediaModel(id, uri, title, file)
            }

            override fun newArray(size: Int): Array<MediaModel?> = arrayOfNulls(size)
        }
    }

    /**
     * Declared outside the constructor, so duration is not written to the parcel and is 0 after
     * reading back. Data-class equals, hashCode and copy also ignore it.
     */
    var duration = 0L

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeParcelable(uri, flags)
        out.writeString(title)
        out.writeSerializable(file)
    }
}
