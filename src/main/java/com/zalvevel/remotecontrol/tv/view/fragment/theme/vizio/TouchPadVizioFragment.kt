/*
 * Touch-pad screen of the Vizio theme, which wires its three tiles and the touch pad to their
 * handlers and refreshes the ad flag on each resume.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.vizio

import prefs.AppPreferences
import app.databinding.AbstractPowerBarBinding
import com.zalvevel.remotecontrol.tv.view.fragment.theme.base.BaseControlVizioFragment
import com.zalvevel.remotecontrol.tv.view.fragment.theme.base.TouchPadListener
import listener.TouchPadVizioClickListener

class TouchPadVizioFragment : BaseControlVizioFragment<AbstractPowerBarBinding>(AbstractPowerBarBinding::inflate) {
    override fun listener() {
        // Action 2 falls to the else branch of VizioFragmentClickListener, which casts the
        // fragment to TouchPadVizioFragment, so this tile only works from this class.
        binding.tileOne.setOnClickListener(VizioFragmentClickListener(this, 2))
        binding.tileTwo.setOnClickListener(TouchPadVizioClickListener(this, 0))
        binding.tileThree.setOnClickListener(TouchPadVizioClickListener(this, 1))
        binding.ivTouchPad.setOnTouchListener(
            TouchPadListener(
                this,
                binding.ivTouchPad,
                binding.touchPadLabel,
                binding.touchPadIcon,
                null,
                4
            )
        )
    }

    override fun onResume() {
        // Because the flag is read again on every resume, a purchase made elsewhere shows once the
        // screen returns.
        super.onResume()
        // Ads are shown only when nothing has been purchased
        binding.showAds = !AppPreferences.get(false, "is_purchase")
    }
}
