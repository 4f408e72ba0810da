/*
 * Provides a shared base for data-bound fragments. The constructor's inflate function builds the
 * binding in onCreateView, and onViewCreated then calls the overridable init hooks so subclasses
 * can fill in their views, listeners, data and observers. Around that it offers helpers used
 * across the app: gating actions behind interstitial or rewarded ads unless a purchase flag is
 * set, and opening payment, review, device and settings screens. It also switches child fragments,
 * animates device icons, asks for microphone permission and pads views for the system bars. Many
 * helpers read flags from AppPreferences and call requireActivity or requireContext, so they must
 * only run while the fragment is attached.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.base

import androidx.lifecycle.Observer
import app.analytics.AnalyticsLogger
import app.analytics.UriPaths
import app.analytics.PermissionsCallback
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.media.SoundPool
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Vibrator
import android.provider.Settings
import android.speech.RecognizerIntent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.google.android.material.textfield.TextInputEditText
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.karumi.dexter.Dexter
import com.pellalia.beta_jsc_lib.ads.InterstitialAdManager
import com.zalvevel.remotecontrol.tv.R
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.DeviceSave
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.utils.AppSettingsUtils
import com.zalvevel.remotecontrol.tv.utils.CastEvent
import com.zalvevel.remotecontrol.tv.utils.CommonUtils
import com.zalvevel.remotecontrol.tv.utils.Search
import com.zalvevel.remotecontrol.tv.utils.loadAndShowRewardedAd
import com.zalvevel.remotecontrol.tv.view.activity.base.ShowPaymentFrom
import com.zalvevel.remotecontrol.tv.view.activity.device_ir.DeviceIRActivity
import com.zalvevel.remotecontrol.tv.view.activity.device_ir.DeviceSaveActivity
import com.zalvevel.remotecontrol.tv.view.activity.iap.Iap2Activity
import com.zalvevel.remotecontrol.tv.view.activity.iap.IapActivity
import com.zalvevel.remotecontrol.tv.view.dialog.AdsOrPremiumDialog
import com.zalvevel.remotecontrol.tv.view.dialog.DialogFactory
import com.zalvevel.remotecontrol.tv.view.dialog.FullAdsLoadingDialog
import com.zalvevel.remotecontrol.tv.viewmodel.DeviceViewModel
import android.os.VibrationEffect
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.devicemap.RateAppListener
import app.devicemap.ReviewCompleteListener
import prefs.AppPreferences

/**
 * Subclasses pass a three-argument inflate function, such as a generated binding class's inflate,
 * so onCreateView can build the binding without knowing its concrete type.
 */
@SuppressLint("UseKtx")
abstract class BaseFragment<Binding : ViewDataBinding>(val inflate: (LayoutInflater, ViewGroup?, Boolean) -> Binding) :
    Fragment() {

    /**
     * Assigned in onCreateView, so any access from a hook or helper before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: Binding
    /**
     * Scoped to the host activity, so every fragment in that activity shares one DeviceViewModel
     * instance.
     */
    val deviceViewModel: DeviceViewModel by activityViewModels()
    /**
     * Created on first use with requireActivity, so it must first be touched while attached;
     * showAdsThen and the rewarded-ad path both show and dismiss this same dialog.
     */
    private val dialogLoadAds by lazy {
        FullAdsLoadingDialog(requireActivity())
    }
    private val mSoundPool by lazy {
        SoundPool.Builder().setMaxStreams(10).build()
    }
    var reviewManager: ReviewManager? = null
    /**
     * Only read in requestReviewThen, which falls back to the store page while it is null.
     */
    var reviewInfo: ReviewInfo? = null

    /**
     * Registered on every onCreateView and cleared in onDestroy; openPayment launches through it
     * and does nothing while it is null. Its result callback is empty, so no payment result is
     * handled here.
     */
    var paymentLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Runs onReviewDone at once when detached. With review info present it launches the in-app
     * review flow and hands onReviewDone to RateAppListener for completion; without it, it opens
     * the store listing, and onReviewDone is not called on that path.
     */
    fun requestReviewThen(onReviewDone: () -> Unit) {
        if (!this.isAdded || this.activity == null) {
            onReviewDone()
            return
        }

        if (reviewInfo != null) {
            val flow = reviewManager?.launchReviewFlow(requireActivity(), reviewInfo!!)
            flow?.addOnCompleteListener(
                RateAppListener(
                    onReviewDone,
                    this
                )
            )
        } else {
            val activity = requireActivity()
            openGooglePlayForReview(activity)
        }
    }


    /**
     * Builds a view intent for the store details page of this app's own package name. Any
     * exception from startActivity is swallowed, so the caller carries on either way.
     */
    private fun openGooglePlayForReview(activity: Context) {
        try {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse("https://play.google.com/store/apps/details?id=${activity.packageName}")
            }
            activity.startActivity(intent)
        } catch (e: Exception) {
            // No app can open the store page
        }
    }

    /**
     * Empty hooks for subclasses. onViewCreated calls them in the order initBinding, initViews,
     * initListeners, initData2, initObservers, initViewModel, initAdapters, listenLiveData,
     * listener.
     */
    open fun initListeners() {}
    open fun initViews() {}
    open fun initData() {}
    /**
     * initData2 forwards to initData by default, so overriding initData2 replaces the initData
     * call unless the override calls super.
     */
    open fun initData2() = initData()
    open fun initObservers() {}
    open fun initAdapters() {}
    open fun listenLiveData() {}
    open fun listener() {}
    open fun initBinding() {}
    open fun initViewModel() {}

    fun showNotSupported() {
        Toast.makeText(requireContext(), "Not support yet", Toast.LENGTH_LONG).show()
    }

    /**
     * Called from onActivityResult with the first recognized phrase.
     */
    open fun onVoiceResult(result: String) {
        // Default: do nothing
    }

    open fun onAdsSkipped() {}

    /**
     * Returns false when detached. Otherwise it asks the package manager for the named
     * text-to-speech package and treats NameNotFoundException as not installed.
     */
    @SuppressLint("QueryPermissionsNeeded")
    fun isTtsInstalled(): Boolean {
        return if (!isAdded) {
            false
        } else {
            try {
                val packageManager = requireActivity().packageManager
                packageManager.getPackageInfo("com.google.android.tts", 0)
                true
            } catch (_: PackageManager.NameNotFoundException) {
                false
            }
        }
    }

    /**
     * Showing targets the given field with SHOW_IMPLICIT, which the system may ignore when the
     * user did not ask for the keyboard. Hiding uses the binding root's window token, so it closes
     * the keyboard whichever field has focus.
     */
    fun toggleKeyboard(editText: TextInputEditText, show: Boolean) {
        val imm =
            requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (show) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        } else {
            imm.hideSoftInputFromWindow(binding.root.windowToken, 0)
        }
    }

    companion object {
        /**
         * Makes the tagged fragment the only visible, resumed child of source. It reuses a child
         * already registered under tag and otherwise adds the given instance. Every other child is
         * then hidden and capped at STARTED, so only the shown one reaches onResume. Example: with
         * tags A and B present and B requested, B is shown and resumed, while A is hidden and
         * drops to STARTED.
         */
        @JvmStatic
        fun showFragment(
            source: BaseFragment<*>,
            containerId: Int,
            fragment: BaseFragment<*>,
            tag: String?
        ) {
            // A show still pending (two device updates in one pass) must land first, or the
            // fragment is added twice.
            source.childFragmentManager.executePendingTransactions()
            val transaction: FragmentTransaction =
                source.childFragmentManager.beginTransaction()

            val existingFragment = source.childFragmentManager.findFragmentByTag(tag)
            // Nothing is registered under this tag yet, so the passed instance is used; add is
            // skipped when it is already added, since adding the same fragment twice throws.
            if (existingFragment == null) {
                if (!fragment.isAdded) {
                    transaction.add(containerId, fragment, tag)
                }
                transaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
                transaction.show(fragment)
            } else {
                transaction.setMaxLifecycle(existingFragment, Lifecycle.State.RESUMED)
                transaction.show(existingFragment)
            }

            // Hide other fragments
            source.childFragmentManager.fragments.forEach {
                // Every child whose tag differs, including untagged ones, is hidden.
                if (it.tag != tag) {
                    transaction.hide(it)
                    transaction.setMaxLifecycle(it, Lifecycle.State.STARTED)
                }
            }

            // commit is asynchronous, so the change lands on a later main-thread pass; the
            // executePendingTransactions call at the top exists to flush a previous pass.
            transaction.commit()
        }


        /**
         * Starts the non-Wi-Fi loop, which ignores the device type and alternates the Wi-Fi-add
         * and Roku frames on view.
         */
        @JvmStatic
        fun changeRokuIcon(source: BaseFragment<*>, view: ImageView) {
            source.changeIcon(view, false, TypeDevices.ROKU)
        }
    }

    /**
     * Each frame holds about 2 s, since there is a 1 s delay before and after each change. That
     * makes a 6 s cycle for Wi-Fi and 4 s otherwise. The loop runs until the fragment's
     * view lifecycle ends, and each call starts another loop on the view.
     */
    fun changeIcon(
        view: ImageView,
        isWifi: Boolean,
        typeDevice: TypeDevices
    ) {
        // Wifi: device icon -> first frame -> second frame; otherwise the two frames alternate
        var count = 0
        // viewLifecycleOwner throws when there is no view, so this must only be called between
        // onCreateView and onDestroyView.
        viewLifecycleOwner.lifecycleScope.launch {
            while (true) {
                delay(1_000)

                // Wi-Fi path: count 0 picks an icon by device type, 1 shows the Wi-Fi-add frame,
                // and 2 shows the Roku frame and wraps back to 0.
                if (isWifi) {
                    when (count) {
                        0 -> {
                            // ANDROID_TV and SONY share one drawable; any other type, ROKU
                            // included, falls to the fixed numeric resource id in the else branch.
                            when (typeDevice) {
                                TypeDevices.ANDROID_TV -> {
                                    view.setImageResource(R.drawable.ic_img_android_tv_device_on)
                                }

                                TypeDevices.FIRE -> {
                                    view.setImageResource(R.drawable.ic_img_amazon_device_on)
                                }

                                TypeDevices.SONY -> {
                                    view.setImageResource(R.drawable.ic_img_android_tv_device_on)
                                }

                                else -> {
                                    view.setImageResource(2131231806)
                                }
                            }
                            count = 1
                        }

                        1 -> {
                            view.setImageResource(R.drawable.ic_wifi_add)
                            count = 2
                        }

                        else -> {
                            view.setImageResource(R.drawable.img_roku_on)
                            count = 0
                        }
                    }

                } else {
                    // Non-Wi-Fi path: count flips 0 -> 1 -> 0, so the frames alternate.
                    if (count == 0) {
                        view.setImageResource(R.drawable.ic_wifi_add)
                        count = 1
                    } else {
                        view.setImageResource(R.drawable.img_roku_on)
                        count = 0
                    }
                }
                delay(1_000)
            }
        }

    }

    /**
     * Runs action directly when a saved IR device exists outside tier 1, or when a current device
     * is present. With no device and show_search still false, it opens a device screen behind an
     * interstitial. Tier 1 then sets show_search so this happens once, while other locales keep
     * routing on every click.
     */
    fun handleDeviceClick(
        currentDevice: Device?,
        isIr: Boolean,
        action: () -> Unit
    ) {

        val isJscTierI = AppPreferences.get(false, "locale_tier1")

        val isIrSaved =
            !isJscTierI && (AppPreferences.get("device_save") as DeviceSave?)?.isIR == true

        // Outside tier 1, a saved IR device runs the action directly
        if (isIrSaved) {
            action()
            return
        }

        // No current device: open the device list once, until search has been shown
        if (currentDevice == null) {

            // Once show_search is true, a click with no current device does nothing.
            if (!AppPreferences.get(false, "show_search")) {
                if (isJscTierI) {
                    showAdsThen {
                        val intent = Intent(requireActivity(), DeviceIRActivity::class.java)
                        val bundle = Bundle()

                        bundle.putBoolean(
                            "CHECK_FROM_MAIN",
                            true
                        )
                        intent.putExtras(bundle)
                        startActivity(intent)
                    }
                    // Stored right after the ad flow is scheduled, not when it finishes, so the
                    // flag is saved even if the user leaves during the ad.
                    AppPreferences.put(true, "show_search")
                } else {
                    showAdsThen {
                        // Launched on the fragment's lifecycleScope, so the saved-device lookup
                        // and navigation are dropped if the fragment is destroyed first.
                        lifecycleScope.launch {
                            if (deviceViewModel.isHaveDeviceSave()) {
                                // Saved devices exist: open the saved list
                                val intent = Intent(requireActivity(), DeviceSaveActivity::class.java)
                                val bundle = Bundle()

                                bundle.putBoolean("SHOW_LIST", true)
                                intent.putExtras(bundle)
                                startActivity(intent)
                            } else {
                                // finishCurrent false keeps the host activity open beneath the
                                // device list.
                                openActivity(DeviceIRActivity::class.java, false)
                            }
                        }
                    }

                }
            }
            return
        }


        // A current device exists: log the click and run the action
        val bundle = Bundle().apply {
            putString(
                "CLICK_AT",
                if (isIr) "Button Control"
                else "Button Toolbar"
            )
        }
        Log.d(
            "LogEventUtils",
            "click at ${bundle}"
        )
        // With no analytics instance the event is skipped, but action still runs.
        UriPaths.firebaseAnalytics?.a(bundle, Search.CLICK.value)
        action()
    }

    /**
     * Runs onComplete at once when is_purchase is set or no interstitial is loaded. Otherwise it
     * shows the loading dialog, waits 1.5 s, then shows the ad. The ad's callback runs onComplete
     * and dismisses the dialog.
     */
    fun showAdsThen(onComplete: () -> Unit) {
        val isPurchase = AppPreferences.get(false, "is_purchase")
        if (isPurchase) {
            onComplete()
            return
        }
        lifecycleScope.launch {
            Log.e(
                "baseFragment",
                "showAds: ${
                    InterstitialAdManager.getInstance().isAdLoaded
                }"
            )
            if (!InterstitialAdManager.getInstance().isAdLoaded) {
                onComplete()
                return@launch
            }
            dialogLoadAds.show()
            // If the lifecycle ends during this delay, the coroutine is cancelled and onComplete
            // never runs.
            delay(1_500)
            InterstitialAdManager.showAds(
                {
                    onComplete.invoke()
                    dialogLoadAds.dismiss()
                }, requireActivity(), InterstitialAdManager.getInstance()
            )
        }
        // Requests another interstitial load on every call from a non-purchasing user, whether or
        // not an ad was shown.
        InterstitialAdManager.getInstance().loadAds(requireActivity())
    }

    /**
     * When more than 15 s have passed since TIME_LAST, offers a rewarded ad or premium through
     * AdsOrPremiumDialog; inside that window it calls listener(false) at once. Choosing ADS loads
     * the reward unit id from id_ads_reward. Choosing PREMIUM opens payment, and the listener is
     * not called on that path. Example: TIME_LAST 10 s ago gives a difference of 10000, not above
     * 15000, so the result is listener(false).
     */
    fun showRewardedAdOrPay(listener: (adCompleted: Boolean) -> Unit) {
        // TIME_LAST is read as Number and widened to Long, so a stored Int also works. The default
        // 0 makes the first call pass the 15 s check.
        val diff = System.currentTimeMillis() - (
                AppPreferences.get(
                    0L, "TIME_LAST"
                ) as Number).toLong()

        Log.e(
            "RewardedAd",
            "showAdsVideo: $diff"
        )
        if ((System.currentTimeMillis() - (AppPreferences.get(0L, "TIME_LAST") as Number).toLong()) > 15000) {
            AdsOrPremiumDialog(requireActivity()) { adCompleted ->
                if (adCompleted == AdsOrPremiumDialog.AdsOrPremium.ADS) {
                    lifecycleScope.launch {
                        val idReward: String = AppPreferences.get("", "id_ads_reward")
                        loadAndShowRewardedAd(
                            requireActivity(),
                            idReward,
                            {
                                dialogLoadAds.show()
                            },
                            {
                                dialogLoadAds.dismiss()
                            },
                            {
                                // HÀNH ĐỘNG SAU KHI XEM XONG QUẢNG CÁO THÀNH CÔNG
                                dialogLoadAds.dismiss()
                                // listener(true) runs before TIME_LAST is stored, so a listener
                                // that calls back into this method still sees the old timestamp.
                                listener(true)
                                AppPreferences.put(
                                    System.currentTimeMillis(),
                                    "TIME_LAST"
                                )
                            }
                        )
                    }

                } else if (adCompleted == AdsOrPremiumDialog.AdsOrPremium.PREMIUM) {
                    // Xử lý logic Buy Premium (mở màn hình thanh toán)
                    openPayment(ShowPaymentFrom.DIALOG_ADS)
                }
            }.show()
        } else {
            listener(false)
        }
    }

    /**
     * Tier 1 users get IapActivity and others get Iap2Activity, with the source passed as the
     * ShowPaymentFrom extra. Launching goes through paymentLauncher, so nothing happens after
     * onDestroy, and ActivityNotFoundException is caught silently.
     */
    fun openPayment(from: ShowPaymentFrom) {
        try {
            val isTier1 = AppPreferences.get(false, "locale_tier1")

            val targetActivity = if (isTier1) {
                IapActivity::class.java
            } else {
                Iap2Activity::class.java
            }

            val intent = Intent(requireContext(), targetActivity).apply {
                putExtra("ShowPaymentFrom", from)
            }

            paymentLauncher?.launch(intent)
        } catch (_: ActivityNotFoundException) {

        }
    }


    /**
     * Vibrates for 30 ms when the VIBRATOR preference is on, which is its default. API 26 and
     * above use a VibrationEffect, and older versions use the duration overload.
     */
    fun vibrate() {
        if (AppPreferences.get(true, "VIBRATOR")) {
            val vibe = requireActivity().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibe.vibrate(VibrationEffect.createOneShot(30, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                vibe.vibrate(30)
            }
        }
    }

    /**
     * Runs onGranted at once when RECORD_AUDIO is already granted. Otherwise it first shows an
     * explanation dialog, and only if the user accepts does Dexter request the permission. A grant
     * runs onGranted after 1 s, while a denial opens the settings-permission dialog. Declining the
     * explanation dialog ends with no callback.
     */
    fun checkRecordAudioPermission(onGranted: () -> Unit) {
        when {

            ContextCompat.checkSelfPermission(
                requireContext(), Manifest.permission.RECORD_AUDIO
            ) != PackageManager.PERMISSION_GRANTED -> {
                val context = requireContext()
                val title = requireContext().getString(R.string.confirm_permission_mic_title_msg)
                val msg = requireContext().getString(R.string.confirm_permission_microphone_msg)

                DialogFactory.createPermissionDialog(
                    context,
                    title,
                    msg
                ) { isGranted ->
                    if (isGranted) {
                        val listPermission: MutableList<String> =
                            mutableListOf(Manifest.permission.RECORD_AUDIO)
                        val permissionsCallback = PermissionsCallback(listPermission) {
                            if (it) {
                                // The delay runs on lifecycleScope, so onGranted is dropped if the
                                // fragment is destroyed in the meantime.
                                lifecycleScope.launch {
                                    delay(1_000)
                                    onGranted()
                                }

                            } else {
                                AppSettingsUtils.showPermissionDialog(
                                    requireContext(), 2
                                )
                            }
                        }
                        Dexter.withContext(requireContext()).withPermissions(
                            listPermission
                        ).withListener(permissionsCallback).check()

                    }
                }.show()
            }

            else -> {
                onGranted()
            }
        }
    }

    /**
     * Tries the Wi-Fi display settings action first, then the cast settings screen, and reports
     * unsupported only when both fail. The first attempt catches only ActivityNotFoundException,
     * so other errors from it propagate. The analytics event is logged with the outcome whenever
     * the method returns normally.
     */
    fun openScreenMirror() {

        var isSupport = true

        try {
            startActivity(Intent("android.settings.WIFI_DISPLAY_SETTINGS"))
        } catch (e: ActivityNotFoundException) {
            try {
                // Thử fallback về màn hình Cast
                startActivity(Intent(Settings.ACTION_CAST_SETTINGS))
            } catch (ex: Exception) {
                // Fallback cuối cùng
                Toast.makeText(
                    requireContext(), getString(R.string.screen_mirror_not_support),
                    Toast.LENGTH_LONG
                ).show()
                isSupport = false
            }
        }

        // Gọi logEvent ở đây sau khi xử lý xong
        AnalyticsLogger.logCastEvent(
            CastEvent.SCREEN_MIRROR,
            isSupport,
            null
        )

    }


    /**
     * Returns the platform navigation_bar_height dimension when the device has a permanent menu
     * key or the framework's config_showNavigationBar is true. Otherwise it returns 36 dp
     * converted to pixels. Example: at density 2.75, 36 dp gives 99 px.
     */
    fun getNavBarHeight(): Int {
        val defaultHeightDp = 36
        val defaultHeightPx = (defaultHeightDp * Resources.getSystem().displayMetrics.density).toInt()

        val resourceId = requireActivity().resources.getIdentifier(
            "navigation_bar_height", "dimen", "android"
        )

        val hasHardwareKeys = ViewConfiguration.get(requireContext()).hasPermanentMenuKey()
        val hasNavBarId = requireActivity().resources.getIdentifier(
            "config_showNavigationBar", "bool", "android"
        )

        val showNavBar = hasHardwareKeys || (hasNavBarId > 0 && resources.getBoolean(hasNavBarId))

        return if (showNavBar) {
            requireActivity().resources.getDimensionPixelSize(resourceId)
        } else {
            defaultHeightPx // fallback nếu không có navbar
        }
    }

    /**
     * Adds to the existing bottom margin rather than replacing it, so a second call on one view
     * adds the inset again. The cast needs a view whose parent is a ConstraintLayout and throws
     * otherwise.
     */
    fun addNavBarMargin(view: View) {
        val params = view.layoutParams as ConstraintLayout.LayoutParams
        val bottom = params.bottomMargin + getNavBarHeight()
        params.bottomMargin = bottom
        view.layoutParams = params
    }

    /**
     * Additive like addNavBarMargin, with the same ConstraintLayout parent requirement.
     */
    fun addStatusBarMargin(view: View) {
        val params = view.layoutParams as ConstraintLayout.LayoutParams
        val top = params.topMargin + getStatusBarHeight()
        params.topMargin = top
        view.layoutParams = params
    }

    /**
     * Returns 0 when the platform defines no status_bar_height dimension.
     */
    private fun getStatusBarHeight(): Int {
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
    }


    /**
     * Applies the same additive bottom inset as addNavBarMargin to each view, recomputing
     * getNavBarHeight for every view.
     */
    fun addNavBarMarginToList(viewList: List<View>) {
        viewList.forEach { view ->
            val params = view.layoutParams as ConstraintLayout.LayoutParams
            val newBottom = params.bottomMargin + getNavBarHeight()
            params.bottomMargin = newBottom
            view.layoutParams = params
        }
    }

    /**
     * finishCurrent defaults to true, so callers that omit it close the host activity after
     * starting the new one.
     */
    fun openActivity(activityClass: Class<*>, finishCurrent: Boolean = true) {
        val intent = Intent(requireActivity(), activityClass)
        requireActivity().startActivity(intent)
        if (finishCurrent) requireActivity().finish()
    }

    /**
     * Dropping the launcher here makes any later openPayment call a no-op.
     */
    override fun onDestroy() {
        super.onDestroy()
        paymentLauncher = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflates without attaching, because the fragment manager attaches the returned root
        // itself. Using the view lifecycle as the binding's owner makes LiveData bindings stop
        // with the view.
        binding = inflate.invoke(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        Glide.with(requireContext())

        binding.lifecycleOwner = viewLifecycleOwner

        paymentLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { }

        val applicationContext = requireActivity().applicationContext
        val appContext = applicationContext.applicationContext ?: applicationContext
        // The review manager is built from the application context. The review-flow request starts
        // right away, and its completion is handed to ReviewCompleteListener.
        reviewManager = ReviewManagerFactory.create(appContext)

        reviewManager?.requestReviewFlow()?.addOnCompleteListener(ReviewCompleteListener(this, 0))

        return binding.root
    }

    /**
     * Subclasses that override onViewCreated must call super, or none of the init hooks run.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initBinding()
        initViews()
        initListeners()
        initData2()
        initObservers()
        initViewModel()
        initAdapters()
        listenLiveData()
        listener()

        // One observer object per fragment: a lambda without captures is a single shared
        // instance, which LiveData refuses to register for a second fragment's lifecycle.
        deviceViewModel.isHaveDevice.observe(viewLifecycleOwner, object : Observer<Any> {
            override fun onChanged(value: Any) {}
        })
    }

    /**
     * Handles only results with request code 100, RESULT_OK and non-null data. The first entry of
     * EXTRA_RESULTS, the recognizer's top match, goes to onVoiceResult, and an empty or missing
     * list is ignored.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {
            val result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)

            if (!result.isNullOrEmpty()) {
                val spokenText = result[0]
                onVoiceResult(spokenText)
            }
        }

    }

}
