/*
 * Hosts the navigation remote panel. listener() wires three buttons and the directional control.
 * nextIsSleep holds the sleep/home toggle that ControlFireClickListener reads and flips. The init
 * hooks are empty.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.firetv

import prefs.AppPreferences
import app.databinding.AbstractSamSungPanelBinding
import com.zalvevel.remotecontrol.tv.view.fragment.theme.base.BaseControlFireFragment
import com.zalvevel.remotecontrol.tv.view.fragment.theme.base.FireNavControlListener

class NavControlFireFragment : BaseControlFireFragment<AbstractSamSungPanelBinding>(AbstractSamSungPanelBinding::inflate) {
    /**
     * Per-instance state, so a recreated fragment starts again with sleep.
     */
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
        binding.circleButton0.setOnClickListener(ControlFireClickListener(this, 0))
        // circleButton2 takes action 1 (sleep/home toggle) and circleButton1 takes action 2
        // (menu); the numbers in the view names do not match the action codes.
        binding.circleButton2.setOnClickListener(ControlFireClickListener(this, 1))
        binding.circleButton1.setOnClickListener(ControlFireClickListener(this, 2))

        binding.controlFire.controlListener = FireNavControlListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.controlFire.recycleBitmaps()
    }

    override fun onResume() {
        super.onResume()
        // Rechecked on every resume, so a change to is_purchase takes effect the next time the
        // fragment resumes; true sets isEnabled to false.
        if (AppPreferences[false, "is_purchase"]) {
            binding.isEnabled = false
        } else {
            binding.isEnabled = true
        }

    }

    override fun onVoiceResult(text: String) {
        sendVoiceText(text)
    }
}
