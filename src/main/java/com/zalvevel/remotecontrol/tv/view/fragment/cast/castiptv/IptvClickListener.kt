/*
 * Handles clicks on the two IPTV screens, chosen by the integer type: 0 for the home screen and
 * any other value for the preview screen. The fragment is cast to the matching class, so a type
 * that does not fit the fragment throws ClassCastException on click.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.cast.castiptv

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import prefs.AppPreferences
import com.zalvevel.remotecontrol.tv.R
import com.zalvevel.remotecontrol.tv.view.fragment.base.BaseFragment
import kotlinx.coroutines.launch

class IptvClickListener(
    val fragment: BaseFragment<*>,
    val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val f = fragment as HomeIPTVFragment
                // When the "locale_tier1" flag is set, the click closes the whole activity instead
                // of navigating.
                if (AppPreferences.get(false, "locale_tier1")) {
                    f.requireActivity().finish()
                } else {
                    f.showAdsThen {
                        val navController = f.findNavController()
                        val navOptions =
                            NavOptions.Builder().setPopUpTo(R.id.home_iptv_nav_graph, true).build()
                        navController.navigate(R.id.iptvFragment, null, navOptions)
                    }

                }
            }

            else -> {
                val f = fragment as PreviewIPTVFragment
                f.lifecycleScope.launch {
                    f.showAdsThen {
                        f.findNavController()
                            .navigate(R.id.action_preview_to_listChannel, bundleOf("namePlaylist" to f.navArgsLazy.value.channel.playlistName))
                    }
                }
            }
        }
    }
}
