/*
 * Reads the preview screen's required channel argument back from a Bundle, under the key
 * channelIPTV that ActionHomeToPreview and ActionListToPreview write.
 */
package app.iptv.nav

import android.os.Bundle
import android.os.Parcelable
import com.zalvevel.remotecontrol.tv.model.castiptv.ChannelIPTV
import java.io.Serializable
import androidx.navigation.NavArgs

data class PreviewIPTVFragmentArgs(val channel: ChannelIPTV) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PreviewIPTVFragmentArgs {
            bundle.classLoader = PreviewIPTVFragmentArgs::class.java.classLoader
            // A missing key and a key holding null are separate errors: the first fails here, and
            // the second fails at the elvis throw below.
            if (!bundle.containsKey("channelIPTV")) {
                throw IllegalArgumentException("Required argument \"channelIPTV\" is missing and does not have an android:defaultValue")
            } else {
                // Both branches read the value the same way, so the type test only decides whether
                // UnsupportedOperationException is thrown. A stored value of another type fails
                // the cast with ClassCastException.
                val channel = when {
                    Parcelable::class.java.isAssignableFrom(ChannelIPTV::class.java) -> {
                        bundle.get("channelIPTV") as ChannelIPTV?
                    }
                    Serializable::class.java.isAssignableFrom(ChannelIPTV::class.java) -> {
                        bundle.get("channelIPTV") as ChannelIPTV?
                    }
                    else -> {
                        throw UnsupportedOperationException("${ChannelIPTV::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                    }
                } ?: throw IllegalArgumentException("Argument \"channelIPTV\" is marked as non-null but was passed a null value.")

                return PreviewIPTVFragmentArgs(channel)
            }
        }
    }

    override fun toString(): String = "PreviewIPTVFragmentArgs(channelIPTV=$channel)"
}
