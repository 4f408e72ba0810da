/*
 * Reads the YouTube search page's single required argument, url, from a navigation Bundle and
 * rejects a missing key with IllegalArgumentException.
 */
package web

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of the YouTube search page: the address its WebView opens ("url"). */
data class WebSearchYtFragmentArgs(val url: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebSearchYtFragmentArgs {
            bundle.classLoader = WebSearchYtFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("url")) {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            // containsKey still passes for a key stored with a null value, so the value read here
            // is checked again.
            return WebSearchYtFragmentArgs(bundle.getString("url")
                ?: throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value."))
        }
    }
}
