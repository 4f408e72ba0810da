/*
 * Routes a click by kind. The cast and device-list kinds run OpenDeviceIrAction after showAdsThen.
 * Any other kind saves the device typed on SaveDeviceFragment. Saving either updates the row named
 * by the deviceSave nav argument and goes back, or builds a new DeviceSave, stores it in the view
 * model and in preferences, logs a SAVE_DEVICE event, and picks the next screen from the "rate"
 * and "check_cast" preferences.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.tier3

import app.analytics.AnalyticsLogger
import app.analytics.UriPaths
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.zalvevel.remotecontrol.tv.R
import com.zalvevel.remotecontrol.tv.model.device.DeviceSave
import com.zalvevel.remotecontrol.tv.model.device.TVBrand
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.view.activity.MainActivity
import com.zalvevel.remotecontrol.tv.view.fragment.base.BaseFragment
import kotlinx.coroutines.launch
import prefs.AppPreferences

// Click handler shared by several tier-3 fragments; [kind] selects the action.
class FragmentClickListener( private val fragment: BaseFragment<*>, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            CAST_DEVICE -> {
            // The fragment must really be a CastTier3Fragment, or the as cast throws
            // ClassCastException.
            val frag = fragment as CastTier3Fragment
            frag.showAdsThen(OpenDeviceIrAction(frag))
        }

            LIST_DEVICE -> {
            val frag = fragment as ListDeviceSaveFragment
            AnalyticsLogger.logShowHome(false, true)
            frag.showAdsThen(OpenDeviceIrAction(frag))
        }

            else -> {
            val frag = fragment as SaveDeviceFragment
            // Only the empty string is refused here, so a name made of spaces passes this check.
            if (frag.binding.searchInput.text.toString().isEmpty()) {
                Toast.makeText(frag.requireContext(), "Device name cannot empty", Toast.LENGTH_SHORT).show()
                return
            }
            // Edit mode: the nav argument carries an existing row, so its id is kept and only the
            // name and location change.
            if (frag.args.deviceSave != null) {
                frag.deviceViewModel.updateDeviceSave(
                    frag.binding.searchInput.text.toString(),
                    frag.getSelectedLocation(),
                    frag.args.deviceSave!!.id
                )
                frag.findNavController().navigateUp()
            } else {
                // The disconnect, insert and navigation run in the fragment's lifecycleScope, so
                // they are cancelled if the fragment is destroyed first.
                frag.lifecycleScope.launch {
                    frag.deviceViewModel.disConnectAllDeviceSave()
                    val device = AnalyticsLogger.getDevice()
                    // For an IR brand (tvBrand set), ip is empty, typeDevice is OTHER, isIR is
                    // true and typeTVBrand is the brand. For a network device (tvBrand null), ip
                    // and typeDevices come from the logged device, defaulting to "" and OTHER, and
                    // typeTVBrand is Other.
                    val deviceSave = DeviceSave(
                        id = 0,
                        name = frag.binding.searchInput.text.toString(),
                        ip = if (frag.tvBrand != null || device == null) "" else device.ip ?: "",
                        token = if (device == null) "" else device.token ?: "",

                        location = frag.getSelectedLocation(),
                        typeDevice = if (frag.tvBrand != null || device == null) TypeDevices.OTHER else device.typeDevices
                            ?: TypeDevices.OTHER,
                        isIR = frag.tvBrand != null,
                        typeTVBrand = frag.tvBrand ?: TVBrand.Other,
                        isConnect = true,
                    )
                    frag.deviceViewModel.insertDeviceSave(deviceSave)
                    AppPreferences.put(deviceSave, "device_save")
                    AppPreferences.put(false, "is_first_open_app")
                    // Clearing "device_ir" keeps a later SaveDeviceFragment from reading this
                    // brand again as its tvBrand.
                    AppPreferences.remove("device_ir")

                    val bundle = Bundle()
                    bundle.putString("STATE_SAVE", "success")
                    Log.d("LogEventUtils", "state_save $bundle")
                    UriPaths.firebaseAnalytics?.logEvent("SAVE_DEVICE", bundle)

                    // Both flags default to false. With "rate" false, the rating screen opens.
                    // With "rate" true and "check_cast" true, the activity finishes and check_cast
                    // is reset; the reset still runs because finish does not return early.
                    // Otherwise MainActivity opens.
                    if (AppPreferences.get<Boolean>( false,"rate")!!) {
                        if (AppPreferences.get<Boolean>( false,"check_cast")!!) {
                            frag.requireActivity().finish()
                            AppPreferences.put(false, "check_cast")
                        } else {
                            frag.openActivity(MainActivity::class.java, true)
                        }

                    } else {
                        frag.findNavController().navigate(
                            R.id.action_saveDeviceFragment_to_rateAppFragment, Bundle()
                        )
                    }
                }
            }
        }
        }
    }

    companion object {
        /**
         * Any kind other than CAST_DEVICE and LIST_DEVICE, not just SAVE_DEVICE, takes the save
         * branch.
         */
        const val CAST_DEVICE = 0
        const val LIST_DEVICE = 1
        const val SAVE_DEVICE = 2
    }
}
