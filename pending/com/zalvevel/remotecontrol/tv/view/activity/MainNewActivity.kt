/*
 * Runs the main screen: a pager that only code can move, a bottom banner shown to unpurchased
 * users, and TV connections for ROKU, ANDROID_TV and SONY devices. Connection states from the roku
 * and android view models both flow into onConnectStateChanged, which copies each one into
 * deviceViewModel.stateConnect and then resets, retries or drops the connection. The shared
 * reconnectAttempts counter decides when repeated failures end in a disconnect.
 * reconnectLastDevice and the selectedDevice observer pick a view model by device type and start
 * connecting. Ads-or-premium and purchase requests from three view models end in
 * adsOrPremiumDialog or showPayment, tagged with where they came from.
 */
package com.zalvevel.remotecontrol.tv.view.activity

import android.content.Intent
import android.provider.Settings
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.X_2
import androidx.lifecycle.lifecycleScope
import callbacks.ActivityResultHandler
import com.bumptech.glide.c_2
import com.google.android.gms.tasks.Task
import com.pellalia.beta_jsc_lib.ads.f_2
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.utils.AdsUtils
import com.zalvevel.remotecontrol.tv.utils.ConnectEvent
import com.zalvevel.remotecontrol.tv.view.activity.base.ShowPaymentFrom
import com.zalvevel.remotecontrol.tv.view.adapter.MainPagerAdapter
import com.zalvevel.remotecontrol.tv.view.dialog.AdsOrPremiumDialog
import com.zalvevel.remotecontrol.tv.view.dialog.BottomSheetIapResume
import com.zalvevel.remotecontrol.tv.view.dialog.WifiNotConnectDialog
import com.zalvevel.remotecontrol.tv.viewmodel.AndroidViewModel
import com.zalvevel.remotecontrol.tv.viewmodel.DeviceViewModel
import com.zalvevel.remotecontrol.tv.viewmodel.RokuViewModel
import com.zalvevel.remotecontrol.tv.viewmodel.base.StateConnectTV
import prefs.AppPreferences
import connectstate.StateConnectFailed
import connectstate.StateDisconnected
import connectstate.StateDisconnecting
import connectstate.StateLost
import connectstate.StateTimeout
import connectstate.VersionState
import databinding.ActivityMainNewBinding
import databinding.ActivityMainNewBindingImpl
import app.analytics.AnalyticsLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import listeners.ClickListener
import ui.adapter.IndexedClickListener as DefaultClickListener
import listeners.InstallStateListener
import transformer.PageTransformer as MainPageTransformer
import base.BaseActivity

class MainNewActivity :
    BaseActivity<ActivityMainNewBinding>(ActivityMainNewBinding::inflate) {
    /**
     * Assigned only inside the "show_update" branch of initViews and used only there; reading it
     * before that assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var appUpdateManager: S6.d_2
    private val deviceViewModel: DeviceViewModel by viewModels()
    private val rokuViewModel: RokuViewModel by viewModels()
    private val androidViewModel: AndroidViewModel by viewModels()
    private val mainPagerAdapter by lazy {
        MainPagerAdapter(this)
    }
    /**
     * The callback gets true when the user picks ads. Once showAds finishes, the stored click
     * count is lowered by 15 outside tier1 locales or by 5 inside them. For example, a stored
     * count of 20 becomes 5 outside tier1.
     */
    private val adsOrPremiumDialog by lazy {
        AdsOrPremiumDialog(this) {
            if (it) {
                showAds { _ ->
                    if (AppPreferences.get(true, "locale_tier1") == false) {
                        // The default is 1, so with no stored value the result is 1 - 15 = -14.
                        val currentCount = AppPreferences.get(1, "count_click_control") as Int
                        AppPreferences.put(currentCount - 15,"count_click_control")
                    } else {
                        val currentCount = AnalyticsLogger.getClickControlCount()
                        AppPreferences.put( currentCount - 5 ,"count_click_control")
                    }
                }
            } else {
                showPayment(ShowPaymentFrom.DIALOG_ADS, false)
            }
        }
    }

    private val wifiNotConnectDialog by lazy {
        // Its action opens the system Wi-Fi settings screen.
        WifiNotConnectDialog(4, this) {
            val myIntent = Intent(Settings.ACTION_WIFI_SETTINGS)
            startActivity(myIntent)
        }
    }

    /**
     * Counts consecutive lost, disconnected or failed states. It returns to 0 on any VersionState.
     * The check runs before the increment, so the counts go 0→1, 1→2 and 2→3 without a disconnect,
     * and the fourth failure in a row, seeing 3, calls disconnect.
     */
    private var reconnectAttempts = 0

    companion object {
        /**
         * Every state is written to deviceViewModel.stateConnect before the branch, so the bound
         * UI sees even the states that match no branch below.
         */
        private fun onConnectStateChanged(activity: MainNewActivity, newTv: StateConnectTV) {
            val currentDevice = AnalyticsLogger.getDevice()
            val currentDeviceType = currentDevice?.typeDevices
            activity.deviceViewModel.stateConnect.set(newTv)

            when (newTv) {
                is VersionState -> {
                    activity.reconnectAttempts = 0 // Reset reconnect attempts
                    // Loading is cleared one second after the version arrives, on the IO
                    // dispatcher.
                    activity.lifecycleScope.launch(Dispatchers.IO) {
                        delay(1000)
                        activity.deviceViewModel.isLoading.set(false)
                    }

                    // Only VersionState("V1") goes to handleProtocolV1. Any other version can show
                    // a spot hint, but only when config_spot is true (its default), that device
                    // type's spot flag is still false, and the pager is on page 1.
                    if (newTv == VersionState("V1")) {
                        activity.androidViewModel.handleProtocolV1()
                    } else if (AppPreferences.get(true, "config_spot") == true) {
                        when (currentDeviceType) {
                            TypeDevices.ANDROID_TV, TypeDevices.SONY -> {
                                if (AppPreferences.get(false, "show_spot_android") == false && activity.getBinding().viewPager.currentItem == 1) {
                                    activity.androidViewModel.showSpot().set(true)
                                }
                            }
                            TypeDevices.ROKU -> {
                                if (AppPreferences.get(false, "show_spot_roku") == false && activity.getBinding().viewPager.currentItem == 1) {
                                    activity.rokuViewModel.showSpot().set(true)
                                }
                            }
                            else -> {}
                        }
                    }
                }

                is StateLost, is StateDisconnected, is StateConnectFailed -> {
                    if (activity.reconnectAttempts > 2) {
                        activity.deviceViewModel.disconnect()
                    }

                    // With no stored device nothing is logged, no reconnect is dispatched and the
                    // counter stays the same.
                    if (AnalyticsLogger.getDevice() != null) {
                        AnalyticsLogger.logConnectEvent(ConnectEvent.LOST_CONNECT)
                        activity.deviceViewModel.setReconnecting(true)
                        // dispatchConnectState routes ROKU to its view model and ANDROID_TV and
                        // SONY to the android view model.
                        AnalyticsLogger.getDevice()?.let { activity.dispatchConnectState(it, newTv) }
                        activity.reconnectAttempts++
                    }
                }

                is StateDisconnecting -> {
                    // For ANDROID_TV and SONY the server reconnect is scheduled one second later,
                    // so the disconnect below always runs before it.
                    if (AnalyticsLogger.getDevice()?.typeDevices == TypeDevices.ANDROID_TV || AnalyticsLogger.getDevice()?.typeDevices == TypeDevices.SONY) {
                        activity.lifecycleScope.launch {
                            delay(1000)
                            activity.androidViewModel.server.reconnect()
                        }
                    }
                    activity.deviceViewModel.disconnect()
                }

                else -> {}
            }
        }
    }

    /**
     * prepareConnect always runs. A missing "device" preference or an unhandled type leaves the
     * connect view model bound to the layout unchanged.
     */
    private fun reconnectLastDevice() {
        deviceViewModel.prepareConnect()
        when ((AppPreferences.get("device") as Device?)?.typeDevices) {
            TypeDevices.ROKU -> {
                rokuViewModel.connect()
                getBinding().setConnectViewModel(rokuViewModel)
            }
            TypeDevices.ANDROID_TV, TypeDevices.SONY -> {
                androidViewModel.connect()
                getBinding().setConnectViewModel(androidViewModel)
            }
            else -> {
            }
        }
    }

    private fun dispatchConnectState(device: Device, newTv: StateConnectTV) {
        when (device.typeDevices) {
            TypeDevices.ROKU -> rokuViewModel.updateStateConnect(newTv)
            TypeDevices.ANDROID_TV, TypeDevices.SONY -> androidViewModel.updateStateConnect(newTv)
            else -> {
            }
        }
    }

    /**
     * The binding's view model field is set directly, and mDirtyFlags is read, changed and written
     * under a lock on the binding, so other code that locks the same binding cannot interleave
     * with that update.
     */
    override fun bindViewModel() {
        val binding = getBinding() as ActivityMainNewBindingImpl
        binding.mViewModel = deviceViewModel
        synchronized(binding) {
            binding.mDirtyFlags = binding.mDirtyFlags or 0x40L
        }
        binding.c(56)
        binding.s()
    }

    override fun onResume() {
        super.onResume()
        // The navigation bar is hidden again and the last device reconnected on every resume,
        // including on return from other activities.
        window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            )
        reconnectLastDevice()
        if (!(AppPreferences.get(false, "is_purchase") as Boolean)) {
            getBinding().layoutBanner.root.visibility = View.VISIBLE

            lifecycleScope.launch {
                                    // Three banner ids are read with empty-string defaults and
                                    // passed in the order high, md, plain.
                                    val listBanner = arrayOf(
                    AppPreferences.get(
                        "",
                        "banner_home_high"
                    ) as String,
                    AppPreferences.get(
                        "",
                        "banner_home_md"
                    ) as String,
                    AppPreferences.get(
                        "",
                        "banner_home"
                    ) as String
                )
                f_2.e(
                    listBanner,
                    getBinding().layoutBanner.containerExpandedAds,
                    getBinding().layoutBanner.shimmerBanner,
                    false,
                    AdsUtils.createAdsCallback(this@MainNewActivity, getBinding().layoutBanner.root)
                )

            }
        } else {
            // GONE also removes the banner's space from the layout for purchased users.
            getBinding().layoutBanner.root.visibility = View.GONE
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // Sticky immersive flags are applied again each time the window regains focus, for
            // example after a dialog closes.
            window.decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        }
    }

    /**
     * Registered while the activity is being constructed, because registerForActivityResult must
     * be called before the activity reaches STARTED.
     */
    private val activityResultLauncher =
        registerForActivityResult(
            X_2(4),
            ActivityResultHandler(19)
        )

    /**
     * Registered with the update manager only after an available update is found in initViews.
     */
    private val installStateListener = InstallStateListener(this, 1)

    override fun initViews() {
        setupHeader(c_2.f(getBinding().headerBar))
        getBinding().setCurrentPage(1)
        val viewPager = getBinding().viewPager
        // With swiping turned off, pages change only through code. Page 1 is the start page, and
        // it is the page that onConnectStateChanged checks before showing spot hints.
        viewPager.isUserInputEnabled = false
        viewPager.adapter = mainPagerAdapter
        viewPager.offscreenPageLimit = 3
        viewPager.setPageTransformer(MainPageTransformer(24))
        // false: jump to the page without smooth scroll
        viewPager.setCurrentItem(1, false)
        // The flag is cleared straight after the listener is attached, before the async result
        // returns. The update check therefore runs once per time the flag is set, whatever the
        // result.
        if (AppPreferences.get(false, "show_update") as Boolean) {
            appUpdateManager = com.bumptech.glide.d_2.c(this)
            val appUpdateInfoTask: Task<S6.a_2> = appUpdateManager.b()
            appUpdateInfoTask.addOnSuccessListener {
                Log.d(
                    this@MainNewActivity.javaClass.simpleName,
                    "checkUpdate: updateAvailability=> ${it.a} :::==> ${it.a()}"
                )
                // 2: an update is available
                if (it.a == 2
                    && it.a()
                ) {
                    appUpdateManager.c(installStateListener)
                    val builder = S6.l_2.a()
                    builder.a = true
                    builder.b = (2 or builder.b.toInt()).toByte()
                    val options: S6.l_2 = builder.a()
                    appUpdateManager.d(
                        it,
                        activityResultLauncher,
                        options
                    )
                }
            }
            AppPreferences.put(
                false,
                "show_update"
            )
        }
    }

    override fun listenLiveData() {
        // Both view models use the same handler, so one shared reconnectAttempts counter covers
        // both device families.
        rokuViewModel.stateConnectTV().observe(this) {
            onConnectStateChanged(this, it)
        }

        androidViewModel.stateConnectTV().observe(this) {
            onConnectStateChanged(this, it)
        }

        // StateTimeout replaces whatever state the previous device left before the matching view
        // model starts its connect(true).
        deviceViewModel.selectedDevice.observe(this) {
            deviceViewModel.stateConnect.set(StateTimeout)
            when (it.typeDevices) {
                TypeDevices.ROKU -> rokuViewModel.connect(true)
                TypeDevices.ANDROID_TV, TypeDevices.SONY -> androidViewModel.connect(true)
                else -> {
                }
            }
        }

        // True opens the choice dialog. False goes straight to payment with the second argument
        // set to true.
        rokuViewModel.adsOrPremium().observe(this) {
            if(it) {
                adsOrPremiumDialog.show()
            } else {
                showPayment(ShowPaymentFrom.CONTROL_ROKU, true)
            }
        }

        rokuViewModel.iapRequest().observe(this) {
            showPayment(ShowPaymentFrom.CONTROL_ROKU, false)
        }

        androidViewModel.iapRequest().observe(this) {
            showPayment(ShowPaymentFrom.CONTROL_ANDROID_TV, false)
        }

        androidViewModel.adsOrPremium().observe(this) {
            if(it) {
                adsOrPremiumDialog.show()
            } else {
                showPayment(ShowPaymentFrom.CONTROL_ANDROID_TV, true)
            }
        }

        // Requests from the common view model are tagged CONTROL_OTHER.
        getCommonViewModel().iapRequest().observe(this) {
            showPayment(ShowPaymentFrom.CONTROL_OTHER, false)
        }

        getCommonViewModel().adsOrPremium().observe(this) {
            if(it) {
                adsOrPremiumDialog.show()
            } else {
                showPayment(ShowPaymentFrom.CONTROL_OTHER, true)
            }
        }

    }

    override fun setupListeners() {
        getBinding().apply {
            // The IR button uses MainClickListener with index 3, while the other buttons use
            // ClickListener with indexes 1 to 5.
            btnIrRemote.setOnClickListener(MainClickListener(this@MainNewActivity, 3))
            btnDevices.setOnClickListener(ClickListener(this@MainNewActivity, 1))
            btnCast.setOnClickListener(ClickListener(this@MainNewActivity, 2))
            btnApps.setOnClickListener(ClickListener(this@MainNewActivity, 3))
            btnChannels.setOnClickListener(ClickListener(this@MainNewActivity, 4))
            btnSettings.setOnClickListener(ClickListener(this@MainNewActivity, 5))
            overlayTop.setOnClickListener(DefaultClickListener(2))
            overlayBottom.setOnClickListener(DefaultClickListener(2))
        }

        // locale_tier1 defaults to true, so unless it is stored as false this method never
        // reconnects, and reconnecting is left to onResume.
        if (AppPreferences.get(true, "locale_tier1") == true) return

        if(AppPreferences.get(
               false,
                "is_purchase") as Boolean) {
            reconnectLastDevice()
        } else {
            // Unpurchased users with show_iap_resume set get the bottom sheet instead of a
            // reconnect from here.
            if(AppPreferences.get(
                    false,
                    "show_iap_resume") as Boolean) {
                BottomSheetIapResume().show(supportFragmentManager, "BottomSheetIapResume")
            } else {
                reconnectLastDevice()
            }
        }
    }
}
