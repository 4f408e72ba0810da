/*
 * Number-pad VIDAA screen on AbstractControlPadBinding. It binds only itself into the layout, not
 * the view model, sends back to ClickDispatcher with index 9 and power to VidaaClickListener with
 * index 1, and sets enabledState to the negated purchase flag on each resume.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.vidaa

import app.ui.click.ClickDispatcher
import app.databinding.AbstractControlPadBinding
import com.zalvevel.remotecontrol.tv.view.fragment.theme.base.BaseControlVidaaFragment
import prefs.AppPreferences

class NumberVidaaFragment :
    BaseControlVidaaFragment<AbstractControlPadBinding>(AbstractControlPadBinding::inflate) {

    override fun onResume() {
        super.onResume()
        val b = AppPreferences.get(false, "is_purchase") as Boolean
        binding.enabledState = !b
    }

    override fun initListeners() {
        binding.vidaaFragment = this@NumberVidaaFragment
    }

    override fun listener() {
        binding.backButton.setOnClickListener(ClickDispatcher(this@NumberVidaaFragment, 9))

        binding.powerButton.setOnClickListener(VidaaClickListener(this@NumberVidaaFragment, 1))
    }

}
