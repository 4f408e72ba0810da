package com.zalvevel.remotecontrol.tv.view.dialog.castiptv

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the m3u link dialog (home_iptv_nav_graph): whether the link is a single IPTV
 * channel rather than a playlist, false when not passed.
 */
data class DialogM3uUrlLinkArgs(val isIPTVChannel: Boolean = false) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DialogM3uUrlLinkArgs {
            bundle.classLoader = DialogM3uUrlLinkArgs::class.java.classLoader
            return DialogM3uUrlLinkArgs(bundle.getBoolean("isIPTVChannel", false))
        }
    }
}
