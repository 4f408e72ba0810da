/*
 * Binds each key of a circular button panel to a NumberPadClickListener that carries this fragment
 * and an index; indices 0 to 11 each appear once. The other init hooks are empty. On every resume,
 * isConnected is set to the inverse of the stored is_purchase flag, which reads as false when
 * absent.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.lg

import clicklisteners.NumberPadClickListener
import app.databinding.CircleButtonPanelBinding
import com.zalvevel.remotecontrol.tv.view.fragment.theme.base.BaseControlLGFragment
import prefs.AppPreferences

class LgNumberFragment : BaseControlLGFragment<CircleButtonPanelBinding>(CircleButtonPanelBinding::inflate) {
    override fun onResume() {
        super.onResume()
        // Set on resume rather than once at setup, so a change to the flag made while the panel
        // was paused is picked up when it returns.
        binding.isConnected = !AppPreferences.get(false, "is_purchase")
    }
    override fun initViews() {}

    override fun initListeners() {}

    override fun initData2() {}

    override fun initObservers() {}

    override fun listener() {
        // The index passed to each click listener selects the action it runs.
        binding.buttonPower.setOnClickListener(NumberPadClickListener(this, 0))
        binding.buttonSettings.setOnClickListener(NumberPadClickListener(this, 5))
        binding.buttonMute.setOnClickListener(NumberPadClickListener(this, 6))
        binding.buttonVolumeUp.setOnClickListener(NumberPadClickListener(this, 7))
        binding.buttonVolumeDown.setOnClickListener(NumberPadClickListener(this, 8))
        binding.buttonHome.setOnClickListener(NumberPadClickListener(this, 9))
        binding.buttonBack.setOnClickListener(NumberPadClickListener(this, 10))
        binding.buttonMenu.setOnClickListener(NumberPadClickListener(this, 11))
        binding.buttonOk.setOnClickListener(NumberPadClickListener(this, 1))
        binding.buttonPlay.setOnClickListener(NumberPadClickListener(this, 2))
        binding.buttonStop.setOnClickListener(NumberPadClickListener(this, 3))
        binding.buttonInput.setOnClickListener(NumberPadClickListener(this, 4))
    }
}
