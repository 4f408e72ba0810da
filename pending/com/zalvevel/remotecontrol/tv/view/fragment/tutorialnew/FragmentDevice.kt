/*
 * Shows a device list during the tutorial, starts a connection through the view model that matches
 * the chosen device's kind, and reacts to each view model's connection state. A tap in the adapter
 * or a value from mainViewModel.deviceSelected goes to connectDevice, which stores the device,
 * returns to this destination and calls one view model. Each view model's stateConnect then feeds
 * setStateConnect, which shows or dismisses the loading dialog, saves preferences or navigates
 * onward. The device field is the state the two halves share: setStateConnect decides its branches
 * from the last device passed to connectDevice.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.tutorialnew

import app.analytics.AnalyticsLogger
import analytics.FirebaseProvider
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.zalvevel.remotecontrol.tv.R
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.utils.ConnectEvent
import com.zalvevel.remotecontrol.tv.utils.WrapContentLinearLayoutManager
import com.zalvevel.remotecontrol.tv.utils.isAndroidTV
import com.zalvevel.remotecontrol.tv.utils.isFireTV
import com.zalvevel.remotecontrol.tv.utils.isLg
import com.zalvevel.remotecontrol.tv.utils.isOtherConnect
import com.zalvevel.remotecontrol.tv.utils.isOtt
import com.zalvevel.remotecontrol.tv.utils.isRokuTV
import com.zalvevel.remotecontrol.tv.utils.isSamsung
import com.zalvevel.remotecontrol.tv.utils.isSony
import com.zalvevel.remotecontrol.tv.utils.isVizio
import com.zalvevel.remotecontrol.tv.view.dialog.LoadingDialog
import com.zalvevel.remotecontrol.tv.view.fragment.base.BaseFragment
import com.zalvevel.remotecontrol.tv.viewmodel.AndroidViewModel
import com.zalvevel.remotecontrol.tv.viewmodel.ConnectViewModel
import com.zalvevel.remotecontrol.tv.viewmodel.FireViewModel
import com.zalvevel.remotecontrol.tv.viewmodel.LgViewModel
import com.zalvevel.remotecontrol.tv.viewmodel.OtherConnectViewModel
import com.zalvevel.remotecontrol.tv.viewmodel.OtherViewModel
import com.zalvevel.remotecontrol.tv.viewmodel.RokuViewModel
import com.zalvevel.remotecontrol.tv.viewmodel.SamSungViewModel
import com.zalvevel.remotecontrol.tv.viewmodel.VizioViewModel
import com.zalvevel.remotecontrol.tv.viewmodel.base.StateConnectTV
import prefs.AppPreferences
import databinding.FragmentDeviceBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import state.StateConnectFailed
import state.StateConnected
import state.StateConnecting
import state.StateDisconnected
import state.StateTimeout
import state.VersionState
import tutorial.DeviceNavAction
import tutorial.DeviceTutorialAdapter
import java.util.Locale

class FragmentDevice : BaseFragment<FragmentDeviceBinding>(FragmentDeviceBinding::inflate) {
    /**
     * Scoped to the hosting activity through activityViewModels, so these instances and their
     * connection state outlive this fragment's view.
     */
    private val samSungViewModel: SamSungViewModel by activityViewModels()
    private val lgViewModel: LgViewModel by activityViewModels()
    private val rokuViewModel: RokuViewModel by activityViewModels()
    private val otherConnectViewModel: OtherConnectViewModel by activityViewModels()
    private val otherViewModel: OtherViewModel by activityViewModels()
    private val fireViewModel: FireViewModel by activityViewModels()
    private val androidViewModel: AndroidViewModel by activityViewModels()
    private val vizioViewModel: VizioViewModel by activityViewModels()
    private val connectViewModel: ConnectViewModel by activityViewModels()

    /**
     * Every use goes through ?., so while no dialog is assigned the show and dismiss calls in
     * setStateConnect do nothing.
     */
    var dialog: LoadingDialog? = null
    /**
     * Built on first access, in initView; each item callback from the adapter goes straight to
     * connectDevice.
     */
    private val deviceTTAdapter by lazy { DeviceTutorialAdapter { connectDevice(it) } }
    /**
     * Starts as a default Device(), so state events that arrive before any selection are judged
     * against that default's typeDevices.
     */
    var device : Device = Device()

    override fun initViewModel() {
        lifecycleScope.launch(Dispatchers.IO) {
        }
    }

    override fun initData() {

    }

    override fun initView() {
        val bundle = Bundle()
        val firebaseAnalytics = FirebaseProvider.firebaseAnalytics
        if (firebaseAnalytics != null) {
            firebaseAnalytics.a(bundle, "show_device_tutorial".lowercase(Locale.ROOT))
        }
        Log.d("LogEventUtils", "show_device_tutorial".lowercase(Locale.ROOT))

        binding.btnBack.animate().alpha(1f)
        setupTextView(binding.textView172)
        // The list uses a fixed size and the wrap-content layout manager, and shows the lazily
        // built adapter.
        binding.rvDevice.apply {
            setHasFixedSize(true)
            layoutManager = WrapContentLinearLayoutManager(requireContext())
            adapter = deviceTTAdapter
        }
    }


    /**
     * Each observer is bound to viewLifecycleOwner, so it is removed when the view is destroyed
     * and re-added when the view is recreated. The Samsung observer tags events with the current
     * device's type, and the rest use a fixed TypeDevices value. That tag reaches the log line in
     * setStateConnect, but the branches there read the device field.
     */
    override fun listenLiveData() {
        lifecycleScope.launch(Dispatchers.IO) {
        }
        samSungViewModel.stateConnect.observe(viewLifecycleOwner) { state ->
            setStateConnect(state, device.typeDevices)
        }
        androidViewModel.stateConnect.observe(viewLifecycleOwner) { state ->
            setStateConnect(state, TypeDevices.ANDROID_TV)
        }
        lgViewModel.stateConnect.observe(viewLifecycleOwner) { state ->
            setStateConnect(state, TypeDevices.LG)
        }
        connectViewModel.stateConnect.observe(viewLifecycleOwner) { state ->
            setStateConnect(state, TypeDevices.SONY)
        }
        rokuViewModel.stateConnect.observe(viewLifecycleOwner) { state ->
            setStateConnect(state, TypeDevices.ROKU)
        }
        otherConnectViewModel.stateConnect.observe(viewLifecycleOwner) { state ->
            setStateConnect(state, TypeDevices.SONY)
        }
        otherViewModel.stateConnect.observe(viewLifecycleOwner) { state ->
            setStateConnect(state, TypeDevices.SAMSUNG_LOWER)
        }
        // Observes with viewLifecycleOwner, like the other device view models.
        fireViewModel.stateConnect.observe(viewLifecycleOwner) { state ->
            setStateConnect(state, TypeDevices.FIRE)
        }
        vizioViewModel.stateConnect.observe(viewLifecycleOwner) { state ->
            setStateConnect(state, TypeDevices.VIZIO)
        }
        // A device chosen elsewhere through the shared main view model takes the same path as a
        // tap in the list; null values are skipped.
        mainViewModel.deviceSelected.observe(viewLifecycleOwner) { t ->
            t?.let {
                connectDevice(it)
            }
        }

    }

    /**
     * A null device shows a toast and returns before the device field changes, so later state
     * events still refer to the previous device.
     */
    private fun connectDevice(device: Device?) {
        Log.e("TAG:::", "connectDevice: $device")
        if (device == null){
            Toast.makeText(requireContext(), "select device", Toast.LENGTH_SHORT).show()
            return
        }
        // Assigned before any connectTV call, so state events from that call are matched against
        // this device.
        this.device = device
        // Dispatchers.Main queues the pop instead of running it inline, so it runs after the
        // connection request below has been issued.
        lifecycleScope.launch(Dispatchers.Main) {
            popBackToDevice()
        }
        when {
            device.isLg -> {
                lgViewModel.connectTV(device)
                // Only the LG and Samsung view models get isConnectRequested, and it is set after
                // connectTV returns.
                lgViewModel.isConnectRequested = true
            }
            device.isSamsung -> {
                samSungViewModel.connectTV(device)
                samSungViewModel.isConnectRequested = true
            }
            device.isOtt -> otherViewModel.connectTV(device)
            device.isFireTV -> fireViewModel.connectTV(device)
            device.isAndroidTV -> androidViewModel.connectTV(device)
            device.isRokuTV -> rokuViewModel.connectTV(device)
            // Runs inside lifecycleScope, so the call is cancelled if the fragment's lifecycle
            // ends while it is still running.
            device.isSony -> lifecycleScope.launch {
                connectViewModel.connectTV(device)
            }
            device.isOtherConnect -> lifecycleScope.launch {
                otherConnectViewModel.connectTV(device)
            }
            device.isVizio -> vizioViewModel.connectTV(device)
            else -> lifecycleScope.launch {
                otherConnectViewModel.connectTV(device)
            }
        }
    }

    /**
     * Moves from an IO coroutine to Main before navigating, because navigation has to run on the
     * main thread.
     */
    private fun connectSuccess(typeDevices: TypeDevices) {
        lifecycleScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                navigateNext()
            }
        }
    }

    /**
     * Navigates only while the current destination is fragmentDevice, so a second call after the
     * move has happened does nothing. Any exception is logged and swallowed, which leaves the user
     * on this screen.
     */
    private fun navigateNext() {
        try {
            val navController = findNavController()
            val currentDestination = navController.currentDestination
            if (currentDestination != null && currentDestination.id == R.id.fragmentDevice) {
                // The action is given as a raw numeric id, not as a generated R constant.
                navController.navigate(ActionOnlyNavDirections(2131361875))
            }
        } catch (e: IllegalArgumentException) {
            Log.e("NavigationError", "Destination not found: ${e.message}")
        } catch (e: IllegalStateException) {
            Log.e("NavigationError", "Navigation error: ${e.message}")
        } catch (e: Exception) {
            Log.e("NavigationError", "Unexpected error: ${e.message}")
        }
    }

    fun popBackToDevice() {
        // With inclusive set to false, this pops every destination above fragmentDevice and keeps
        // fragmentDevice itself. If fragmentDevice is not on the back stack, nothing is popped.
        findNavController().popBackStack(R.id.fragmentDevice, false)
    }

    override fun initListener() {
        binding.btnNext.setOnClickListener {
            navigateNext()
        }
        binding.btnBack.setOnClickListener {
            popBackToDevice()
        }
    }

    /**
     * Null states are ignored. A state that matches no branch, such as a timeout for an LG device,
     * is only logged.
     */
    private fun setStateConnect(stateDevice: StateConnectTV?, typeDevices: TypeDevices) {
        if (stateDevice == null) return
        Log.d("setStateConnect", "$typeDevices:::$stateDevice")
        when {
            // Matches by equality against four VersionState values. Any of them counts as a
            // successful connection and leads to connectSuccess.
            stateDevice == VersionState(null) || stateDevice == VersionState("V2") ||
                stateDevice == VersionState("V1") || stateDevice == VersionState("FIRE") -> {

                if (device.typeDevices == TypeDevices.SONY || device.typeDevices == TypeDevices.ANDROID_TV) {
                    // The device name is saved only when the stored device is Sony or Android TV,
                    // whichever view model reported the version.
                    mainViewModel.saveDeviceName(device.name)
                }

                // Remember whether the reported version is V1
                AppPreferences.put(stateDevice == VersionState("V1"), "android_v1")

                lifecycleScope.launch {
                    connectSuccess(typeDevices)
                }
            }
            // Dismisses the dialog first and then navigates with DeviceNavAction carrying the
            // current device. The destination check stops a repeated StateConnected from
            // navigating twice.
            stateDevice == StateConnected -> {
                try {
                    dialog?.dismiss()
                    val navController = findNavController()
                    val currentDestination = navController.currentDestination

                    if (currentDestination != null &&
                        currentDestination.id == R.id.fragmentDevice) {
                        navController.navigate(DeviceNavAction(device))
                    }

                } catch (e: IllegalArgumentException) {
                    Log.e("NavigationError", "Destination not found: ${e.message}")
                } catch (e: IllegalStateException) {
                    Log.e("NavigationError", "Navigation error: ${e.message}")
                } catch (e: Exception) {
                    Log.e("NavigationError", "Unexpected error: ${e.message}")
                }
            }

            // Popping back first brings this fragment to the top before the loading dialog is
            // shown.
            stateDevice is StateConnecting -> {
                popBackToDevice()
                lifecycleScope.launch {
                    dialog?.show()
                }
            }
            stateDevice == StateDisconnected -> {
                // Only Sony and Android TV devices have the dialog dismissed on disconnect. For
                // other types the dialog stays as it is.
                if (device.typeDevices == TypeDevices.ANDROID_TV || device.typeDevices == TypeDevices.SONY) {
                    lifecycleScope.launch {
                        dialog?.dismiss()
                    }
                }
            }

            stateDevice is StateConnectFailed -> {
                // The failure is logged even when no dialog is showing.
                AnalyticsLogger.logConnectEvent(ConnectEvent.CONNECT_FAIL, device)
                // Skips launching a coroutine when no dialog is assigned.
                if (dialog != null) {
                    lifecycleScope.launch {
                        dialog?.dismiss()
                    }
                }
            }

            // A timeout acts only when the stored device is Samsung or Roku, and then starts the
            // main view model's countdown with 10000L. For every other type a timeout falls
            // through with no action.
            stateDevice == StateTimeout &&
                (device.typeDevices == TypeDevices.SAMSUNG || device.typeDevices == TypeDevices.ROKU) -> {
                mainViewModel.startCountdown(10000L)
            }

        }
    }
}
