/*
 * Packages a ChannelIPTV into navigation arguments for one fixed action, under the key channelIPTV
 * that PreviewIPTVFragmentArgs.fromBundle reads back.
 */
package app.iptv.nav

import android.os.Bundle
import android.os.Parcelable
import com.zalvevel.remotecontrol.tv.model.castiptv.ChannelIPTV
import java.io.Serializable
import androidx.navigation.NavDirections

data class ActionHomeToPreview(val channel: ChannelIPTV) : NavDirections {
    override val actionId: Int get() = 2131361875

    /**
     * A new Bundle is built on each read of arguments.
     */
    override val arguments: Bundle get() {
        val bundle = Bundle()
        // The test checks the class, not the instance, so every call takes the same branch, and
        // Parcelable wins when both interfaces are implemented.
        if (Parcelable::class.java.isAssignableFrom(ChannelIPTV::class.java)) {
            bundle.putParcelable("channelIPTV", channel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ChannelIPTV::class.java)) {
            bundle.putSerializable("channelIPTV", channel as Serializable)
        } else {
            throw UnsupportedOperationException(ChannelIPTV::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return bundle
    }

    override fun toString(): String = "ActionHomeIPTVFragmentToPreviewIPTVFragment(channelIPTV=$channel)"
}
