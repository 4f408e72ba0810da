/*
 * Number-pad screen of the Android TV theme: it binds itself into its layout and gives the OK
 * button a ClickDispatcher with index 0. On each resume it sets binding.isVisible from the
 * inverted stored purchase flag.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.android

import app.ui.click.ClickDispatcher
import app.databinding.AndroidNumberBinding
import com.zalvevel.remotecontrol.tv.view.fragment.theme.base.BaseControlAndroidFragment
import prefs.AppPreferences

class NumberAndroidFragment : BaseControlAndroidFragment<AndroidNumberBinding>(
    AndroidNumberBinding::inflate
){

    override fun onResume() {
        super.onResume()
        binding.isVisible = (!(AppPreferences.get(false, "is_purchase") as Boolean))
    }

    override fun initViews() {
        binding.fragment = this@NumberAndroidFragment
    }

    override fun initListeners() { }

    override fun initData2() { }

    override fun initObservers() { }

    override fun initAdapters() {
        binding.buttonOk.setOnClickListener(ClickDispatcher(this, 0))
    }
}
