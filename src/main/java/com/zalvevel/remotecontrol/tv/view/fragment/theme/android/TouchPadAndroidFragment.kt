/*
 * Touch-pad screen of the Android TV theme: the pad image sends raw touch events to a
 * TouchPadListener, which also gets the label and back icon views, and the right button goes
 * through ClickDispatcher with index 1. Like the other screens, it sets binding.isVisible from the
 * inverted purchase flag on every resume.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.android

import app.ui.click.ClickDispatcher
import app.databinding.ButtonRowBindingBase
import com.zalvevel.remotecontrol.tv.view.fragment.theme.base.BaseControlAndroidFragment
import com.zalvevel.remotecontrol.tv.view.fragment.theme.base.TouchPadListener
import prefs.AppPreferences

class TouchPadAndroidFragment : BaseControlAndroidFragment<ButtonRowBindingBase>(
    ButtonRowBindingBase::inflate
){

    override fun onResume() {
        super.onResume()
        // The flag is read again on every resume, so a purchase made elsewhere shows up on return.
        binding.isVisible = (!(AppPreferences.get(false, "is_purchase") as Boolean))
    }

    override fun initViews() {
        binding.fragment = this@TouchPadAndroidFragment
    }

    override fun initListeners() { }

    override fun initData2() { }

    override fun initObservers() { }

    override fun initAdapters() {
        binding.ivTouchPad.setOnTouchListener(
            TouchPadListener(
                this,
                binding.ivTouchPad,
                binding.labelText,
                binding.backIcon,
                null,
                0
            )
        )
        binding.rightButton.setOnClickListener(ClickDispatcher(this, 1))
    }
}
