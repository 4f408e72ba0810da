/*
 * Holds the Hit array passed as the navigation argument listImageCast and rebuilds it from a
 * Bundle. It fails with IllegalArgumentException when the key is missing or its value is null.
 */
package ui.cast.image

import android.os.Bundle
import com.zalvevel.remotecontrol.tv.model.search_cast.Hit
import java.util.Arrays
import androidx.navigation.NavArgs

data class PreviewImageFragmentArgs(val listImageCast: Array<Hit>) : NavArgs {

    // The array is compared by reference, but hashed and printed by content.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PreviewImageFragmentArgs) return false
        return listImageCast == other.listImageCast
    }

    override fun hashCode(): Int {
        return Arrays.hashCode(listImageCast)
    }

    override fun toString(): String {
        return "PreviewImageFragmentArgs(listImageCast=" + Arrays.toString(listImageCast) + ")"
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): PreviewImageFragmentArgs {
            // The Bundle needs this class loader to unparcel the Hit objects stored in it.
            bundle.classLoader = PreviewImageFragmentArgs::class.java.classLoader

            return if (bundle.containsKey("listImageCast")) {
                // getParcelableArray returns Parcelable[], so each element is cast to Hit and
                // copied into a new Array<Hit>. The cast throws ClassCastException for any element
                // of another type.
                val listImageCast = bundle.getParcelableArray("listImageCast")
                    ?.map { it as Hit }
                    ?.toTypedArray()
                    ?: throw IllegalArgumentException(
                        "Argument \"listImageCast\" is marked as non-null but was passed a null value."
                    )
                PreviewImageFragmentArgs(listImageCast)
            } else throw IllegalArgumentException(
                "Required argument \"listImageCast\" is missing and does not have an android:defaultValue"
            )
        }

    }
}
