/*
 * Main screen of the Android TV remote theme: it binds the view model and itself into the layout
 * and hosts a pager of pages. Each control gets a listener object that carries this fragment plus
 * an index, and that index picks the action. On every resume, binding.isVisible is set to the
 * inverse of the stored purchase flag.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.android

import ui.adapter.IndexedClickListener
import app.ui.click.MainTabClickListener
import app.databinding.AndroidMainBinding
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.view.adapter.PagerAndroidAdapter
import com.zalvevel.remotecontrol.tv.view.fragment.theme.base.BaseControlAndroidFragment
import prefs.AppPreferences
import brinolin.ChannelAdListener
import brinolin.VolumeAdListener

class MainAndroidFragment : BaseControlAndroidFragment<AndroidMainBinding>(
    AndroidMainBinding::inflate
){

    /**
     * The adapter is built lazily on first access in initViews, and it uses childFragmentManager
     * and this fragment's lifecycle, so the pages belong to this fragment.
     */
    private val _pagerAndroidAdapter by lazy { PagerAndroidAdapter(childFragmentManager, lifecycle) }

    override fun onResume() {
        super.onResume()
        binding.isVisible = (!(AppPreferences.get(false, "is_purchase") as Boolean))
    }

    override fun initViews() {
        binding.viewModel = viewModel
        binding.fragment = this
        binding.pager.apply {
            adapter = _pagerAndroidAdapter
            // Swiping is disabled, so the user cannot move between pages by gesture.
            isUserInputEnabled = false
        }
    }

    override fun initListeners() {
        changeIcon(binding.icVoice, true, TypeDevices.ANDROID_TV)
    }

    override fun initData2() { }

    override fun initObservers() { }

    override fun initAdapters() {
        binding.apply {

            // Index mapping: imageThree 0 is voice, imageTwo is 1, imageFour is 2, and imageOne 3
            // falls into ActionClickListener's last branch.
            imageThree.setOnClickListener(ActionClickListener(fragment = this@MainAndroidFragment, 0))

            cardOne.root.setOnClickListener(MainTabClickListener(this@MainAndroidFragment, 0))
            // Card order and index differ here: cardThree gets 1 and cardTwo gets 2.
            cardThree.root.setOnClickListener(MainTabClickListener(this@MainAndroidFragment, 1))
            cardTwo.root.setOnClickListener(MainTabClickListener(this@MainAndroidFragment, 2))

            imageTwo.setOnClickListener(ActionClickListener(fragment = this@MainAndroidFragment, 1))

            imageFour.setOnClickListener(ActionClickListener(fragment = this@MainAndroidFragment, 2))

            imageOne.setOnClickListener(ActionClickListener(fragment = this@MainAndroidFragment, 3))

            btnVolAd.setEllipseButtonListener(VolumeAdListener(this@MainAndroidFragment))
            btnChAd.setEllipseButtonListener(ChannelAdListener(this@MainAndroidFragment))

            viewThree.setOnClickListener(IndexedClickListener(1))
        }
    }

}
