/*
 * Lists devices from a paged source and connects the one the user taps, driving a ConnectDialog
 * through each connection state. A tapped row goes to connectDevice, which stores the device in
 * `device`, opens a fresh dialog in `stateDialog` and starts initAndConnect on the view model for
 * that device type. Each of the nine activity-scoped view models is observed, and every state it
 * reports reaches setStateConnect tagged with a TypeDevices value. setStateConnect reads both
 * shared fields, so a state is handled against whichever device was passed to connectDevice last.
 * On a connected state, connectSuccess saves the device on IO and then navigates forward on Main.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.onboarding

import android.util.Log
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.paging.map
import androidx.navigation.fragment.findNavController
import com.zalvevel.remotecontrol.tv.R
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.utils.ConnectEvent
import com.zalvevel.remotecontrol.tv.utils.WrapContentLinearLayoutManager
import com.zalvevel.remotecontrol.tv.view.dialog.ConnectDialog
import com.zalvevel.remotecontrol.tv.view.dialog.StateConnect
import com.zalvevel.remotecontrol.tv.view.fragment.base.BaseFragment
import com.zalvevel.remotecontrol.tv.viewmodel.AndroidViewModel
import com.zalvevel.remotecontrol.tv.viewmodel.FireViewModel
import com.zalvevel.remotecontrol.tv.viewmodel.LgViewModel
import com.zalvevel.remotecontrol.tv.viewmodel.OtherConnectViewModel
import com.zalvevel.remotecontrol.tv.viewmodel.OtherViewModel
import com.zalvevel.remotecontrol.tv.viewmodel.RokuViewModel
import com.zalvevel.remotecontrol.tv.viewmodel.SamSungViewModel
import com.zalvevel.remotecontrol.tv.viewmodel.VidaaViewModel
import com.zalvevel.remotecontrol.tv.viewmodel.VizioViewModel
import com.zalvevel.remotecontrol.tv.viewmodel.base.StateConnectTV
import app.adapter.DeviceAdapter
import app.analytics.AnalyticsLogger
import app.databinding.BaseChannelCardBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.onboarding.listeners.ActionToInputCodeDialog
import app.onboarding.listeners.DeviceTutorialClickListener
import prefs.AppPreferences
import com.zalvevel.remotecontrol.tv.view.fragment.onboarding.connectSuccess as saveConnectedDevice
import net.elvilio.state.ConnectedState
import net.elvilio.state.DisconnectedState
import net.elvilio.state.ErrorConnectState
import net.elvilio.state.LoadingState
import net.elvilio.state.NoClientState
import net.elvilio.state.PairCodeErrorState

class DeviceTutorialFragment :
    BaseFragment<BaseChannelCardBinding>(BaseChannelCardBinding::inflate) {
    private val samsungViewModel: SamSungViewModel by activityViewModels()
    private val lgViewModel: LgViewModel by activityViewModels()
    private val rokuViewModel: RokuViewModel by activityViewModels()
    /**
     * Connects SONY devices and any type that connectDevice does not match, and its states are
     * tagged OTHER.
     */
    private val otherConnectViewModel: OtherConnectViewModel by activityViewModels()
    /**
     * Connects SAMSUNG_LOWER devices, and its states are tagged with that type.
     */
    private val otherViewModel: OtherViewModel by activityViewModels()
    private val fireViewModel: FireViewModel by activityViewModels()
    private val androidViewModel: AndroidViewModel by activityViewModels()
    private val vizioViewModel: VizioViewModel by activityViewModels()
    /**
     * Connects VIDAA devices, and its states are tagged VIDAA.
     */
    private val miscViewModel: VidaaViewModel by activityViewModels()

    /**
     * Holds the dialog for the current attempt and stays null until the first connect.
     * setStateConnect updates or dismisses it, so each new dialog must replace this reference.
     */
    private var stateDialog: ConnectDialog? = null
    /**
     * Holds the last device handed to connectDevice. setStateConnect branches on its type, not
     * only on the tag of the state's source.
     */
    var device: Device = Device()

    /**
     * Each row click passes this fragment and the clicked row (possibly null) to connectDevice.
     */
    private val deviceAdapter: DeviceAdapter by lazy {
        DeviceAdapter { connectDevice(this, it) }
    }

    /**
     * Saving runs on IO and navigation switches back to Main, because the NavController must be
     * used from the main thread.
     */
    fun connectSuccess(devices: TypeDevices) {
        lifecycleScope.launch(Dispatchers.IO) {
            // ConnectSuccess.kt stores the device (token, theme, type) and marks it connected.
            saveConnectedDevice(devices)
            withContext(Dispatchers.Main) {
                navigateForward()
            }
        }
    }

    fun navigateBack() {
        // With inclusive false this pops only the entries above deviceTutorialFragment, leaving
        // this screen on top.
        findNavController().popBackStack(R.id.deviceTutorialFragment, false)
    }

    fun navigateForward() {
        try {
            // This skips navigation once the fragment is detached or leaving. The catch swallows
            // any exception, for example when the current destination has no such action.
            if (isAdded && !isRemoving) {
                findNavController().navigate(
                    ActionOnlyNavDirections(R.id.action_homeFragment_to_helpResetFragment)
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * This returns to this screen and calls disconnect on lgViewModel, whatever the device type,
     * before a fresh dialog is opened.
     */
    fun showPairCodeInvalid() {
        navigateBack()
        lgViewModel.disconnect()
        // The earlier dialog is closed and this one is kept in stateDialog, so later state
        // updates change or dismiss it.
        stateDialog?.dismiss()
        // Unlike the dialog in connectDevice, this one is built with the current device.
        stateDialog = ConnectDialog(requireContext(), device) { navigateForward() }.also { it.show() }
    }

    override fun initViews() = Unit

    override fun initListeners() {
        with(binding) {
            addStatusBarMargin(refresh)
            addStatusBarMargin(textView108)
            // The fixed size and the wrap-content layout manager let the paged adapter below fill
            // the list.
            rvDevice.apply {
                setHasFixedSize(true)
                layoutManager = WrapContentLinearLayoutManager(requireContext())
                adapter = deviceAdapter
            }
        }
    }

    override fun initData2() {
        // This refreshes the device data on IO with the flag false.
        lifecycleScope.launch(Dispatchers.IO) {
            deviceViewModel.updateNewDevices(false)
        }
    }

    override fun initObservers() {
        // Collection lives in the view's lifecycle scope, and collectLatest drops an unfinished
        // submitData when newer paging data arrives. Every row is cast to Device, so a row of any
        // other type throws.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) { deviceViewModel.listDeviceTutorial().collectLatest { deviceAdapter.submitData(it.map { row -> row as Device }) } }
        // Each observer tags states with the type its source stands for. For example,
        // otherViewModel states arrive as SAMSUNG_LOWER and otherConnectViewModel states arrive as
        // OTHER.
        samsungViewModel.stateConnectTV.observe(viewLifecycleOwner) {
            setStateConnect(this, it, TypeDevices.SAMSUNG)
        }
        androidViewModel.stateConnectTV.observe(viewLifecycleOwner) {
            setStateConnect(this, it, TypeDevices.ANDROID_TV)
        }
        lgViewModel.stateConnectTV.observe(viewLifecycleOwner) {
            setStateConnect(this, it, TypeDevices.LG)
        }
        miscViewModel.stateConnectTV.observe(viewLifecycleOwner) {
            setStateConnect(this, it, TypeDevices.VIDAA)
        }
        rokuViewModel.stateConnectTV.observe(viewLifecycleOwner) {
            setStateConnect(this, it, TypeDevices.ROKU)
        }
        otherConnectViewModel.stateConnectTV.observe(viewLifecycleOwner) {
            setStateConnect(this, it, TypeDevices.OTHER)
        }
        otherViewModel.stateConnectTV.observe(viewLifecycleOwner) {
            setStateConnect(this, it, TypeDevices.SAMSUNG_LOWER)
        }
        fireViewModel.stateConnectTV.observe(viewLifecycleOwner) {
            setStateConnect(this, it, TypeDevices.FIRE)
        }
        vizioViewModel.stateConnectTV.observe(viewLifecycleOwner) {
            setStateConnect(this, it, TypeDevices.VIZIO)
        }
        // The empty observer still keeps listDeviceVisible active while the view is started.
        deviceViewModel.listDeviceVisible.observe(viewLifecycleOwner) { }
    }

    override fun initAdapters() {
        // The second argument picks the action: refresh uses 0, next uses 1 and back uses 2. The
        // search bar also passes 0, to a different listener type.
        binding.refresh.setOnClickListener(DeviceTutorialClickListener(this, 0))
        binding.searchBar.setOnClickListener(TutorialClickListener(this, 0))
        binding.btnNext.setOnClickListener(DeviceTutorialClickListener(this, 1))
        binding.ivBack.setOnClickListener(DeviceTutorialClickListener(this, 2))
    }

    companion object {
        @JvmStatic
        fun connectDevice(fragment: DeviceTutorialFragment, device: Device?) {
            Log.e("TAG:::", "connectDevice: $device")
            // A null row only shows a toast, and no dialog or connection starts.
            if (device == null) {
                Toast.makeText(fragment.requireContext(), "select device", Toast.LENGTH_SHORT)
                    .show()
                return
            }
            fragment.device = device
            // Dispatchers.Main posts the block instead of running it inline, so the initAndConnect
            // calls below start before the new dialog is assigned to stateDialog.
            fragment.lifecycleScope.launch(Dispatchers.Main) {
                fragment.stateDialog?.dismiss()
                fragment.stateDialog = ConnectDialog(fragment.requireContext()) {
                    fragment.navigateForward()
                }.also { it.show() }
            }
            // The device type picks one view model. LG and Samsung also get ready set to true, and
            // SONY, VIDAA and unmatched types are started inside lifecycleScope coroutines.
            if (device.typeDevices == TypeDevices.LG) {
                fragment.lgViewModel.initAndConnect(device)
                fragment.lgViewModel.ready = true
            } else if (device.typeDevices == TypeDevices.SAMSUNG) {
                fragment.samsungViewModel.initAndConnect(device)
                fragment.samsungViewModel.ready = true
            } else if (device.typeDevices == TypeDevices.SAMSUNG_LOWER) {
                fragment.otherViewModel.initAndConnect(device)
            } else if (device.typeDevices == TypeDevices.FIRE) {
                fragment.fireViewModel.initAndConnect(device)
            } else if (device.typeDevices == TypeDevices.ANDROID_TV) {
                fragment.androidViewModel.initAndConnect(device)
            } else if (device.typeDevices == TypeDevices.ROKU) {
                fragment.rokuViewModel.initAndConnect(device)
            } else if (device.typeDevices == TypeDevices.SONY) {
                fragment.lifecycleScope.launch {
                    fragment.otherConnectViewModel.initAndConnect(device)
                }
            } else if (device.typeDevices == TypeDevices.VIDAA) {
                fragment.lifecycleScope.launch {
                    fragment.miscViewModel.initAndConnect(device)
                }
            } else if (device.typeDevices == TypeDevices.VIZIO) {
                fragment.vizioViewModel.initAndConnect(device)
            } else {
                fragment.lifecycleScope.launch {
                    fragment.otherConnectViewModel.initAndConnect(device)
                }
            }
        }

        @JvmStatic
        fun setStateConnect(
            fragment: DeviceTutorialFragment,
            tv: StateConnectTV?,
            devices: TypeDevices
        ) {
            // A null state is ignored.
            if (tv == null) return
            Log.d("setStateConnect", "$devices:::$tv")
            when {
                // Only these four payloads count as connected. The check uses ==, so a
                // ConnectedState with any other payload matches no branch and is ignored.
                tv == ConnectedState(null)
                        || tv == ConnectedState("V2")
                        || tv == ConnectedState("V1")
                        || tv == ConnectedState("FIRE") -> {
                    if (
                        fragment.device.typeDevices == TypeDevices.SONY
                        || fragment.device.typeDevices == TypeDevices.ANDROID_TV
                    ) {
                        // Only SONY and ANDROID_TV devices have their name passed to
                        // updateDeviceAndroid.
                        fragment.deviceViewModel.updateDeviceAndroid(fragment.device.name)
                    }
                    // This stores true only for the "V1" payload, and false for every other
                    // connected payload.
                    AppPreferences.put(tv == ConnectedState("V1"), "android_v1")
                    when {
                        // A SONY current device is saved as SONY, whichever source reported the
                        // state.
                        fragment.device.typeDevices == TypeDevices.SONY -> {
                            fragment.connectSuccess(TypeDevices.SONY)
                        }
                        // The OTHER source is otherConnectViewModel, so the payload decides the
                        // type: V1 or V2 gives ANDROID_TV, FIRE gives FIRE.
                        devices == TypeDevices.OTHER
                                && (tv == ConnectedState("V2")
                                || tv == ConnectedState("V1")) -> {
                            fragment.connectSuccess(TypeDevices.ANDROID_TV)
                        }

                        devices == TypeDevices.OTHER && tv == ConnectedState("FIRE") -> {
                            fragment.connectSuccess(TypeDevices.FIRE)
                        }

                        else -> {
                            // In every other case the source tag is saved. For example,
                            // otherViewModel saves SAMSUNG_LOWER, and an OTHER state with a null
                            // payload saves OTHER.
                            fragment.connectSuccess(devices)
                        }
                    }
                    // After any successful connect, show_search is stored as false.
                    AppPreferences.put(false, "show_search")
                    fragment.stateDialog?.changeStateDialog(StateConnect.SUCCESS)
                    // Only a Samsung connect dismisses the success dialog, after one second. For
                    // other types it stays open until the navigation.
                    if (devices == TypeDevices.SAMSUNG) {
                        fragment.lifecycleScope.launch {
                            delay(1000)
                            fragment.stateDialog?.dismiss()
                        }
                    }
                    val model = fragment.deviceViewModel
                    // This cancels the job that a Samsung or Roku disconnect starts below, so a
                    // reconnect stops the pending action.
                    model.delayedActionJob?.cancel(null)
                    model.delayedActionJob = null
                }

                // A LoadingState closes the dialog and opens code entry for the current device.
                tv == LoadingState -> {
                    fragment.stateDialog?.dismiss()
                    fragment.findNavController().navigate(
                        ActionToInputCodeDialog(fragment.device)
                    )
                }

                tv is PairCodeErrorState -> {
                    // "close code" only returns to this screen. "Wrong authNum!!" also shows a
                    // toast, logs CODE_ERROR and reopens the dialog, and any other message skips
                    // the toast and does the rest.
                    if (tv == PairCodeErrorState("close code")) {
                        fragment.navigateBack()
                    } else if (tv == PairCodeErrorState("Wrong authNum!!")) {
                        Toast.makeText(
                            fragment.requireContext(),
                            fragment.getString(R.string.invalid_code_enter_again),
                            Toast.LENGTH_SHORT
                        ).show()
                        AnalyticsLogger.logConnectEvent(
                            ConnectEvent.CODE_ERROR,
                            fragment.device
                        )
                        fragment.showPairCodeInvalid()
                    } else {
                        AnalyticsLogger.logConnectEvent(
                            ConnectEvent.CODE_ERROR,
                            fragment.device
                        )
                        fragment.showPairCodeInvalid()
                    }
                }

                tv == NoClientState -> {
                    // For ANDROID_TV and SONY, each NoClientState schedules one more connect to
                    // the same device after one second, with a fresh dialog. Other types ignore
                    // this state.
                    if (
                        fragment.device.typeDevices == TypeDevices.ANDROID_TV
                        || fragment.device.typeDevices == TypeDevices.SONY
                    ) {
                        fragment.lifecycleScope.launch {
                            delay(1000)
                            connectDevice(fragment, fragment.device)
                        }
                    }
                }

                tv is ErrorConnectState -> {
                    AnalyticsLogger.logConnectEvent(ConnectEvent.CONNECT_FAIL, fragment.device)
                    // A failure is logged every time, and an open dialog is dismissed after 1.5
                    // seconds.
                    if (fragment.stateDialog != null) {
                        fragment.lifecycleScope.launch {
                            delay(1500)
                            fragment.stateDialog?.dismiss()
                        }
                    }
                }

                // Only Samsung and Roku devices start the 10000 ms delayed action on disconnect.
                // The connected branch cancels it, and any state not matched here does nothing.
                tv == DisconnectedState && (
                        fragment.device.typeDevices == TypeDevices.SAMSUNG
                                || fragment.device.typeDevices == TypeDevices.ROKU
                        ) -> {
                    fragment.deviceViewModel.startDelayedAction(10000L)
                }
            }
        }
    }

}
