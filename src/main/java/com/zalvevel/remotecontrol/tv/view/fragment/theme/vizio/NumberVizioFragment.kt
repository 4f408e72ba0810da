/*
 * Number pad screen: it turns the controls off while a stored preference flag is true, and
 * rechecks that flag on every resume. Each keypad button gets a listener that carries this
 * fragment and a fixed index.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.vizio

import app.databinding.RemoteButtonsBinding
import com.zalvevel.remotecontrol.tv.view.fragment.theme.base.BaseControlVizioFragment
import listener.NumberVizioClickListener as NumberClickListener
import com.zalvevel.remotecontrol.tv.view.fragment.theme.vizio.VizioFragmentClickListener as NumberVizioActionListener
import prefs.AppPreferences

class NumberVizioFragment :
    BaseControlVizioFragment<RemoteButtonsBinding>(RemoteButtonsBinding::inflate) {

    override fun onResume() {
        super.onResume()
        binding.enabled =
            !AppPreferences.get<Boolean>(false, "is_purchase")
    }

    /**
     * Button ids and indices don't line up: the fourteen pad buttons carry indices 0 to 13, each
     * exactly once, so circleButton12 sends 0 and circleButton8 sends 10; circleButton7 alone uses
     * the other listener, with index 1.
     */
    override fun initAdapters() {
        binding.circleButton7.setOnClickListener(NumberVizioActionListener(this, 1))
        binding.circleButton8.setOnClickListener(NumberClickListener(this, 10))
        binding.circleButton9.setOnClickListener(NumberClickListener(this, 11))
        binding.circleButton10.setOnClickListener(NumberClickListener(this, 12))
        binding.circleButton11.setOnClickListener(NumberClickListener(this, 13))
        binding.circleButton12.setOnClickListener(NumberClickListener(this, 0))
        binding.circleButton13.setOnClickListener(NumberClickListener(this, 1))
        binding.circleButton4.setOnClickListener(NumberClickListener(this, 2))
        binding.circleButton2.setOnClickListener(NumberClickListener(this, 3))
        binding.circleButton1.setOnClickListener(NumberClickListener(this, 4))
        binding.circleButton14.setOnClickListener(NumberClickListener(this, 5))
        binding.circleButton5.setOnClickListener(NumberClickListener(this, 6))
        binding.circleButton6.setOnClickListener(NumberClickListener(this, 7))
        binding.circleButton3.setOnClickListener(NumberClickListener(this, 8))
        binding.circleButton15.setOnClickListener(NumberClickListener(this, 9))
    }
}
