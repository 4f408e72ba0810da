/*
 * Rebuilds the list screen's single required argument, namePlaylist, from a navigation Bundle.
 */
package app.iptv.nav

import android.os.Bundle
import androidx.navigation.NavArgs

data class ListChannelIPTVFragmentArgs(val namePlaylist: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ListChannelIPTVFragmentArgs {
            // The class loader is set before any read, so values that the bundle unparcels resolve
            // against this app's classes.
            bundle.classLoader = ListChannelIPTVFragmentArgs::class.java.classLoader
            // A missing key and a key mapped to null are rejected separately, each with its own
            // IllegalArgumentException message.
            if (!bundle.containsKey("namePlaylist")) {
                throw IllegalArgumentException("Required argument \"namePlaylist\" is missing and does not have an android:defaultValue")
            } else {
                val namePlaylist = bundle.getString("namePlaylist")
                if (namePlaylist == null) {
                    throw IllegalArgumentException("Argument \"namePlaylist\" is marked as non-null but was passed a null value.")
                } else {
                    return ListChannelIPTVFragmentArgs(namePlaylist)
                }
            }
        }
    }
}
