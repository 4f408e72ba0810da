/*
 * Control-pad screen on BaseVidaaControlBinding that binds the view model and itself into the
 * layout, connects power, mute and the circular pad to their handlers, and recomputes enabledState
 * from the purchase flag on each resume.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.vidaa

import app.ui.click.ClickDispatcher
import app.databinding.BaseVidaaControlBinding
import com.zalvevel.remotecontrol.tv.view.fragment.theme.base.BaseControlVidaaFragment
import com.zalvevel.remotecontrol.tv.view.fragment.theme.base.VidaaCircleButtonListener
import prefs.AppPreferences

class ControlVidaaFragment :
    BaseControlVidaaFragment<BaseVidaaControlBinding>(BaseVidaaControlBinding::inflate) {
    override fun onDestroy() {
        super.onDestroy()
        // Runs after the base teardown and releases the bitmaps held by the pad view.
        binding.controlSamSung.recycleBitmaps()
    }

    override fun onResume() {
        super.onResume()
        val b = AppPreferences.get(false, "is_purchase") as Boolean
        // enabledState is the negation of the stored flag, so it is true only while no purchase is
        // recorded.
        binding.enabledState = !b
    }

    override fun initListeners() {
        binding.viewModel = viewModel
        binding.vidaaFragment = this@ControlVidaaFragment
    }

    override fun listener() {
        binding.powerButton.setOnClickListener(VidaaClickListener(this, 0))
        binding.muteButton.setOnClickListener(ClickDispatcher(this, 8))

        binding.controlSamSung.setControlListener(VidaaCircleButtonListener(this))
    }

}
