/*
 * Runs the cast screen. Seven tiles each get a CastButtonClickListener with an index, and
 * startCast and startCastOther gate every cast action on the saved device. On each resume the
 * fragment rereads the stored device and asks AndroidViewModel to open the player scheme for Sony
 * and Android TV. It also loads a native ad unless the purchase flag is set, and recolors the
 * mirror button by device type. Log events from AndroidViewModel set remoteErrorOccurred, which
 * later decides whether a Sony or Android TV action shows the install dialog instead of casting.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.main

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import adapters.BindingAdapters
import com.github.kunal52.remote.Remotemessage
import com.pellalia.beta_jsc_lib.ads.InterstitialAdManager
import app.databinding.ContentBinding
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.DeviceSave
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.utils.CastEvent
import com.zalvevel.remotecontrol.tv.view.activity.InstallAppOnRokuActivity
import com.zalvevel.remotecontrol.tv.view.activity.cast.cast_youtube.CastYoutubeActivity
import com.zalvevel.remotecontrol.tv.view.dialog.ModeDialog
import com.zalvevel.remotecontrol.tv.view.fragment.base.BaseFragment
import com.zalvevel.remotecontrol.tv.viewmodel.AndroidViewModel
import com.zalvevel.remotecontrol.tv.viewmodel.RokuViewModel
import com.zalvevel.remotecontrol.tv.viewmodel.base.BaseConnectTVViewModel
import com.zalvevel.remotecontrol.tv.viewmodel.cast.CastViewModel
import com.zalvevel.remotecontrol.tv.viewmodel.cast.TypeCast
import app.analytics.AnalyticsLogger
import listeners.CastButtonClickListener
import prefs.AppPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CastFragment : BaseFragment<ContentBinding>(ContentBinding::inflate) {


    /**
     * Scoped to the activity's ViewModelStore, so this fragment shares one CastViewModel with the
     * host activity. The lambdas run on the first read of value, so reading it before the fragment
     * is attached makes requireActivity throw.
     */
    private val castViewModelLazy by lazy {
        ViewModelLazy(
            CastViewModel::class,
            { requireActivity().viewModelStore },
            { requireActivity().defaultViewModelProviderFactory },
            { requireActivity().defaultViewModelCreationExtras }
        )
    }

    /**
     * Read only on Roku branches, to check whether the channel is installed before casting.
     */
    private val rokuViewModelLazy by lazy {
        ViewModelLazy(
            RokuViewModel::class,
            { requireActivity().viewModelStore },
            { requireActivity().defaultViewModelProviderFactory },
            { requireActivity().defaultViewModelCreationExtras }
        )
    }
    private val androidViewModelLazy by lazy {
        ViewModelLazy(
            AndroidViewModel::class,
            { requireActivity().viewModelStore },
            { requireActivity().defaultViewModelProviderFactory },
            { requireActivity().defaultViewModelCreationExtras }
        )
    }

    /**
     * Starts false. A log containing "remote_error" sets it and one naming the player package
     * clears it, so the latest matching log decides. onResume does not reset it.
     */
    private var remoteErrorOccurred = false
    private var currentDevice: Device? = null
    /**
     * Each read goes through the activity-scoped lazy. Companion helpers reach it through their
     * CastFragment receiver.
     */
    private val androidViewModel: AndroidViewModel
        get() = androidViewModelLazy.value


    override fun initViews() = Unit

    override fun initData2() = Unit

    override fun initListeners() {
        binding.adEnabled = false
    }

    /**
     * Indices 0 to 6 are each used once across the seven views. What each index does is decided by
     * the listener, not by the view names.
     */
    override fun initAdapters() {
        binding.btnMirror.setOnClickListener(CastButtonClickListener(this, 0))
        binding.photoEight.setOnClickListener(CastButtonClickListener(this, 5))
        binding.photoSeven.setOnClickListener(CastButtonClickListener(this, 2))
        binding.photoFive.setOnClickListener(CastButtonClickListener(this, 3))
        binding.photoTen.setOnClickListener(CastButtonClickListener(this, 4))
        binding.photoNine.setOnClickListener(CastButtonClickListener(this, 1))
        binding.photoSix.setOnClickListener(CastButtonClickListener(this, 6))
    }

    override fun listenLiveData() {
        androidViewModel.logEventAndroid.observe(viewLifecycleOwner) {
            // The error check comes first, so a log containing both strings counts as an error and
            // also calls updateStateAndConnect(false).
            if (it.contains("remote_error")) {
                remoteErrorOccurred = true
                androidViewModel.updateStateAndConnect(false)
            } else if (it.contains("org.videolan.vlc")) {
                remoteErrorOccurred = false
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Reread on every resume so a device saved while the fragment was paused is picked up. A
        // null result matches neither branch, so no app is opened.
        currentDevice = AppPreferences.get("device")
        if (currentDevice?.typeDevices == TypeDevices.SONY) {
            androidViewModel.openApp("vlc:", false)
        }else if (currentDevice?.typeDevices == TypeDevices.ANDROID_TV) {
            androidViewModel.openApp("vlc:", false)
        }
        // The flag defaults to false, so a missing flag means the ad loads.
        val isPurchased: Boolean = AppPreferences.get(false, "is_purchase")
        if (!isPurchased) {
            InterstitialAdManager.loadNativeWithDefaults(binding.templateView)
        }else{
            binding.templateView.visibility = View.GONE
        }

        // Runs in lifecycleScope, so it is cancelled with the fragment. The color comes from the
        // view model's current device, not the currentDevice just read from preferences.
        lifecycleScope.launch {
            // color resource for the mirror button, chosen by device type
            val resId = when (castViewModelLazy.value.getCurrentDevice()?.typeDevices) {
                TypeDevices.ROKU       -> 2131100657
                TypeDevices.SONY       -> 2131100637
                TypeDevices.ANDROID_TV -> 2131100664
                else                   -> 2131099723
            }
            BindingAdapters.setTextColorRes(resId, binding.btnMirror as android.widget.TextView)
        }
    }

    companion object {
        /**
         * Declared as an extension in the companion so it can use the private androidViewModel. It
         * passes the store URL to openApp, then shows ModeDialog. When the callback reports
         * cancel, it sends an ENTER key to the TV.
         */
        private fun CastFragment.showDialogInstall() {
            androidViewModel
                .openApp("https://play.google.com/store/apps/details?id=org.videolan.vlc", false)
            ModeDialog(requireContext()) { isCancel ->
                if (isCancel) {
                    AndroidViewModel.sendKey(androidViewModel, Remotemessage.RemoteKeyCode.KEYCODE_ENTER)
                }
            }.show()

        }

        // analytics helpers
        private fun logCastEvent(eventType: Int) {
            // castType 0 maps to CAST_IPTV and 1 to CAST_IMAGE_SEARCH. Any other value, including
            // negatives, maps to CAST_YOUTUBE.
            val event = when (eventType) {
                0 -> CastEvent.CAST_IPTV
                1 -> CastEvent.CAST_IMAGE_SEARCH
                else -> CastEvent.CAST_YOUTUBE
            }
            AnalyticsLogger.logClickCast(event)
        }
    }

    /** Current cast flow */
    fun startCast(type: TypeCast) {
        // The tier flag defaults to false. The second test passes unless a saved record has isIR
        // exactly true, so a missing record still takes the device path. Only an IR record outside
        // tier-1 locales casts directly.
        val isLocaleTier1: Boolean = AppPreferences.get(false, "locale_tier1")
        if (isLocaleTier1 || AppPreferences.get<DeviceSave>("device_save")?.isIR != true) {
            lifecycleScope.launch {
                val device: Device? = castViewModelLazy.value.getCurrentDevice()
                this@CastFragment.handleDeviceClick(device, false) {

                    // Branches are tested in order, and a null device falls through to the last
                    // one.
                    when {
                        device?.typeDevices == TypeDevices.ROKU -> {
                            lifecycleScope.launch(Dispatchers.Main) {
                                // If the checked channel is missing, the Roku install activity
                                // opens and no cast starts. The user has to trigger the action
                                // again after installing.
                                val exists = rokuViewModelLazy.value.checkAppIsExists(device, "706454")
                                if (!exists) {
                                    requireActivity().startActivity(Intent(requireContext(), InstallAppOnRokuActivity::class.java))
                                } else {
                                    startCastWith(type)
                                }
                            }
                        }

                        device?.typeDevices == TypeDevices.SONY        ||
                                device?.typeDevices == TypeDevices.ANDROID_TV -> {
                            // A remote error seen earlier sends Sony and Android TV users to the
                            // install dialog instead of casting.
                            if (remoteErrorOccurred) {
                                showDialogInstall()
                            } else {
                                startCastWith(type)
                            }
                        }

                        else                                             -> startCastWith(type)
                    }
                }
            }
        } else {
            startCastWith(type)
        }
    }

    private fun startCastWith(type: TypeCast) {
        // Every path of startCast that casts ends here, passing false as the third argument.
        castViewModelLazy.value.gotoCast(requireActivity(), type, false)
    }

    fun startCastOther(activityClass: Class<*>, showAd: Boolean, castType: Int) {
        // Local helper so every branch logs the same analytics event before starting activityClass
        // with a plain Intent.
        fun open() {
            logCastEvent(castType)
            requireContext().startActivity(Intent(requireContext(), activityClass))
        }

        val isLocaleTier1: Boolean = AppPreferences.get(false, "locale_tier1")
        // Same gate as startCast: tier-1 locales and non-IR or missing saved devices go through
        // the device checks.
        if (isLocaleTier1 || AppPreferences.get<DeviceSave>("device_save")?.isIR != true) {
            lifecycleScope.launch {

                val device: Device? = castViewModelLazy.value.getCurrentDevice()
                handleDeviceClick(device, false) {

                    when {
                        device?.typeDevices == TypeDevices.ROKU -> {
                            lifecycleScope.launch {
                                val exists = rokuViewModelLazy.value
                                    .checkAppIsExists(device, "706454")
                                if (!exists) {
                                    requireActivity().startActivity(
                                        Intent(requireContext(), InstallAppOnRokuActivity::class.java)
                                    )
                                } else if (showAd) {
                                    // open runs only through the showAdsThen callback, so the
                                    // activity starts after the ad step.
                                    this@CastFragment.showAdsThen { open() }
                                } else {
                                    open()
                                }
                            }
                        }

                        device?.typeDevices == TypeDevices.SONY || device?.typeDevices == TypeDevices.ANDROID_TV -> {
                            // The YouTube activity skips the remoteErrorOccurred check, so it
                            // still opens after a remote error on Sony or Android TV.
                            if (activityClass == CastYoutubeActivity::class.java ) {
                                if (showAd) this@CastFragment.showAdsThen { open() } else open()
                            } else if (remoteErrorOccurred){
                                showDialogInstall()
                            } else {
                                if (showAd) this@CastFragment.showAdsThen { open() } else open()
                            }
                        }
                        else -> {
                            // Null or other device types open directly, with the optional ad
                            // first.
                            if (showAd) this@CastFragment.showAdsThen { open() } else open()
                        }
                    }
                }
            }
        } else {
            // local IR path, no device needed
            if (showAd) showAdsThen { open() } else open()
        }
    }
}
