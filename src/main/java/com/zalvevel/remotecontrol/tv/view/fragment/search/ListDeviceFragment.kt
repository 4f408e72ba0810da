/*
 * Lists the scanned devices and connects to the one the user taps. A row tap stores the device in
 * selectedDevice and calls connectDevice. connectDevice shows a progress ConnectDialog and passes
 * the device to the activity-scoped view model that matches its typeDevices. Each view model
 * publishes stateConnectTV. listenLiveData routes those states into setStateConnect with a fixed
 * TypeDevices tag. setStateConnect then saves the device on success, opens the password or pairing
 * screen, or turns the dialog to ERROR. selectedDevice and connectDialog are shared across these
 * steps and are read again when each later state arrives.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.search

import app.adapter.DeviceListAdapter
import app.analytics.AnalyticsLogger
import app.databinding.ScreenBindingBase
import androidx.navigation.fragment.NavHostFragment
import navigation.navigateSafe
import prefs.AppPreferences

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.widget.Toast

import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope

import com.pellalia.beta_jsc_lib.ads.InterstitialAdManager
import com.zalvevel.remotecontrol.tv.R
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.utils.ConnectEvent
import com.zalvevel.remotecontrol.tv.utils.StateScanDevices
import com.zalvevel.remotecontrol.tv.utils.TypeInternet
import com.zalvevel.remotecontrol.tv.utils.WrapContentLinearLayoutManager
import com.zalvevel.remotecontrol.tv.view.activity.MainActivity
import com.zalvevel.remotecontrol.tv.view.dialog.ConnectDialog
import com.zalvevel.remotecontrol.tv.view.dialog.ModeDialog
import com.zalvevel.remotecontrol.tv.view.dialog.StateConnect
import com.zalvevel.remotecontrol.tv.view.fragment.base.BaseFragment
import com.zalvevel.remotecontrol.tv.view.fragment.search.connectSuccess as saveConnectedDevice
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

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import net.elvilio.state.ConnectedState
import net.elvilio.state.DisconnectedState
import net.elvilio.state.ErrorConnectState
import net.elvilio.state.LoadingState
import net.elvilio.state.NoClientState
import net.elvilio.state.PairCodeErrorState

class ListDeviceFragment : BaseFragment<ScreenBindingBase>(ScreenBindingBase::inflate) {

    /**
     * activityViewModels scopes these to the activity, so a connection started here keeps running
     * after this fragment's view is destroyed.
     */
    private val samsungViewModel by activityViewModels<SamSungViewModel>()
    private val lgViewModel by activityViewModels<LgViewModel>()
    private val rokuViewModel by activityViewModels<RokuViewModel>()
    val otherConnectViewModel by activityViewModels<OtherConnectViewModel>()
    val otherViewModel by activityViewModels<OtherViewModel>()
    private val fireViewModel by activityViewModels<FireViewModel>()
    val androidViewModel by activityViewModels<AndroidViewModel>()
    private val vizioViewModel by activityViewModels<VizioViewModel>()
    val scanViewModel by activityViewModels<VidaaViewModel>()
    /**
     * The device most recently tapped, starting as an empty Device(). setStateConnect reads its
     * typeDevices and name to choose a branch, and the pair-code retry reconnects to it.
     */
    var selectedDevice: Device = Device()
    /**
     * The progress dialog currently tracked. It is null until the first connect and is replaced on
     * each later one.
     */
    var connectDialog: ConnectDialog? = null
    /**
     * The click lambda records the device before calling connectDevice. Keep that order, because
     * setStateConnect relies on selectedDevice.
     */
    val deviceAdapter: DeviceListAdapter by lazy {
        DeviceListAdapter { device ->
            selectedDevice = device
            connectDevice(this, device)
        }
    }
    /**
     * The delayed ERROR update for DisconnectedState from the SAMSUNG-tagged view model. It is
     * held so that repeated disconnects schedule only one update.
     */
    private var instructionJob: Job? = null

    companion object {
        /**
         * Takes the fragment explicitly so the pair-code retry callback can call it again. The
         * dialog work is posted to Main, while the type dispatch below runs at once, so a view
         * model may start connecting before the dialog is shown.
         */
        fun connectDevice(mFragment: ListDeviceFragment, device: Device) {
            Log.e("TAG:::", "connectDevice: ${device}")
            mFragment.lifecycleScope.launch(Dispatchers.Main) {
                // Dismisses any earlier dialog so that only one progress dialog is tracked.
                mFragment.connectDialog?.dismiss()
                // The connecting (progress) dialog: the state calls below change it.
                mFragment.connectDialog = ConnectDialog(mFragment.requireContext()) { }
                mFragment.connectDialog?.show()
            }

            if (device.typeDevices == TypeDevices.LG) {
                val lgViewModel = mFragment.lgViewModel
                // An existing LG socket is closed first, so tapping the same device again starts a
                // fresh connection.
                if (lgViewModel.socketClient != null) {
                    lgViewModel.disconnect()
                }
                lgViewModel.ready = true
                lgViewModel.initAndConnect(device)
            } else if (device.typeDevices == TypeDevices.SAMSUNG) {
                val samsungViewModel = mFragment.samsungViewModel
                samsungViewModel.ready = true
                samsungViewModel.initAndConnect(device)
            } else if (device.typeDevices == TypeDevices.SAMSUNG_LOWER) {
                // SAMSUNG_LOWER uses otherViewModel, whose states come back tagged SAMSUNG_LOWER.
                mFragment.otherViewModel.initAndConnect(device)
            } else if (device.typeDevices == TypeDevices.FIRE) {
                mFragment.fireViewModel.initAndConnect(device)
            } else if (device.typeDevices == TypeDevices.ANDROID_TV) {
                mFragment.androidViewModel.initAndConnect(device)
            } else if (device.typeDevices == TypeDevices.ROKU) {
                mFragment.rokuViewModel.initAndConnect(device)
            } else if (device.typeDevices == TypeDevices.SONY) {
                // SONY uses otherConnectViewModel, whose states are tagged OTHER. For that reason
                // setStateConnect checks selectedDevice for SONY instead of the tag.
                mFragment.lifecycleScope.launch { mFragment.otherConnectViewModel.initAndConnect(device) }
            } else if (device.typeDevices == TypeDevices.VIDAA) {
                mFragment.lifecycleScope.launch { mFragment.scanViewModel.initAndConnect(device) }
            } else if (device.typeDevices == TypeDevices.VIZIO) {
                mFragment.vizioViewModel.initAndConnect(device)
            } else {
                // Any type not matched above falls through to connectOtherDevice, run in a
                // coroutine.
                mFragment.lifecycleScope.launch { mFragment.connectOtherDevice(device) }
            }
        }

        /**
         * devices is the tag of the view model that emitted the state, which can differ from
         * selectedDevice's type. A null state is ignored. Branches are chosen by equality, so the
         * exact message string matters.
         */
        fun setStateConnect(fragment: ListDeviceFragment, stateConnect: StateConnectTV?, devices: TypeDevices) {
            stateConnect?.let { state ->
                Log.d("setStateConnect", "" + devices + ":::" + state)
                // Success means ConnectedState with null, "V2", "V1" or "FIRE". A ConnectedState
                // with any other text matches no branch and is dropped.
                if (state == ConnectedState(null) || (state == ConnectedState("V2") || state == ConnectedState("V1") || state == ConnectedState("FIRE"))) {
                    if (fragment.selectedDevice.typeDevices == TypeDevices.SONY
                        || fragment.selectedDevice.typeDevices == TypeDevices.ANDROID_TV
                    ) fragment.deviceViewModel.updateDeviceAndroid(fragment.selectedDevice.name)
                    // Every success overwrites this flag, so a later connection that does not
                    // report V1 stores false.
                    AppPreferences.put(state == ConnectedState("V1"), "android_v1")
                    // Picks the saved type. A SONY selection always wins. Under the OTHER tag, V1
                    // or V2 saves as ANDROID_TV and FIRE saves as FIRE; otherwise the tag itself
                    // is used. For example, SONY selected with ConnectedState("V2") tagged OTHER
                    // is saved as SONY.
                    if (fragment.selectedDevice.typeDevices == TypeDevices.SONY) {
                        fragment.connectSuccess(TypeDevices.SONY)
                    } else if (devices == TypeDevices.OTHER && (state == ConnectedState("V2") || state == ConnectedState(
                            "V1"
                        ))
                    ) {
                        fragment.connectSuccess(TypeDevices.ANDROID_TV)
                    } else if (devices == TypeDevices.OTHER && state == ConnectedState(
                            "FIRE"
                        )
                    )
                        fragment.connectSuccess(TypeDevices.FIRE)
                    else {
                        fragment.connectSuccess(devices)
                    }
                    // show_search is cleared here and again in backAction.
                    AppPreferences.put(false, "show_search")
                    // connectSuccess saves on IO first, so the dialog shows SUCCESS until its
                    // later dismissal on Main.
                    fragment.connectDialog?.changeStateDialog(StateConnect.SUCCESS)
                    // connectSuccess then runs backAction(true) for every type: outside tier 1 the
                    // device is saved (DeviceSaveActivity) before its remote; tier 1 goes back to
                    // MainActivity.
                } else if (state == LoadingState) {
                    // LoadingState closes the progress dialog and opens the password screen,
                    // passing selectedDevice as the serializable "device" argument.
                    fragment.connectDialog?.dismiss()
                    val bundle = Bundle()
                    bundle.putSerializable("device", fragment.selectedDevice)
                    NavHostFragment.findNavController(fragment).navigateSafe(
                        R.id.action_listDeviceFragment_to_devicePasswordFragment,
                        bundle
                    )
                } else if (state is PairCodeErrorState) {
                    // Messages match exactly. "close code" returns to connectDeviceFragment.
                    // "Wrong authNum!!" adds a toast, then logs and shows the retry dialog like
                    // any other message.
                    when (state) {
                        PairCodeErrorState("close code") -> {
                            // Because inclusive is false, connectDeviceFragment stays on top. If
                            // it is not on the back stack, nothing is popped.
                            NavHostFragment.findNavController(fragment).popBackStack(R.id.connectDeviceFragment, false)
                        }

                        PairCodeErrorState("Wrong authNum!!") -> {
                            Toast.makeText(fragment.requireContext(), fragment.getString(R.string.code_is_incorrect), Toast.LENGTH_SHORT).show()
                            AnalyticsLogger.logConnectEvent(
                                ConnectEvent.CODE_ERROR,
                                fragment.selectedDevice
                            )
                            fragment.showDialogPairCodeInvalidate()
                        }

                        else -> {
                            AnalyticsLogger.logConnectEvent(
                                ConnectEvent.CODE_ERROR,
                                fragment.selectedDevice
                            )
                            fragment.showDialogPairCodeInvalidate()
                        }
                    }
                } else if (state == NoClientState) {
                    // Only ANDROID_TV and SONY selections react to NoClientState. The stored
                    // record is looked up by name, and its isAndroidV1 is passed as "version". If
                    // no record is found, nothing navigates.
                    if (fragment.selectedDevice.typeDevices == TypeDevices.ANDROID_TV || fragment.selectedDevice.typeDevices == TypeDevices.SONY) {
                        fragment.lifecycleScope.launch {
                            fragment.deviceViewModel.getDeviceByName(fragment.selectedDevice.name ?: "")?.
                            let {
                                withContext(Dispatchers.Main) {
                                    NavHostFragment.findNavController(fragment).navigateSafe(
                                        R.id.action_listDeviceFragment_to_connectDeviceFragment,
                                        bundleOf("device" to fragment.selectedDevice, "version" to it.isAndroidV1)
                                    )
                                }
                            }
                        }
                    }
                } else if (state is ErrorConnectState) {
                    // After CONNECT_FAIL is logged, a SAMSUNG failure retries through
                    // otherViewModel. A FIRE failure offers a ModeDialog whose action reconnects
                    // through fireViewModel.
                    AnalyticsLogger.logConnectEvent(
                        ConnectEvent.CONNECT_FAIL,
                        fragment.selectedDevice
                    )
                    if (fragment.selectedDevice.typeDevices == TypeDevices.SAMSUNG) fragment.otherViewModel.initAndConnect(
                        fragment.selectedDevice
                    )
                    else if (fragment.selectedDevice.typeDevices == TypeDevices.FIRE) ModeDialog(
                        0,
                        { fragment.fireViewModel.initAndConnect(fragment.selectedDevice) },
                        fragment.requireContext()
                    ).show()
                    // The null check happens only when scheduling. The delayed ?. reads the field
                    // 500 ms later and acts on whichever dialog is current then. The ERROR update
                    // is scheduled even while a SAMSUNG retry runs.
                    if (fragment.connectDialog != null) fragment.lifecycleScope.launch {
                        delay(
                            500
                        ); fragment.connectDialog?.changeStateDialog(
                        StateConnect.ERROR
                    )
                    }
                } else if (state == DisconnectedState && devices == TypeDevices.SAMSUNG) {
                    // Only one pending Samsung instruction check at a time
                    if (fragment.instructionJob?.isActive != true)
                        // For example, two DisconnectedState values 200 ms apart produce a single
                        // ERROR update, 500 ms after the first. DisconnectedState under any other
                        // tag is ignored.
                        fragment.instructionJob = fragment.lifecycleScope.launch {
                            delay(500)
                            fragment.connectDialog?.changeStateDialog(StateConnect.ERROR)
                        }
                }
            }
        }
    }

    /**
     * isSetupSs is true after a successful connect and false for back, close and system back.
     * Dismissal is posted, while show_search is cleared at once. If the fragment is no longer
     * added, nothing navigates.
     */
    fun backAction(isSetupSs: Boolean) {
        lifecycleScope.launch {
            connectDialog?.dismiss()
        }
        AppPreferences.put(false, "show_search")
        if (!isAdded) return
        val mLocaleTire1: Boolean = AppPreferences.get(false, "locale_tier1")
        // With locale_tier1 set, success goes to homeFragment after showAdsThen, and back opens
        // MainActivity directly. Otherwise, success runs BackActionOpenDeviceSave after
        // showAdsThen, and back returns to home before opening mainFragment.
        if (mLocaleTire1) {
            if (isSetupSs) showAdsThen {
                NavHostFragment.findNavController(this)
                    .navigateSafe(R.id.action_listDeviceFragment_to_homeFragment, Bundle())
            }
            else openActivity(MainActivity::class.java, false)
        } else {
            if (isSetupSs) showAdsThen {
                // BackActionOpenDeviceSave(this) yields a callable that is invoked immediately.
                BackActionOpenDeviceSave(this)()
            }
            else showAdsThen {
                // Pops down to homeFragment, keeping it, so mainFragment opens directly above
                // home.
                NavHostFragment.findNavController(this).popBackStack(R.id.homeFragment, false)
                NavHostFragment.findNavController(this)
                    .navigateSafe(R.id.action_homeFragment_to_mainFragment, Bundle())
            }
        }
    }

    /**
     * Private, so the companion reaches it through the fragment instance. backAction starts only
     * after saveConnectedDevice has returned on IO.
     */
    private fun connectSuccess(devices: TypeDevices) {
        lifecycleScope.launch(Dispatchers.IO) {
            // ConnectSuccess.kt stores the device (token, theme, type) and marks it connected.
            saveConnectedDevice(devices)
            // The dialog and navigation are touched on Main. backAction then leaves this screen.
            withContext(Dispatchers.Main) {
                connectDialog?.dismiss()
                backAction(true)
            }
        }
    }

    /**
     * Shared by swipe-to-refresh and btnReload. It returns to connectDeviceFragment if that screen
     * is on the stack, then logs and clears the stored devices.
     */
    private fun reloadScan() {
        NavHostFragment.findNavController(this).popBackStack(R.id.connectDeviceFragment, false)
        AnalyticsLogger.logScanDevices(StateScanDevices.RELOAD)
        // Pulling to refresh clears every stored device. RELOAD is logged here for every caller.
        deviceViewModel.deleteAllDevices()
    }

    /**
     * Returns to connectDeviceFragment and disconnects the LG view model whatever the device type.
     * It then shows a ConnectDialog for selectedDevice whose callback runs connectDevice again.
     */
    private fun showDialogPairCodeInvalidate() {
        NavHostFragment.findNavController(this).popBackStack(R.id.connectDeviceFragment, false)
        lgViewModel.disconnect()
        ConnectDialog(
            requireContext(),
            selectedDevice
        ) { connectDevice(this, selectedDevice) }.show()
    }

    /**
     * The native ad is reloaded on every resume, using the id stored under id_ads_search.
     */
    override fun onResume() {
        super.onResume()
        InterstitialAdManager.loadNativeWithDefaults(
            binding.templateView,
            AppPreferences.get("", "id_ads_search")
        )
    }

    override fun initViews() {
        binding.viewModel = deviceViewModel
        binding.itemList.apply {
            setHasFixedSize(true)
            layoutManager = WrapContentLinearLayoutManager(requireActivity())
            // showHeader is assigned deviceViewModel.loadingState once, when the adapter is
            // attached.
            adapter = deviceAdapter.apply {
                showHeader = deviceViewModel.loadingState
            }
        }
    }

    /**
     * Offsets both back buttons by the status bar height and the root view by the navigation bar
     * height.
     */
    override fun initListeners() {
        addStatusBarMargin(binding.panelBinding.imgBack)
        addStatusBarMargin(binding.toolbarBinding.header.imgBack)
        addNavBarMargin(binding.viewRoot)
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(R.color.searching)
    }

    override fun initData2() {
        binding.refreshLayout.setOnRefreshListener {
            reloadScan()
        }
    }

    /**
     * Every observer is tied to viewLifecycleOwner. Recreating the view registers them again, and
     * LiveData redelivers each current value, including the last stateConnectTV.
     */
    override fun listenLiveData() {
        // ListenLiveData.kt: the found devices are collected into the list while resumed.
        viewLifecycleOwner.lifecycleScope.launch { listenLiveData(this) }
        // wifiName is collected on IO, and each value is switched to Main before it is written to
        // the TextView.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            deviceViewModel.wifiName.collect {
                withContext(Dispatchers.Main) {
                    binding.toolbarBinding.txtWifi.text = it
                }
            }
        }
        // The empty observer only keeps listDeviceVisible active while the view exists.
        deviceViewModel.listDeviceVisible.observe(viewLifecycleOwner) { }
        // Each tag below tells setStateConnect which view model emitted the state.
        samsungViewModel.stateConnectTV.observe(viewLifecycleOwner) { setStateConnect(this, it, TypeDevices.SAMSUNG) }
        androidViewModel.stateConnectTV.observe(viewLifecycleOwner) {
            setStateConnect(
                this,
                it,
                TypeDevices.ANDROID_TV
            )
        }
        lgViewModel.stateConnectTV.observe(viewLifecycleOwner) {
            setStateConnect(
                this,
                it,
                TypeDevices.LG
            )
        }
        scanViewModel.stateConnectTV.observe(viewLifecycleOwner) {
            setStateConnect(
                this,
                it,
                TypeDevices.VIDAA
            )
        }
        rokuViewModel.stateConnectTV.observe(viewLifecycleOwner) {
            setStateConnect(
                this,
                it,
                TypeDevices.ROKU
            )
        }
        otherConnectViewModel.stateConnectTV.observe(viewLifecycleOwner) {
            setStateConnect(
                this, it,
                TypeDevices.OTHER
            )
        }
        otherViewModel.stateConnectTV.observe(viewLifecycleOwner) {
            setStateConnect(
                this, it,
                TypeDevices.SAMSUNG_LOWER
            )
        }
        fireViewModel.stateConnectTV.observe(viewLifecycleOwner) {
            setStateConnect(
                this, it,
                TypeDevices.FIRE
            )
        }
        vizioViewModel.stateConnectTV.observe(viewLifecycleOwner) {
            setStateConnect(
                this,
                it,
                TypeDevices.VIZIO
            )
        }
        deviceViewModel.stateWifi.observe(viewLifecycleOwner) {
            // The network error view shows whenever there is no network.
            binding.viewErrorNetwork.isVisible = it == TypeInternet.NO_INTERNET
        }
        deviceViewModel.checkScanState.observe(viewLifecycleOwner) {
            binding.refreshLayout.isRefreshing = it
        }
        // Every showTipsFire value opens a new ModeDialog with an empty action.
        fireViewModel.showTipsFire.observe(viewLifecycleOwner) {
            val dialog = ModeDialog(
                1,
                { },
                requireContext()
            )
            dialog.show()
        }
    }

    /**
     * Back arrow, close button and system back all call backAction(false). The system callback is
     * removed together with the view lifecycle.
     */
    override fun listener() {
        binding.panelBinding.btnReload.setOnClickListener {
            reloadScan()
        }
        binding.panelBinding.imgBack.setOnClickListener {
            backAction(false)
        }
        binding.toolbarBinding.txtWifi.setOnClickListener {
            // Opens the system Wi-Fi settings so the network shown in txtWifi can be changed.
            startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
        }
        binding.toolbarBinding.btnClose.setOnClickListener { backAction(false) }
        // The title and subtitle each open a ConnectDialog for an empty Device() with an empty
        // callback.
        binding.titleText.setOnClickListener {
            ConnectDialog(requireContext(), Device()) { }.show()
        }
        binding.subtitleText.setOnClickListener {
            ConnectDialog(requireContext(), Device()) { }.show()
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { backAction(false) }
    }
}
