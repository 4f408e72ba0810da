/*
 * Hosts the touch pad remote. listener() binds the left, right and center buttons to
 * TouchPadClickListener codes 0, 1 and 2, and the pad view to a TouchPadListener. nextIsSleep is
 * the toggle the click listener flips.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.firetv

import prefs.AppPreferences
import app.databinding.ButtonBarBindingBase
import com.zalvevel.remotecontrol.tv.view.fragment.theme.base.BaseControlFireFragment
import com.zalvevel.remotecontrol.tv.view.fragment.theme.base.TouchPadListener

class TouchPadFireFragment : BaseControlFireFragment<ButtonBarBindingBase>(ButtonBarBindingBase::inflate) {
    var nextIsSleep = true

    override fun initViews() {
    }

    override fun initListeners() {
    }

    override fun initData() {
    }

    override fun initObservers() {
    }

    override fun listener() {
        binding.leftButton.setOnClickListener(TouchPadClickListener(this, 0))
        binding.rightButton.setOnClickListener(TouchPadClickListener(this, 1))
        binding.centerButton.setOnClickListener(TouchPadClickListener(this, 2))
        // TouchPadListener gets the label, back icon and animation views along with the pad
        // itself.
        binding.ivTouchPad.setOnTouchListener(
            TouchPadListener(this, binding.labelText,binding.backIcon,binding.animation,binding.ivTouchPad))
    }
    override fun onVoiceResult(text: String) {
        sendVoiceText(text)
    }

    override fun onResume() {
        super.onResume()

        // Evaluated on each resume: when is_purchase is true the binding's isEnabled is set false,
        // otherwise true.
        if (AppPreferences[false, "is_purchase"]) {
            binding.isEnabled = false
        } else {
            binding.isEnabled = true
        }
    }

}
