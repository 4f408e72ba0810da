/*
 * Rebuilds the preview's arguments from a navigation Bundle and throws IllegalArgumentException
 * when either string is absent or null, so the screen never starts without a title or a link.
 */
package navargs

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of the YouTube preview screen: the video's title and its link ("title", "url"). */
data class PreviewYoutubeFragmentArgs(val title: String, val url: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PreviewYoutubeFragmentArgs {
            bundle.classLoader = PreviewYoutubeFragmentArgs::class.java.classLoader
            return PreviewYoutubeFragmentArgs(requiredString(bundle, "title"), requiredString(bundle, "url"))
        }

        /**
         * Two checks catch two different failures: containsKey catches a key that was never put,
         * and the null check catches a key put with null. An empty string passes both.
         */
        private fun requiredString(bundle: Bundle, key: String): String {
            if (!bundle.containsKey(key)) {
                throw IllegalArgumentException("Required argument \"$key\" is missing and does not have an android:defaultValue")
            }
            return bundle.getString(key)
                ?: throw IllegalArgumentException("Argument \"$key\" is marked as non-null but was passed a null value.")
        }
    }
}
