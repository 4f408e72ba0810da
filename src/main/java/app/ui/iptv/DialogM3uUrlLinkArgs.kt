/*
 * Rebuilds the link dialog's navigation argument from a bundle, using false when isIPTVChannel is
 * absent. The flag decides whether saving adds a playlist or a link.
 */
package app.ui.iptv

import android.os.Bundle
import androidx.navigation.NavArgs

data class DialogM3uUrlLinkArgs(
    val isIPTVChannel: Boolean,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DialogM3uUrlLinkArgs {
            bundle.classLoader = DialogM3uUrlLinkArgs::class.java.classLoader
            val z: Boolean
            if (!bundle.containsKey("isIPTVChannel")) {
                z = false
            } else {
                z = bundle.getBoolean("isIPTVChannel")
            }
            return DialogM3uUrlLinkArgs(z)
        }
    }
}
