/*
 * Handles clicks on the device-list screen. The constructor's type picks the action: rescan, go
 * back, dismiss the spot-device view and record that in preferences, open Wi-Fi settings or
 * refresh devices, or show a tips bottom sheet. Every branch except the last casts the fragment's
 * binding to ScreenBindingBase.
 */
package app.navigation

import android.content.Intent
import android.provider.Settings
import android.view.View
import app.analytics.AnalyticsLogger
import app.databinding.ScreenBindingBase
import com.zalvevel.remotecontrol.tv.R
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.utils.DeviceEvent
import com.zalvevel.remotecontrol.tv.view.dialog.faqs.BottomSheetTips
import com.zalvevel.remotecontrol.tv.view.fragment.search.ListDeviceFragment
import prefs.AppPreferences

/**
 * type is fixed at construction; any value outside 0 to 4 falls through to the tips sheet branch.
 */
class FragmentClickListener(val fragment: ListDeviceFragment, val type: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                (fragment.getBinding() as ScreenBindingBase).setVisible(false)
                fragment.reloadScan()
                (fragment.getBinding() as ScreenBindingBase).refreshLayout.isRefreshing = false
            }

            1 -> {
                fragment.backAction(false)
            }

            // Types 2 and 3 run identical steps: hide the spot-device view and store true under
            // "show_spot_device".
            2 -> {
                (fragment.getBinding() as ScreenBindingBase).hideSpotDevice()
                AppPreferences.put(true, "show_spot_device")
            }

            3 -> {
                (fragment.getBinding() as ScreenBindingBase).hideSpotDevice()
                AppPreferences.put(true, "show_spot_device")
            }

            4 -> {
                // The current title text decides the action. If it equals the Wi-Fi access string,
                // the system Wi-Fi settings open; otherwise the layout is hidden, the view model
                // refreshes devices and a reload event is logged.
                if ((fragment.getBinding() as ScreenBindingBase).titleText.text == fragment.getString(R.string.scanner_access_wifi)) {
                    fragment.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
                } else {
                    (fragment.getBinding() as ScreenBindingBase).setVisible(false)
                    fragment.getDeviceViewModel().refreshDevices()
                    AnalyticsLogger.logDeviceEvent(DeviceEvent.RELOAD_DEVICE, fragment.selectedDevice)

                }
            }

            else -> {
                // The stored "device" may be absent, so the type falls back to TypeDevices.OTHER
                // and the sheet always gets a type.
                val device = AppPreferences.get("device") as Device?
                val typeDevice = device?.typeDevices ?: TypeDevices.OTHER
                BottomSheetTips(typeDevice).show(fragment.requireActivity().supportFragmentManager, "ListDeviceFragment")
                AnalyticsLogger.logDeviceEvent(DeviceEvent.TAP_YOU_CANNOT_FIND_TV, null)
            }
        }
    }
}
