/*
 * Hosts one brand-specific remote-control screen in the container view and swaps it when the
 * chosen TV changes. At setup it picks a screen from saved preferences: the "locale_tier1" flag
 * forces Samsung, an IR device saved under "device_save" is matched on its brand, and anything
 * else falls back to Samsung. After that, each non-null device emitted by deviceViewModel replaces
 * the screen according to its device type. Each child screen is a lazy field, so it is built once
 * on first use and the same instance is reused by both paths and by the public getter.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.main

import com.zalvevel.remotecontrol.tv.model.device.Device
import app.databinding.ContainerBinding
import prefs.AppPreferences
import com.zalvevel.remotecontrol.tv.model.device.DeviceSave
import com.zalvevel.remotecontrol.tv.model.device.TVBrand
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.view.fragment.base.BaseFragment
import com.zalvevel.remotecontrol.tv.view.fragment.theme.android.MainAndroidFragment
import com.zalvevel.remotecontrol.tv.view.fragment.theme.firetv.MainFireTvFragment
import com.zalvevel.remotecontrol.tv.view.fragment.theme.lg.LgControlFragment
import com.zalvevel.remotecontrol.tv.view.fragment.theme.roku.RokuControlFragment
import com.zalvevel.remotecontrol.tv.view.fragment.theme.samsung.MainSamsungFragment
import com.zalvevel.remotecontrol.tv.view.fragment.theme.sony.MainSonyFragment
import com.zalvevel.remotecontrol.tv.view.fragment.theme.vidaa.MainVidaaFragment
import com.zalvevel.remotecontrol.tv.view.fragment.theme.vizio.MainVizioFragment
import ui.adapter.IndexedClickListener

class RemoteFragment :
    BaseFragment<ContainerBinding>(ContainerBinding::inflate) {



    /**
     * Lazy, so only screens that are actually displayed get constructed, and repeat showFragment
     * calls receive the same instance.
     */
    private val rokuFragment by lazy { RokuControlFragment() }
    private val fireFragment by lazy { MainFireTvFragment() }
    private val samsungFragment by lazy { MainSamsungFragment() }
    private val vizioMainFragment by lazy { MainVizioFragment() }
    private val vidaaFragment by lazy { MainVidaaFragment() }
    private val lgControlFragment by lazy { LgControlFragment() }
    private val sonyMainFragment by lazy { MainSonyFragment() }
    private val androidMainFragment by lazy { MainAndroidFragment() }

    override fun initViews() {
        // Chưa cần thiết trong lớp này, có thể để trống
    }

    override fun initListeners() {
        // Defaults to false when the key is absent, so a fresh install goes on to the saved-device
        // checks.
        val isLocaleTier1 = AppPreferences.get(false, "locale_tier1")

        if (isLocaleTier1) {
            showFragment(this, binding.fragmentContainer.id,samsungFragment,  MainSamsungFragment::class.simpleName.toString())
            return
        }

        // A missing saved device counts as not IR, which leads to the Samsung screen in the else
        // branch.
        val isDeviceIR = AppPreferences.get<DeviceSave>("device_save")?.isIR ?: false
        if (isDeviceIR) {
            // The preference is read a second time here; a null result or a brand with no case
            // lands in the else branch and shows Samsung.
            when (AppPreferences.get<DeviceSave>("device_save")?.typeTVBrand) {
                TVBrand.ROKU -> showFragment(this, binding.fragmentContainer.id,rokuFragment,  RokuControlFragment::class.simpleName.toString())
                TVBrand.FIRETV -> showFragment(this, binding.fragmentContainer.id,fireFragment,  MainFireTvFragment::class.simpleName.toString())
                // ANDROID and ANDROID_TV share one screen instance, so switching between them
                // keeps the same fragment.
                TVBrand.ANDROID -> showFragment(this, binding.fragmentContainer.id,androidMainFragment,  MainAndroidFragment::class.simpleName.toString())
                TVBrand.ANDROID_TV -> showFragment(this, binding.fragmentContainer.id,androidMainFragment,  MainAndroidFragment::class.simpleName.toString())
                TVBrand.VIZIO -> showFragment(this, binding.fragmentContainer.id,vizioMainFragment,  MainVizioFragment::class.simpleName.toString())
                TVBrand.VIDAA -> showFragment(this, binding.fragmentContainer.id,vidaaFragment,  vidaaFragment.javaClass.simpleName.toString())
                TVBrand.LG -> showFragment(this, binding.fragmentContainer.id,lgControlFragment,  LgControlFragment::class.simpleName.toString())
                else -> showFragment(this, binding.fragmentContainer.id,samsungFragment,  MainSamsungFragment::class.simpleName.toString())
            }
        } else {
            showFragment(this, binding.fragmentContainer.id,samsungFragment,  MainSamsungFragment::class.simpleName.toString())
        }
    }

    override fun initData() {
    }

    override fun initAdapters() {
        binding.fragmentContainer.setOnClickListener(IndexedClickListener(1))
    }

    /**
     * Bound to this fragment's lifecycle, so it can replace the screen chosen in initListeners
     * whenever a new device is emitted; null emissions are skipped and leave the current screen in
     * place.
     */
    override fun initObservers() {
        // Quan sát LiveData từ deviceViewModel
        deviceViewModel.currentDevice.observe(this) { currentDevice ->
            currentDevice?.let {
                // The emitted value is cast to Device, which throws ClassCastException for any
                // other type; types with no case, Samsung among them, fall through to the Samsung
                // screen.
                when ((it as Device).typeDevices) {
                    TypeDevices.LG -> showFragment(this, binding.fragmentContainer.id, lgControlFragment,  LgControlFragment::class.simpleName.toString())
                    TypeDevices.ROKU -> showFragment(this, binding.fragmentContainer.id,rokuFragment,  RokuControlFragment::class.simpleName.toString())
                    // Sony devices are routed to the Android screen and share it with ANDROID_TV.
                    TypeDevices.SONY -> showFragment(this, binding.fragmentContainer.id, androidMainFragment,MainAndroidFragment::class.simpleName.toString())
                    TypeDevices.ANDROID_TV -> showFragment(this, binding.fragmentContainer.id, androidMainFragment,MainAndroidFragment::class.simpleName.toString())
                    TypeDevices.FIRE -> showFragment(this, binding.fragmentContainer.id, fireFragment,MainFireTvFragment::class.simpleName.toString())
                    TypeDevices.VIZIO -> showFragment(this, binding.fragmentContainer.id, vizioMainFragment,MainVizioFragment::class.simpleName.toString())
                    // The tag here is a string literal, while the IR path builds the VIDAA tag
                    // from the instance's class name.
                    TypeDevices.VIDAA -> showFragment(this, binding.fragmentContainer.id, vidaaFragment, "MainVidaaFragment")
                    else -> showFragment(this, binding.fragmentContainer.id, samsungFragment,MainSamsungFragment::class.simpleName.toString())
                }
            }
        }
    }



    /**
     * Creates the Samsung screen if it has not been shown yet.
     */
    // The property of the same name already has this JVM getter.
    @JvmName("samsungFragmentInstance")
    fun getSamsungFragment(): MainSamsungFragment {
        // Reading the property runs the lazy initializer on the first call, so this returns the
        // same instance that is shown in the container.
        return samsungFragment
    }
}
