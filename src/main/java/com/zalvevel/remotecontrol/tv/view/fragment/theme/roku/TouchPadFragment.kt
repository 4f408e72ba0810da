package com.zalvevel.remotecontrol.tv.view.fragment.theme.roku

import app.databinding.RokuTouchPadBinding
import com.zalvevel.remotecontrol.tv.view.fragment.theme.base.BaseControlRokuFragment
import com.zalvevel.remotecontrol.tv.view.fragment.theme.base.TouchPadListener

/**
 * Roku touchpad screen (fragment_touch_pad_control_roku). A tap on the pad sends Select and a
 * swipe sends one direction; the media and volume buttons reach sendKey through the binding.
 */
class TouchPadFragment :
    BaseControlRokuFragment<RokuTouchPadBinding>(RokuTouchPadBinding::inflate) {

    override fun initViews() {
        binding.touchPadFragment = this
        binding.viewModel = rokuViewModel
    }

    override fun listener() {
        // Mode 2 is Roku: the hint text, the animation and the pad icon swap while touching.
        binding.iconView.setOnTouchListener(
            TouchPadListener(this, binding.iconView, binding.statusText, binding.animation, binding.navIcon, 2)
        )
    }
}
