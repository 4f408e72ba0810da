package com.zalvevel.remotecontrol.tv.model.search_cast

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

// One image found by the image search: a small preview and the large image that is cast
@Keep
data class Hit(
    val previewURL: String? = null,
    val largeImageURL: String? = null,
    // The words the picture is found by (comma separated), which describe it on screen
    val tags: String? = null
) : Parcelable {
    companion object {
        // Reads the fields in the order written by writeToParcel
        @JvmField
        val CREATOR: Parcelable.Creator<Hit> = object : Parcelable.Creator<Hit> {
            override fun createFromParcel(parcel: Parcel): Hit = Hit(parcel.readString(), parcel.readString(), parcel.readString())

            override fun newArray(size: Int): Array<Hit?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(previewURL)
        out.writeString(largeImageURL)
        out.writeString(tags)
    }
}
