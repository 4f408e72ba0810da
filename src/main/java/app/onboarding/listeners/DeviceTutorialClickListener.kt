/*
 * Routes taps on the device tutorial screen. Action 1 goes forward, action 0 shows tips for the
 * stored device's type, and any other number goes back.
 */
package app.onboarding.listeners

import android.view.View
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.view.dialog.faqs.BottomSheetTips
import com.zalvevel.remotecontrol.tv.view.fragment.onboarding.DeviceTutorialFragment
import prefs.AppPreferences

class DeviceTutorialClickListener(val fragment: DeviceTutorialFragment,
                                  val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(action) {
            1 -> fragment.navigateForward()
            0 -> {
                // This falls back to TypeDevices.OTHER whenever the stored device lookup or its
                // typeDevices yields null, for example before any device has been saved.
                val typeDevices: TypeDevices =
                    AppPreferences.get<Device>("device")?.typeDevices
                        ?: TypeDevices.OTHER
                BottomSheetTips(typeDevices).show(fragment.requireActivity().supportFragmentManager, "DeviceTutorialFragment")
            }

            else -> fragment.navigateBack()
        }
    }
}
