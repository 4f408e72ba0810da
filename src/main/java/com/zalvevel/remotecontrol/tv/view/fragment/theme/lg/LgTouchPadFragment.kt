/*
 * LG touch pad screen that wires six buttons and a touch surface to their handlers, and recomputes
 * an enabled flag on every resume.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.lg

import clicklisteners.TouchPadClickListener
import app.databinding.LgTouchPadBinding
import com.zalvevel.remotecontrol.tv.view.fragment.theme.base.BaseControlLGFragment
import com.zalvevel.remotecontrol.tv.view.fragment.theme.base.TouchpadTouchListener
import prefs.AppPreferences

class LgTouchPadFragment() :
    BaseControlLGFragment<LgTouchPadBinding>(LgTouchPadBinding::inflate) {
    override fun onResume() {
        super.onResume()
        // Reads the stored "is_purchase" flag with false as the default, so when nothing is stored
        // the binding gets true.
        val notPurchased = !AppPreferences.get(false, "is_purchase")
        binding.setIsEnabled(notPurchased)
    }

    override fun initViews() {
    }

    override fun initListeners() {
    }

    override fun initData2() {
    }

    override fun initObservers() {
    }

    override fun initAdapters() {
        // Indices follow wiring order, not button names: buttonFour gets 1, buttonTwo 2, buttonSix
        // 3, buttonThree 4 and buttonFive 5.
        binding.buttonOne.setOnClickListener(TouchPadClickListener(this, 0))

        binding.buttonFour.setOnClickListener(TouchPadClickListener(this, 1))

        binding.buttonTwo.setOnClickListener(TouchPadClickListener(this, 2))

        binding.buttonSix.setOnClickListener(TouchPadClickListener(this, 3))

        binding.buttonThree.setOnClickListener(TouchPadClickListener(this, 4))

        binding.buttonFive.setOnClickListener(TouchPadClickListener(this, 5))

        // The touch listener receives the label, icon and animation views plus 0 as its last
        // argument.
        binding.vTouchPad.setOnTouchListener(
            TouchpadTouchListener(
                this,
                binding.label,
                binding.icon,
                binding.animation,
                0,
            ),
        )
    }
}
