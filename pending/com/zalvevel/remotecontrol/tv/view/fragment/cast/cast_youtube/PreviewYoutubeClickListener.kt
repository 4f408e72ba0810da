/*
 * Handles clicks for PreviewYoutubeFragment and picks the action from the index given at
 * construction. Index 0 leaves the screen: it pops the back stack when the current destination's
 * label is "search_image_fragment", and finishes the activity otherwise. Either way it shows an ad
 * first unless the "locale_tier1" preference is true. Index 1 opens YouTube and every other index
 * opens VLC, passing the type of the device stored under "device".
 */
package com.zalvevel.remotecontrol.tv.view.fragment.cast.cast_youtube

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import kotlinx.coroutines.launch
import prefs.AppPreferences

class PreviewYoutubeClickListener(private val fragment: PreviewYoutubeFragment, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Only 0 and 1 are matched; any other value, even an unexpected one, falls into the VLC
        // branch.
        when (index) {
            0 -> {
                fragment.lifecycleScope.launch {
                    if (fragment.findNavController().currentDestination?.label == "search_image_fragment") {
                        if (AppPreferences.get(false, "locale_tier1")) {
                            fragment.findNavController().popBackStack()
                        } else {
                            fragment.showAdsThen {
                                fragment.findNavController().popBackStack()
                            }
                        }
                    } else {
                        if (AppPreferences.get(false, "locale_tier1")) {
                            fragment.requireActivity().finish()
                        } else {
                            fragment.showAdsThen {
                                fragment.requireActivity().finish()
                            }
                        }
                    }
                }
            }
            1 -> {
                val device: Device? = AppPreferences.get("device")
                // devices is null when no device is saved, and openApp receives that null as it
                // is.
                val devices: TypeDevices? = device?.typeDevices
                fragment.lifecycleScope.launch {
                    fragment.openApp(Package.Youtube, devices)
                }
            }
            else -> {
                val device: Device? = AppPreferences.get("device")
                val devices: TypeDevices? = device?.typeDevices
                fragment.lifecycleScope.launch {
                    fragment.openApp(Package.VLC, devices)
                }
            }
        }
    }
}
