/*
 * Touch-pad screen for Vidaa TVs: wires the Vidaa key, two touch-pad buttons and the pad surface
 * to their listeners.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.vidaa

import app.databinding.AbstractVolumeBarBinding
import prefs.AppPreferences
import com.zalvevel.remotecontrol.tv.view.fragment.theme.base.BaseControlVidaaFragment
import com.zalvevel.remotecontrol.tv.view.fragment.theme.base.TouchPadListener
import ui.vidaa.click.VidaaTouchPadClickListener

class TouchPadVidaaFragment: BaseControlVidaaFragment<AbstractVolumeBarBinding>(
    AbstractVolumeBarBinding::inflate) {

    override fun onResume() {
        super.onResume()
        // This is read again on each resume, so a purchase made while the screen was hidden
        // updates the bound flag.
        binding.checked = !AppPreferences.get(false, "is_purchase")
    }
    override fun initAdapters() {
        // caseType 2 falls into VidaaClickListener's else branch, which casts the fragment to this
        // class.
        binding.btnVidaa.setOnClickListener(VidaaClickListener(this, caseType = 2))
        binding.btnTouchPadPrimary.setOnClickListener(VidaaTouchPadClickListener(this, 0))
        binding.btnTouchPadSecondary.setOnClickListener(VidaaTouchPadClickListener(this, 1))
        binding.ivTouchPad.setOnTouchListener(TouchPadListener(this, binding.ivTouchPad, binding.tvTouchHint, binding.ivTouchIndicator, null, 3))
    }
}
