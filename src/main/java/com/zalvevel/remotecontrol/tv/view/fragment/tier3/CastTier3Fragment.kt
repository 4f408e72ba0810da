/*
 * Hosts the cast menu, where each tile sends a tap to a cast screen based on the saved or current
 * TV type. An IR device saved in preferences skips the device lookup. Otherwise castViewModel
 * supplies the current device: Roku devices are first checked for an installed channel through
 * rokuViewModel, and VIDAA or Samsung devices are gated by remoteErrorSeen, which the
 * androidViewModel event observer sets and clears. Roku launches, and every startCastOther launch
 * while isAds is true, first pass through showAdsThen. onResume reloads the native ad, refreshes
 * the device status and, for Sony and Android TV, opens VLC on the TV.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.tier3

import app.analytics.AnalyticsLogger
import android.content.Intent
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.github.kunal52.remote.Remotemessage
import com.pellalia.beta_jsc_lib.ads.InterstitialAdManager
import com.zalvevel.remotecontrol.tv.R
import app.databinding.ContentBinding
import com.zalvevel.remotecontrol.tv.model.device.DeviceSave
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.utils.CastEvent
import com.zalvevel.remotecontrol.tv.view.activity.InstallAppOnRokuActivity
import com.zalvevel.remotecontrol.tv.view.activity.cast.cast_image_search.CastImageSearchActivity
import com.zalvevel.remotecontrol.tv.view.activity.cast.cast_youtube.CastYoutubeActivity
import com.zalvevel.remotecontrol.tv.view.activity.cast.castiptv.CastIPTVActivity
import com.zalvevel.remotecontrol.tv.utils.CommonUtils
import com.zalvevel.remotecontrol.tv.view.dialog.ModeDialog
import com.zalvevel.remotecontrol.tv.view.fragment.base.BaseFragment
import com.zalvevel.remotecontrol.tv.viewmodel.AndroidViewModel
import com.zalvevel.remotecontrol.tv.viewmodel.RokuViewModel
import com.zalvevel.remotecontrol.tv.viewmodel.base.BaseConnectTVViewModel
import com.zalvevel.remotecontrol.tv.viewmodel.cast.CastViewModel
import com.zalvevel.remotecontrol.tv.viewmodel.cast.TypeCast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import prefs.AppPreferences

class CastTier3Fragment : BaseFragment<ContentBinding>(ContentBinding::inflate) {
    
    /**
     * Activity-scoped, so the same instances are shared with the host activity and its other
     * fragments.
     */
    private val castViewModel: CastViewModel by activityViewModels()
    private val rokuViewModel: RokuViewModel by activityViewModels()
    private val androidViewModel: AndroidViewModel by activityViewModels()
    /**
     * Set once the Android remote reports an error and cleared when a VLC event arrives; while it
     * is true, VIDAA and Samsung casts open the install dialog instead of the cast screen.
     */
    private var remoteErrorSeen = false
    override fun initViews() {
    }

    override fun initListeners() {
        binding.adEnabled = true
        addStatusBarMargin(binding.tvStatus)
    }

    override fun initData2() {}
    override fun initObservers() {
        // The error check runs first, so an event containing both "remote_error" and
        // "org.videolan.vlc" sets the flag; events matching neither leave it unchanged.
        androidViewModel.logEventAndroid.observe(viewLifecycleOwner) { event ->
            if (event.contains("remote_error")) {
                remoteErrorSeen = true
                // The error also passes false to updateStateAndConnect on the shared Android view
                // model.
                androidViewModel.updateStateAndConnect(false)
            } else if (event.contains("org.videolan.vlc")) {
                remoteErrorSeen = false
            }
        }
    }

    override fun initAdapters() {
        binding.apply {
        photoOne.setOnClickListener { OpenDeviceIrAction(this@CastTier3Fragment).invoke() }
        // Registering a listener makes the container clickable, so taps on the ad area are
        // consumed rather than reaching views below it.
        adContainer.setOnClickListener {
            // do nothing
        }
        photoEight.setOnClickListener {
            // The last argument is the analytics type read by sendCastEvent: 2 logs CAST_YOUTUBE,
            // 1 image search, 0 IPTV.
            startCastOther(CastYoutubeActivity::class.java,true,2)
        }
        photoSeven.setOnClickListener {
            startCast(TypeCast.IMAGE)
        }
        photoFive.setOnClickListener {
            startCast(TypeCast.AUDIO)
        }
                photoTen.setOnClickListener {
                    startCastOther(CastImageSearchActivity::class.java, true, 1)
                }
                photoNine.setOnClickListener {
                    startCast(TypeCast.VIDEO)
                }
                photoSix.setOnClickListener {
                    startCastOther(CastIPTVActivity::class.java, true, 0)
                }
    }}
    override fun onResume() {
        super.onResume()
        // Reloaded on every resume, with the ad unit id read from preferences under "id_ads_cast".
        InterstitialAdManager.loadNativeWithDefaults(
            binding.templateView,
            AppPreferences.get("", "id_ads_cast") as String,
            4
        )
        lifecycleScope.launch {
            val device = castViewModel.getCurrentDevice()
            // A null device matches neither type, so VLC is opened only for Sony and Android TV
            // devices, and again on every resume.
            if (device?.typeDevices == TypeDevices.SONY || device?.typeDevices == TypeDevices.ANDROID_TV) {
                androidViewModel.openApp("vlc:", false)
            }
        }

        lifecycleScope.launch {
            // Reads from deviceViewModel inherited from BaseFragment, not castViewModel, and
            // fetches the device a second time for its name.
            val device = deviceViewModel.getCurrentDevice()
            if (device == null) {
                // Trường hợp không tìm thấy device
                binding.tvStatus.text = getString(R.string.choose_device)
                binding.iconImage.visibility = View.GONE
            } else {
                // Trường hợp tìm thấy device
                binding.tvStatus.text = deviceViewModel.getCurrentDevice()?.name
                binding.iconImage.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Cast theo loại thiết bị hiện tại; thiết bị IR thì cast ngay
     */
    private fun startCast(typeCast: TypeCast) {
        // A null or non-IR saved device falls through to the current-device lookup below.
        val deviceSave = AppPreferences.get("device_save") as DeviceSave?
        if (deviceSave != null && deviceSave.isIR) {
            castDevice(typeCast)
        } else {
            lifecycleScope.launch {
                val device = castViewModel.getCurrentDevice()
                // A null device, or any type not listed, goes straight to castDevice.
                when (device?.typeDevices) {
                    TypeDevices.ROKU -> {
                        lifecycleScope.launch (Dispatchers.Main){
                            // Suspends until the Roku reports whether the app is installed; false
                            // sends the user to the install screen and nothing is cast.
                            val checkAppFlow = rokuViewModel.checkAppIsExists(
                                device,
                                "706454"
                            )
                            if (!checkAppFlow) {
                                requireActivity().startActivity(
                                    Intent(
                                        requireContext(), InstallAppOnRokuActivity::class.java
                                    )
                                )
                            } else {
                                showAdsThen { castDevice(typeCast) }
                            }
                        }
                    }

                    TypeDevices.VIDAA, TypeDevices.SAMSUNG -> {
                        // Once the Android remote has logged an error, the VLC install dialog
                        // replaces the cast.
                        if (remoteErrorSeen) {
                            showDialogInstall(this@CastTier3Fragment)
                        } else {
                            castDevice(typeCast)
                        }
                    }

                    else -> castDevice(typeCast)
                }
            }
        }
    }

    /**
     * Every startCast branch that casts ends here; the launch runs in lifecycleScope, so it is
     * cancelled if the fragment's lifecycle is destroyed first.
     */
    private fun castDevice(typeCast: TypeCast) {
        // The media screen of the type (photos and videos, audio, IPTV), behind an interstitial
        // unless purchased.
        lifecycleScope.launch { CommonUtils.startCastActivityByType(requireActivity(), typeCast) }
    }

    companion object {
        /**
         * Lives in the companion yet reaches the private androidViewModel of the passed fragment;
         * it asks the TV to open the VLC store page, then shows ModeDialog.
         */
        private fun showDialogInstall(fragment: CastTier3Fragment) {
            fragment.androidViewModel.openApp(
                "https://play.google.com/store/apps/details?id=org.videolan.vlc",
                false
            )
            ModeDialog(fragment.requireContext()) {
                // Only a true result from the dialog sends the ENTER key through the Android view
                // model.
                if (it) AndroidViewModel.sendKey(fragment.androidViewModel, Remotemessage.RemoteKeyCode.KEYCODE_ENTER)
            }.show()
        }

        private fun sendCastEvent(value: Int) {
            // Example: 0 logs CAST_IPTV and 1 logs CAST_IMAGE_SEARCH; 2 and any other value log
            // CAST_YOUTUBE.
            AnalyticsLogger.logClickCast(
                when (value) {
                    0 -> CastEvent.CAST_IPTV
                    1 -> CastEvent.CAST_IMAGE_SEARCH
                    else -> CastEvent.CAST_YOUTUBE
                }
            )
        }
    }

    /**
     * Same routing as startCast but for fixed activities, logging the analytics type and, when
     * isAds is true, launching only after showAdsThen; unlike startCast, the IR path also goes
     * through the ad.
     */
    private fun startCastOther(clazz: Class<*>, isAds: Boolean = true,type: Int) {
        val deviceSave = AppPreferences.get("device_save") as DeviceSave?
        if (deviceSave != null && deviceSave.isIR) {
            if (isAds) showAdsThen {
                sendCastEvent(type)
                requireContext().startActivity(Intent(requireContext(), clazz))
            } else {
                sendCastEvent(type)
                requireContext().startActivity(Intent(requireContext(), clazz))
            }
        } else {
            lifecycleScope.launch {
                val device = castViewModel.getCurrentDevice()
                when (device?.typeDevices) {
                    TypeDevices.ROKU -> {
                        // No dispatcher is given, so this inner coroutine runs on lifecycleScope's
                        // main dispatcher, like the one in startCast.
                        lifecycleScope.launch {
                            val checkAppFlow = rokuViewModel.checkAppIsExists(
                                device,
                                "706454"
                            )
                            if (!checkAppFlow) {
                                requireActivity().startActivity(
                                    Intent(
                                        requireContext(), InstallAppOnRokuActivity::class.java
                                    )
                                )
                            } else {
                                if (isAds) {
                                    showAdsThen {
                                        sendCastEvent(type)
                                        requireContext().startActivity(Intent(requireContext(), clazz))
                                    }
                                } else {
                                    sendCastEvent(type)
                                    requireContext().startActivity(Intent(requireContext(), clazz))
                                }
                            }
                        }
                    }

                    TypeDevices.VIDAA, TypeDevices.SAMSUNG -> {
                        // YouTube casting ignores remoteErrorSeen on VIDAA and Samsung; only the
                        // other screens are blocked by it.
                        if (clazz == CastYoutubeActivity::class.java) {
                            if (isAds) showAdsThen {
                                sendCastEvent(type)
                                requireContext().startActivity(Intent(requireContext(), clazz))
                            } else {
                                sendCastEvent(type)
                                requireContext().startActivity(Intent(requireContext(), clazz))
                            }
                        } else {
                            if (remoteErrorSeen) {
                                showDialogInstall(this@CastTier3Fragment)
                            } else {
                                if (isAds) showAdsThen {
                                    sendCastEvent(type)
                                    requireContext().startActivity(Intent(requireContext(), clazz))
                                } else {
                                    sendCastEvent(type)
                                    requireContext().startActivity(Intent(requireContext(), clazz))
                                }
                            }
                        }
                    }

                    else -> {
                        // Covers a null current device as well as every other type.
                        if (isAds) showAdsThen {
                            sendCastEvent(type)
                            requireContext().startActivity(Intent(requireContext(), clazz))
                        } else {
                            sendCastEvent(type)
                            requireContext().startActivity(Intent(requireContext(), clazz))
                        }
                    }
                }
            }
        }
    }

}
