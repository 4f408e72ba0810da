/*
 * Runs the app's main remote-control screen: a pager with a custom bottom navigation, plus one
 * connection view model per TV family, each obtained through viewModels(). selectDeviceTab reads
 * the saved "device" preference, starts that family's view model connecting and binds it to the
 * layout. Every family's stateConnectTV feeds setStateConnect, which mirrors the state into
 * deviceViewModel, clears the loading flag, offers first-run spot guides and hands failures back
 * to the owning view model through routeStateToViewModel. Receivers and callbacks added in
 * initData, listenLiveData and checkUpdate are removed in onDestroy. onResume reconnects the saved
 * device and onStop disconnects some device types.
 */
package com.zalvevel.remotecontrol.tv.view.activity

import app.analytics.AnalyticsLogger
import android.app.Application
import android.content.Intent
import android.content.IntentFilter
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.zalvevel.remotecontrol.tv.bus.Rating
import com.zalvevel.remotecontrol.tv.bus.TypeShowIAP
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.DeviceSave
import com.zalvevel.remotecontrol.tv.model.device.TVBrand
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.utils.ConnectEvent
import com.zalvevel.remotecontrol.tv.utils.TypeInternet
import com.zalvevel.remotecontrol.tv.view.adapter.MainPagerAdapter
import com.zalvevel.remotecontrol.tv.view.dialog.AdsOrPremiumDialog
import com.zalvevel.remotecontrol.tv.view.dialog.BasicDialog
import com.zalvevel.remotecontrol.tv.view.dialog.BottomSheetIapResume
import com.zalvevel.remotecontrol.tv.view.dialog.WifiNotConnectDialog
import com.zalvevel.remotecontrol.tv.view.dialog.faqs.BottomSheetTips
import com.zalvevel.remotecontrol.tv.viewmodel.AndroidViewModel
import com.zalvevel.remotecontrol.tv.viewmodel.DeviceViewModel
import com.zalvevel.remotecontrol.tv.viewmodel.FireViewModel
import com.zalvevel.remotecontrol.tv.viewmodel.LgViewModel
import com.zalvevel.remotecontrol.tv.viewmodel.RokuViewModel
import com.zalvevel.remotecontrol.tv.viewmodel.SamSungViewModel
import com.zalvevel.remotecontrol.tv.viewmodel.VidaaViewModel
import com.zalvevel.remotecontrol.tv.viewmodel.VizioViewModel
import com.zalvevel.remotecontrol.tv.viewmodel.base.BaseConnectTVViewModel
import com.zalvevel.remotecontrol.tv.viewmodel.base.StateConnectTV
import app.databinding.MainActivityBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import navigation.TabSelection
import prefs.AppPreferences
import listener2.MainClickListener
import net.elvilio.state.ConnectedState
import net.elvilio.state.ErrorConnectState
import net.elvilio.state.ErrorControlState
import net.elvilio.state.LoadingState
import net.elvilio.state.NoClientState
import listener2.UpdateListener

class MainActivity : BaseActivity<MainActivityBinding>(MainActivityBinding::inflate, 0) {
    /**
     * Shared screen state (network receiver, Wi-Fi state, loading flag, observable connection
     * state, current page) lives here, so the brand view models below can all drive one layout.
     */
    val deviceViewModel: DeviceViewModel by viewModels()
    /**
     * Each brand view model is created on first access. listenLiveData reaches all of them through
     * connectViewModels, so all exist once observation starts, even though only the saved device's
     * one connects.
     */
    val rokuViewModel: RokuViewModel by viewModels()
    val lgViewModel: LgViewModel by viewModels()
    val samSungViewModel: SamSungViewModel by viewModels()
    val fireViewModel: FireViewModel by viewModels()
    val androidViewModel: AndroidViewModel by viewModels()
    val vizioViewModel: VizioViewModel by viewModels()
    val vidaaViewModel: VidaaViewModel by viewModels()

    /**
     * Counts failure states handed to routeStateToViewModel since the last ConnectedState. It
     * grows only while AnalyticsLogger.getDevice() is non-null. The loading flag is cleared once
     * it exceeds 2: on the 1st, 2nd and 3rd failures the check sees 0, 1 and 2, so from the 4th
     * failure on the spinner is dropped.
     */
    private var reconnectAttempts = 0

    /**
     * Built on first use, when initViews assigns it to the pager.
     */
    private val mainPagerAdapter by lazy {
        MainPagerAdapter(this)
    }

    /**
     * One lazily built instance is shared by the Wi-Fi button and handleErrorRequestRemote; the
     * isShowing checks there keep it from being shown twice.
     */
    val wifiNotConnectDialog by lazy {
        WifiNotConnectDialog(this@MainActivity, WifiNotConnectAction(this@MainActivity))
    }

    /**
     * The callback can name dialogAdsOrPremium itself, because the lazy value is already set by
     * the time the dialog reports a choice. CANCEL only dismisses; any other choice passes true
     * for ADS and false otherwise.
     */
    val dialogAdsOrPremium: AdsOrPremiumDialog by lazy {
        AdsOrPremiumDialog(this@MainActivity) {
            // The dialog never closes itself. Ads plays the video ad, premium opens the paywall.
            dialogAdsOrPremium.dismiss()
            if (it != AdsOrPremiumDialog.AdsOrPremium.CANCEL) {
                DialogAdsOrPremiumCallback(this@MainActivity)(it == AdsOrPremiumDialog.AdsOrPremium.ADS)
            }
        }
    }

    /**
     * Nullable because it is created in initViews, after construction, and shown from initEvents.
     */
    private var iapResumeDialog: BottomSheetIapResume? = null
    /**
     * Set only when "show_iap_resume" is true in initEvents; while null, checkUpdate and the
     * unregister in onDestroy do nothing.
     */
    var appUpdateManager: AppUpdateManager? = null

    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the activity starts. It only carries the in-app update flow, and its result is
     * ignored.
     */
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { }

    /**
     * Registered with appUpdateManager in checkUpdate and unregistered in onDestroy.
     */
    val installStateListener = UpdateListener(this@MainActivity)

    /**
     * Registers the connectivity receiver on the Application context rather than the activity;
     * onDestroy unregisters the same receiver object, so the two calls must stay paired.
     */
    override fun initData() {
        binding.deviceViewModel = deviceViewModel
        deviceViewModel.getApplication<Application>().registerReceiver(
            deviceViewModel.networkChangeReceiver,
            IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        )

        // The default is false, so a missing key shows no dialog.
        if (AppPreferences.get(false, "show_dialog_update")) {
            // Dialog texts come from resource ids; the dialog's buttons are handled by
            // InitDataCallback.
            val textDescription = getString(2132017929)
            val title = getString(2132018220)
            val btnGo = getString(2132017370)
            val btnCancel = getString(2132018218)

            BasicDialog(
                this@MainActivity,
                InitDataCallback(this@MainActivity),
                textDescription,
                title,
                btnGo,
                btnCancel,
                false
            ).show()
        }
    }

    override fun initViews() {
        // Read with a false default, so a fresh install takes the non-tier1 layout; the same flag
        // picks the third tab below and the startup path in initEvents.
        val tier1 = AppPreferences.get(false, "locale_tier1")
        binding.isTier1 = tier1

        animateViews(listOf(binding.btnPowerMobile, binding.btnPower))
        marginNavigationBar(binding.bottomNavigation)

        // User swiping is off, so pages change only through setCurrentItem calls from buttons, the
        // navigation and checkStatusPage. The empty transformer and the false smooth-scroll flag
        // make each switch a plain jump.
        binding.viewPagerMain.run {
            isUserInputEnabled = false
            adapter = mainPagerAdapter
            offscreenPageLimit = 3
            setPageTransformer { _, _ -> }
            setCurrentItem(INITIAL_TAB_INDEX, false)
        }

        // Each tab is built from resource ids only; the first two arguments repeat the same id.
        val tabRemote = TabSelection(
            2131231526,
            2131231526,
            2132017427
        )
        val tabKeyboard = TabSelection(
            2131231793, 2131231793,
            2132018037
        )
        // The third tab depends on "locale_tier1", read again here, so it always agrees with
        // binding.isTier1.
        val tatThirdBtn = if (AppPreferences.get(false, "locale_tier1")) {
            TabSelection(
                2131231519,
                2131231519,
                2132017373
            )
        } else {
            TabSelection(
                2131231813,
                2131231813,
                2132018183
            )
        }

        val listIcon = arrayOf(
            tabRemote,
            tabKeyboard,
            tatThirdBtn
        )

        // Passing INITIAL_TAB_INDEX here and to the pager keeps the highlighted item and the shown
        // page in step at startup.
        binding.bottomNavigation.setMenuItems(listIcon, INITIAL_TAB_INDEX)
        binding.btnChooseAction.isSelected = true

        // A view intent carrying the "checkShowFaq" extra opens the tips sheet at once, for the
        // saved device's type or OTHER when no device is saved.
        if (intent.action == Intent.ACTION_VIEW && intent.hasExtra("checkShowFaq")) {
            val typeDevices =
                (AppPreferences.get<Device>("device"))?.typeDevices
                    ?: TypeDevices.OTHER
            BottomSheetTips(typeDevices).show(
                supportFragmentManager,
                "MainActivity"
            )
        }

        // The sheet's callback runs selectDeviceTab, which starts the connection that initEvents
        // defers while this sheet is up.
        iapResumeDialog = BottomSheetIapResume {
            selectDeviceTab()
        }
    }

    override fun listenLiveData() {
        // Each brand's view model reports its own connection state; only the one started by
        // selectDeviceTab posts.
        connectViewModels().forEach { viewModel ->
            viewModel.stateConnectTV.observe(this) { setStateConnect(it) }
        }

        // Wi-Fi state and new-IP reconnect events are handled by separate listener classes, each
        // holding this activity.
        deviceViewModel.stateWifi.observe(this, ListenLiveData12(this))
        deviceViewModel.reConnectWithNewIP.observe(this, ListenLiveData11(this))

        // The same callback object is added to every showSpotlight field, so onDestroy can remove
        // it from each one.
        connectViewModels().forEach { it.showSpotlight.addOnPropertyChangedCallback(spotCallback) }

        // Values that are not Int are ignored there.
        deviceViewModel.checkStatusPage.observe(this) { handleChangeItemNavigation(it) }

        // The brands' purchase gates: an IAP event opens the paywall, the ads event the
        // ads-or-premium dialog (or the paywall while the 15 s cooldown runs).
        samSungViewModel.getPurchaseLive().observe(this, ListenLiveData13(this))
        samSungViewModel.getDialogAdsLive().observe(this, ListenLiveData14(this))
        rokuViewModel.getPurchaseLive().observe(this, ListenLiveData16(this))
        rokuViewModel.getDialogAdsLive().observe(this, ListenLiveData15(this))
        fireViewModel.getPurchaseLive().observe(this, ListenLiveData17(this))
        fireViewModel.getDialogAdsLive().observe(this, ListenLiveData18(this))
        lgViewModel.getPurchaseLive().observe(this, ListenLiveData19(this))
        lgViewModel.getDialogAdsLive().observe(this, MainActivityListenLiveData20(this))
        vizioViewModel.getPurchaseLive().observe(this, MainActivityListenLiveData21(this))
        vizioViewModel.getDialogAdsLive().observe(this, MainActivityListenLiveData22(this))
        vidaaViewModel.getPurchaseLive().observe(this, MainActivityListenLiveData23(this))
        vidaaViewModel.getDialogAdsLive().observe(this, MainActivityListenLiveData24(this))
        androidViewModel.getPurchaseLive().observe(this, MainActivityListenLiveData25(this))
        androidViewModel.getDialogAdsLive().observe(this, MainActivityListenLiveData26(this))
        otherViewModel.getPurchaseLive().observe(this, MainActivityListenLiveData27(this))
        otherViewModel.getDialogAdsLive().observe(this, MainActivityListenLiveData28(this))
    }

    /**
     * Builds a fresh list on each call, but viewModels() returns the same instances, so add and
     * remove calls reach the same objects.
     */
    private fun connectViewModels() = listOf(
        samSungViewModel, fireViewModel, rokuViewModel, lgViewModel, androidViewModel,
        vidaaViewModel, vizioViewModel, otherViewModel
    )

    /**
     * Assumes every showSpotlight is an ObservableField and passes its current value to isShowSpot
     * untouched.
     */
    private val spotCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            isShowSpot((sender as ObservableField<*>).get())
        }
    }

    /** Starts the connection to the saved device (the "device" key selectDeviceTab branches on). */
    private fun BaseConnectTVViewModel.startConnect() = initAndConnect(AppPreferences.get<Device>("device"))

    override fun initEvents() {
        onBackPressedDispatcher.addCallback {
        }
        binding.run {
            // Both device buttons rerun selectDeviceTab, which reloads the saved device and
            // reconnects it.
            btnChooseTVRemote.setOnClickListener {
                selectDeviceTab()
            }
            btnWifiList.setOnClickListener {
                wifiNotConnectDialog.show()
            }
            // Both power buttons open the same ads-or-premium dialog.
            btnPower.setOnClickListener {
                dialogAdsOrPremium.show()
            }
            bottomNavigation.setOnMenuItemClickListener(MainActivityListeners5(this@MainActivity))
            // Settings and stream buttons both jump to page 2.
            btnSettings.setOnClickListener {
                viewPagerMain.setCurrentItem(2, false)
            }
            ivSetting.setOnClickListener(MainClickListener(this@MainActivity, 6))
            btnStreamFile.setOnClickListener {
                viewPagerMain.setCurrentItem(2, false)
            }
            closeModuleTier1.setOnClickListener { }
            btnSkipModule.setOnClickListener { }
            btnFAQs.setOnClickListener {
                val typeDevices =
                    (AppPreferences.get<Device>("device"))?.typeDevices
                        ?: TypeDevices.OTHER
                BottomSheetTips(typeDevices).show(supportFragmentManager, "MainActivity")
            }
            btnPowerMobile.setOnClickListener {
                dialogAdsOrPremium.show()
            }
            btnChooseDevice.setOnClickListener {
                selectDeviceTab()
            }

            // The update check is gated by the same flag that gates the IAP resume sheet below.
            if (AppPreferences.get(false, "show_iap_resume")) {
                appUpdateManager = AppUpdateManagerFactory.create(this@MainActivity)
                checkUpdate()
            }
            // Startup routing: outside tier1, a saved OTHER device only sets icon 0 and anything
            // else connects. In tier1, an unpurchased user with "show_iap_resume" set sees the
            // sheet first and connects from its callback. Every other case connects now. onResume
            // also calls selectDeviceTab.
            if (!AppPreferences.get(false, "locale_tier1")) {
                if (AppPreferences.get<Device>("device")?.typeDevices == TypeDevices.OTHER) {
                    bottomNavigation.changeDeviceIcon(0, viewPagerMain.currentItem)
                } else {
                    selectDeviceTab()
                }
            } else if (!AppPreferences.get(false, "is_purchase") && AppPreferences.get(false, "show_iap_resume")) {
                iapResumeDialog?.show(supportFragmentManager, iapResumeDialog?.tag)
            } else {
                selectDeviceTab()
            }
        }
    }

    /**
     * Acts only on a successful info query. For UPDATE_AVAILABLE or
     * DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS it registers the install listener before starting a
     * flexible update, so progress from that flow is reported. Other availability values and a
     * failed query do nothing.
     */
    private fun checkUpdate() {
        appUpdateManager?.appUpdateInfo?.addOnSuccessListener {
            when (it.updateAvailability()) {
                UpdateAvailability.UPDATE_AVAILABLE,
                UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS -> {
                    appUpdateManager?.run {
                        registerListener(installStateListener)
                        startUpdateFlowForResult(
                            it,
                            permissionLauncher,
                            AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE)
                        )
                    }
                }
            }
        }
    }

    /**
     * Reloads the device in deviceViewModel, then branches on the saved device type. Each branch
     * starts that family's connection, binds its view model and sets a navigation icon index.
     * SAMSUNG_LOWER and OTHER share otherViewModel, ANDROID_TV and SONY share androidViewModel,
     * and VIZIO and VIDAA share icon 6. With no saved device it binds samSungViewModel without
     * connecting.
     */
    fun selectDeviceTab() {
        deviceViewModel.loadDevice()
        when ((AppPreferences.get<Device>("device"))?.typeDevices) {
            TypeDevices.SAMSUNG -> {
                samSungViewModel.startConnect()
                binding.viewModel = samSungViewModel
                binding.bottomNavigation.changeDeviceIcon(
                    0, binding.viewPagerMain.currentItem
                )
            }

            TypeDevices.SAMSUNG_LOWER -> {
                otherViewModel.startConnect()
                binding.viewModel = otherViewModel
                binding.bottomNavigation.changeDeviceIcon(0, binding.viewPagerMain.currentItem)
            }

            TypeDevices.LG -> {
                lgViewModel.startConnect()
                binding.viewModel = lgViewModel
                binding.bottomNavigation.changeDeviceIcon(1, binding.viewPagerMain.currentItem)
            }

            TypeDevices.ROKU -> {
                rokuViewModel.startConnect()
                binding.viewModel = rokuViewModel
                binding.bottomNavigation.changeDeviceIcon(2, binding.viewPagerMain.currentItem)
            }

            TypeDevices.FIRE -> {
                fireViewModel.startConnect()
                binding.viewModel = fireViewModel
                binding.bottomNavigation.changeDeviceIcon(4, binding.viewPagerMain.currentItem)
            }

            TypeDevices.OTHER -> {
                otherViewModel.startConnect()
                binding.viewModel = otherViewModel
                binding.bottomNavigation.changeDeviceIcon(0, binding.viewPagerMain.currentItem)
            }

            TypeDevices.ANDROID_TV,
            TypeDevices.SONY -> {
                androidViewModel.startConnect()
                binding.viewModel = androidViewModel
                binding.bottomNavigation.changeDeviceIcon(5, binding.viewPagerMain.currentItem)
            }

            TypeDevices.VIZIO -> {
                vizioViewModel.startConnect()
                binding.viewModel = vizioViewModel
                binding.bottomNavigation.changeDeviceIcon(6, binding.viewPagerMain.currentItem)
            }

            TypeDevices.VIDAA -> {
                vidaaViewModel.startConnect()
                binding.viewModel = vidaaViewModel
                binding.bottomNavigation.changeDeviceIcon(6, binding.viewPagerMain.currentItem)
            }

            else -> {
                binding.viewModel = samSungViewModel
                binding.bottomNavigation.changeDeviceIcon(0, binding.viewPagerMain.currentItem)
            }
        }
    }

    /**
     * Undoes the registrations made in initData, listenLiveData and checkUpdate; the unregister
     * call on the receiver expects initData to have run.
     */
    override fun onDestroy() {
        super.onDestroy()
        deviceViewModel.getApplication<Application>()
            .unregisterReceiver(deviceViewModel.networkChangeReceiver)
        connectViewModels().forEach { it.showSpotlight.removeOnPropertyChangedCallback(spotCallback) }
        appUpdateManager?.unregisterListener(installStateListener)
    }

    /**
     * Every return to the foreground reconnects through selectDeviceTab. For a saved IR device
     * outside tier1 it then overrides the icon by TVBrand, with its own mapping: a saved LG IR
     * device gets icon 1 from selectDeviceTab and then 2 here.
     */
    override fun onResume() {
        super.onResume()
        selectDeviceTab()
        val deviceSave = AppPreferences.get<DeviceSave>("device_save")
        if (deviceSave?.isIR == true) {
            if (AppPreferences.get(false, "locale_tier1").not()) {
                when ((AppPreferences.get<DeviceSave>("device_save"))?.typeTVBrand) {
                    TVBrand.SAMSUNG -> binding.bottomNavigation.changeDeviceIcon(
                        4, binding.viewPagerMain.currentItem
                    )

                    TVBrand.LG -> binding.bottomNavigation.changeDeviceIcon(
                        2, binding.viewPagerMain.currentItem
                    )

                    TVBrand.ROKU -> binding.bottomNavigation.changeDeviceIcon(
                        1, binding.viewPagerMain.currentItem
                    )

                    TVBrand.FIRE -> binding.bottomNavigation.changeDeviceIcon(
                        6, binding.viewPagerMain.currentItem
                    )

                    TVBrand.VIDAA -> binding.bottomNavigation.changeDeviceIcon(
                        6, binding.viewPagerMain.currentItem
                    )

                    TVBrand.VIZIO -> binding.bottomNavigation.changeDeviceIcon(
                        5, binding.viewPagerMain.currentItem
                    )
                    TVBrand.SONY -> binding.bottomNavigation.changeDeviceIcon(
                        5, binding.viewPagerMain.currentItem
                    )

                    else -> binding.bottomNavigation.changeDeviceIcon(0, binding.viewPagerMain.currentItem)
                }
            }
        }
    }

    /**
     * Only some device types are torn down on stop. SAMSUNG disconnects, VIDAA closes its client,
     * and ANDROID_TV and SONY just clear the loading flag; all other types keep their connection.
     */
    override fun onStop() {
        super.onStop()
        when ((AppPreferences.get<Device>("device"))?.typeDevices) {
            TypeDevices.SAMSUNG -> {
                samSungViewModel.disconnect()
            }

            TypeDevices.ANDROID_TV,
            TypeDevices.SONY -> {
                lifecycleScope.launch {
                    deviceViewModel.loadingState.set(false)
                }
            }

            TypeDevices.VIDAA -> {
                vidaaViewModel.disconnectClient()
            }

            else -> {}
        }
    }

    /**
     * Gets the raw field value from spotCallback. Only Boolean true locks the navigation; false,
     * null or any other value unlocks it.
     */
    fun isShowSpot(isShow: Any?) {
        // Keep the bottom navigation locked while a spot guide is on screen
        binding.bottomNavigation.isEnabled = isShow != true
    }

    /**
     * Non-Int values such as null leave the page unchanged.
     */
    private fun handleChangeItemNavigation(index: Any?) {
        if (index is Int) {
            binding.viewPagerMain.setCurrentItem(index, false)
        }
    }

    private fun handleFailReq(event: Any?) {
        if (event != null) {
            deviceViewModel.loadingState.set(false)
        }
    }

    /**
     * Shows the Wi-Fi dialog for any non-null event unless it is already showing.
     */
    fun handleErrorRequestRemote(event: Any?) {
        if (event != null && !wifiNotConnectDialog.isShowing) {
            wifiNotConnectDialog.show()
        }
    }

    private fun handleCheckConnectNetwork(isConnect: Any?) {
        if (isConnect == false) {
            if (!wifiNotConnectDialog.isShowing) {
                wifiNotConnectDialog.show()
            }
        } else if (wifiNotConnectDialog.isShowing) {
            wifiNotConnectDialog.dismiss()
        }
    }

    /**
     * Publishes the device from AnalyticsLogger to liveEvent and sets observableState before
     * branching, so every state, including unhandled ones, reaches the layout.
     */
    fun setStateConnect(tv: StateConnectTV) {
        val typeDevice = AnalyticsLogger.getDevice()?.typeDevices
        deviceViewModel.liveEvent.value = AnalyticsLogger.getDevice()
        deviceViewModel.observableState.set(tv)
        when (tv) {
            is ConnectedState -> {
                // A successful connection resets the failure counter, so later failures start
                // again from 0.
                reconnectAttempts = 0
                lifecycleScope.launch(Dispatchers.Main) {
                    deviceViewModel.loadingState.set(false)
                }
                // The spot guide is offered once per brand, only while the remote page is open
                if (tv == ConnectedState("V1")) {
                    androidViewModel.handleConnectedV1()
                } else if (typeDevice == TypeDevices.ANDROID_TV || typeDevice == TypeDevices.SONY) {
                    if (AppPreferences.get(false, "show_spot_android").not()
                        && binding.viewPagerMain.currentItem == 1
                    ) {
                        androidViewModel.showSpotlight.set(true)
                    }
                } else if (typeDevice == TypeDevices.ROKU) {
                    if (AppPreferences.get(false, "show_spot_roku").not()
                        && binding.viewPagerMain.currentItem == 1
                    ) {
                        rokuViewModel.showSpotlight.set(true)
                    }
                } else if (typeDevice == TypeDevices.SAMSUNG) {
                    if (AppPreferences.get(false, "show_spot_ss").not()
                        && binding.viewPagerMain.currentItem == 1
                    ) {
                        samSungViewModel.showSpotlight.set(true)
                    }
                } else if (typeDevice == TypeDevices.LG) {
                    if (AppPreferences.get(false, "show_spot_lg").not()
                        && binding.viewPagerMain.currentItem == 1
                    ) {
                        lgViewModel.showSpotlight.set(true)
                    }
                } else if (typeDevice == TypeDevices.FIRE) {
                    if (AppPreferences.get(false, "show_spot_fire").not()
                        && binding.viewPagerMain.currentItem == 1
                    ) {
                        fireViewModel.showSpotlight.set(true)
                    }
                } else if (typeDevice == TypeDevices.VIZIO) {
                    if (AppPreferences.get(false, "show_spot_vz").not()
                        && binding.viewPagerMain.currentItem == 1
                    ) {
                        vizioViewModel.showSpotlight.set(true)
                    }
                } else if (typeDevice == TypeDevices.VIDAA) {
                    if (AppPreferences.get(false, "show_spot_vd").not()
                        && binding.viewPagerMain.currentItem == 1
                    ) {
                        vidaaViewModel.showSpotlight.set(true)
                    }
                }
                // In tier1, each connected state calls rateApp while "show_rate_first" is still
                // false.
                if (AppPreferences.get(false, "locale_tier1")) {
                    if (!AppPreferences.get(false, "show_rate_first")
                    ) {
                        rateApp(Rating(TypeShowIAP.SETTINGS))
                    }
                }
            }

            is ErrorControlState -> {
                // Failures are counted and routed only when AnalyticsLogger has a device; with no
                // device the state changes nothing but the counter check.
                if (reconnectAttempts > 2) deviceViewModel.loadingState.set(false)
                if (AnalyticsLogger.getDevice() != null) {
                    AnalyticsLogger.logConnectEvent(ConnectEvent.LOST_CONNECT)
                    deviceViewModel.reconnectWithCurrentDevice.set(true)
                    AnalyticsLogger.getDevice()?.let { device ->
                        routeStateToViewModel(device, tv)
                    }
                    reconnectAttempts++
                }
            }

            is NoClientState,
            is ErrorConnectState -> {
                // Same handling as ErrorControlState: log LOST_CONNECT, flag a reconnect with the
                // current device, let the owning view model count down, then count the attempt.
                if (reconnectAttempts > 2) deviceViewModel.loadingState.set(false)
                if (AnalyticsLogger.getDevice() != null) {
                    AnalyticsLogger.logConnectEvent(ConnectEvent.LOST_CONNECT)
                    deviceViewModel.reconnectWithCurrentDevice.set(true)
                    AnalyticsLogger.getDevice()?.let { device ->
                        routeStateToViewModel(device, tv)
                    }
                    reconnectAttempts++
                }
            }

            is LoadingState -> {
                // For ANDROID_TV, SONY and VIDAA an extra clear is launched on lifecycleScope and
                // runs after the direct clear below, so the flag ends false for these types too.
                if (AnalyticsLogger.getDevice()?.typeDevices == TypeDevices.ANDROID_TV
                    || AnalyticsLogger.getDevice()?.typeDevices == TypeDevices.SONY
                ) {
                    lifecycleScope.launch {
                        deviceViewModel.loadingState.set(false)
                    }
                }

                if (AnalyticsLogger.getDevice()?.typeDevices == TypeDevices.VIDAA) {
                    lifecycleScope.launch {
                        deviceViewModel.loadingState.set(false)
                    }
                }
                deviceViewModel.loadingState.set(false)
            }

            else -> {}
        }
    }

    /**
     * Uses the same type-to-view-model mapping as selectDeviceTab, so the view model that reported
     * the failure gets it back. Types with no branch are ignored.
     */
    private fun routeStateToViewModel(device: Device, tv: StateConnectTV) {
        when (device.typeDevices) {
            TypeDevices.SAMSUNG -> samSungViewModel.reconnectWithCountDown(tv)
            TypeDevices.SAMSUNG_LOWER -> otherViewModel.reconnectWithCountDown(tv)
            TypeDevices.LG -> lgViewModel.reconnectWithCountDown(tv)
            TypeDevices.ROKU -> rokuViewModel.reconnectWithCountDown(tv)
            TypeDevices.FIRE -> fireViewModel.reconnectWithCountDown(tv)
            TypeDevices.OTHER -> otherViewModel.reconnectWithCountDown(tv)
            TypeDevices.ANDROID_TV,
            TypeDevices.SONY -> androidViewModel.reconnectWithCountDown(tv)
            TypeDevices.VIZIO -> vizioViewModel.reconnectWithCountDown(tv)
            TypeDevices.VIDAA -> vidaaViewModel.reconnectWithCountDown(tv)
            else -> Unit
        }
    }

    companion object {
        /**
         * Shared by the pager and the bottom navigation so both start on the same index.
         */
        private const val INITIAL_TAB_INDEX = 1
    }
}
