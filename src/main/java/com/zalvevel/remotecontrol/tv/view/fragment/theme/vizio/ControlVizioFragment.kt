/*
 * Main remote screen for Vizio TVs: binds itself into the layout, refreshes the bound purchase
 * flag on every resume, and wires the premium key, shortcut button and circular control pad to
 * their listeners.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.vizio

import app.databinding.BaseRemoteControlBinding
import prefs.AppPreferences
import app.ui.click.ClickDispatcher
import com.zalvevel.remotecontrol.tv.view.fragment.theme.base.BaseControlVizioFragment
import com.zalvevel.remotecontrol.tv.view.fragment.theme.base.VizioCircleButtonListener

class ControlVizioFragment: BaseControlVizioFragment<BaseRemoteControlBinding>(BaseRemoteControlBinding::inflate) {

    override fun onDestroy() {
        super.onDestroy()
        // The pad's bitmaps are released when the fragment itself is destroyed, after the base
        // class has run its own teardown.
        binding.controlSamSung.recycleBitmaps()
    }

    override fun onResume() {
        super.onResume()
        binding.checked = !AppPreferences.get(false,"is_purchase")
    }

    override fun initListeners() {
        binding
        viewModel
        binding.fragment = this
    }
    override fun initAdapters() {
        binding.btnPremiumKey.setOnClickListener(VizioFragmentClickListener(this, 0))
        binding.btnShortcut.setOnClickListener(ClickDispatcher(this, 10))
        binding.controlSamSung.setControlListener(VizioCircleButtonListener(this))
    }
}
