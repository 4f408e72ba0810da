/*
 * Picks which brand-specific channel or app screen fills this fragment's single container, based
 * on the device currently held by `deviceViewModel`. `initListeners` first puts the Samsung child
 * in the container. After that, each new device emitted by `currentDevice` selects a child by its
 * `typeDevices` value. The choice is handed to the inherited `showFragment` along with the
 * container id and a tag built from the child's class name. Every child is created lazily, at most
 * once per instance of this fragment, and the same instance is reused on every later switch.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.main

import com.zalvevel.remotecontrol.tv.model.device.Device
import app.databinding.FragmentContainerBinding2
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.view.fragment.base.BaseFragment
import com.zalvevel.remotecontrol.tv.view.fragment.channel.ChannelRokuFragment
import com.zalvevel.remotecontrol.tv.view.fragment.theme.android.ChannelAndroidFragment
import com.zalvevel.remotecontrol.tv.view.fragment.theme.firetv.AppFireFragment
import com.zalvevel.remotecontrol.tv.view.fragment.theme.lg.AppLgFragment
import com.zalvevel.remotecontrol.tv.view.fragment.theme.samsung.AppSamSungFragment
import com.zalvevel.remotecontrol.tv.view.fragment.theme.vidaa.AppVidaaFragment
import com.zalvevel.remotecontrol.tv.view.fragment.theme.vizio.AppVizioFragment

/**
 * The layout is inflated through `FragmentContainerBinding2::inflate`. Its `fragmentContainer`
 * view's id is the target of every `showFragment` call here.
 */
class ChannelFragment :
    BaseFragment<FragmentContainerBinding2>(FragmentContainerBinding2::inflate) {

    /**
     * Each `by lazy` child is built on first access only. Brands that are never selected never
     * create their fragment. Switching back to a brand passes the same instance again, with
     * whatever state it kept.
     */
    private val rokuFragment by lazy {
        ChannelRokuFragment()
    }

    private val samsungFragment by lazy {
        AppSamSungFragment()
    }

    private val lgFragment by lazy {
        AppLgFragment()
    }

    private val vizioFragment by lazy {
        AppVizioFragment()
    }

    private val fireFragment by lazy {
        AppFireFragment()
    }

    private val vidaaFragment by lazy {
        AppVidaaFragment()
    }

    private val androidFragment by lazy {
        ChannelAndroidFragment()
    }

    /**
     * Intentionally empty. This fragment does all of its work in `initListeners` and
     * `initObservers`.
     */
    override fun initData2() {

    }

    override fun initViews() {

    }

    /**
     * Shows the Samsung child unconditionally, before any device has been observed. `simpleName`
     * is nullable, and `toString()` turns a null into the text "null". The result serves as the
     * tag for that child.
     */
    override fun initListeners() {
        showFragment(
            this,
            binding.fragmentContainer.id,
            samsungFragment,
            AppSamSungFragment::class.simpleName.toString()
        )
    }

    /**
     * Observing with `this` as lifecycle owner ties updates to this fragment's lifecycle. A null
     * device is skipped by `?.let`, so the container keeps whichever child it showed last. The
     * value is cast to `Device` before reading `typeDevices`.
     */
    override fun initObservers() {
        deviceViewModel.currentDevice.observe(this) {
            it?.let {
                when ((it as Device).typeDevices) {
                    TypeDevices.ROKU -> {
                        showFragment(
                            this,
                            binding.fragmentContainer.id,
                            rokuFragment,
                            ChannelRokuFragment::class.simpleName.toString()
                        )
                    }

                    TypeDevices.SAMSUNG -> {
                        showFragment(
                            this,
                            binding.fragmentContainer.id,
                            samsungFragment,
                            AppSamSungFragment::class.simpleName.toString()
                        )
                    }

                    TypeDevices.LG -> {
                        showFragment(
                            this,
                            binding.fragmentContainer.id,
                            lgFragment,
                            AppLgFragment::class.simpleName.toString()
                        )
                    }

                    // Sony and Android TV devices share one child, `ChannelAndroidFragment`.
                    TypeDevices.SONY, TypeDevices.ANDROID_TV -> {
                        showFragment(
                            this,
                            binding.fragmentContainer.id,
                            androidFragment,
                            ChannelAndroidFragment::class.simpleName.toString()
                        )
                    }

                    TypeDevices.VIZIO -> {
                        showFragment(
                            this,
                            binding.fragmentContainer.id,
                            vizioFragment,
                            AppVizioFragment::class.simpleName.toString()
                        )
                    }

                    TypeDevices.FIRE -> {
                        showFragment(
                            this,
                            binding.fragmentContainer.id,
                            fireFragment,
                            AppFireFragment::class.simpleName.toString()
                        )
                    }
                    TypeDevices.VIDAA -> {
                        showFragment(
                            this,
                            binding.fragmentContainer.id,
                            vidaaFragment,
                            AppVidaaFragment::class.simpleName.toString()
                        )
                    }

                    else -> {
                        // Any type not matched above falls back to the Samsung child, the same
                        // instance shown at start. For example, a type outside the seven listed
                        // leaves or restores the Samsung screen.
                        showFragment(
                            this,
                            binding.fragmentContainer.id,
                            samsungFragment,
                            AppSamSungFragment::class.simpleName.toString()
                        )
                    }
                }
            }
        }
    }

    override fun initAdapters() {

    }
}
