/*
 * Packs arguments the same way as ActionHomeToPreview but for a second action id, so both routes
 * deliver the channel under the key channelIPTV.
 */
package app.iptv.nav

import android.os.Bundle
import android.os.Parcelable
import com.zalvevel.remotecontrol.tv.model.castiptv.ChannelIPTV
import java.io.Serializable
import androidx.navigation.NavDirections

data class ActionListToPreview(val channel: ChannelIPTV) : NavDirections {
    override val actionId = 2131361878

    override val arguments: Bundle get() {
        // Each access builds a fresh Bundle, and the else branch throws only if ChannelIPTV
        // implements neither interface, which no single call can change.
        val bundle = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ChannelIPTV::class.java)) {
            bundle.putParcelable("channelIPTV", channel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ChannelIPTV::class.java)) {
            bundle.putSerializable("channelIPTV", channel as Serializable)
        } else {
            throw UnsupportedOperationException("${ChannelIPTV::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        return bundle
    }

    override fun toString(): String = "ActionListChannelIPTVFragmentToPreviewIPTVFragment(channelIPTV=$channel)"
}
