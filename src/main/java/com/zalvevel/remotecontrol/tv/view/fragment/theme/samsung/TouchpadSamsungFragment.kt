/*
 * Hosts the touchpad keypad screen. listener() attaches one TouchpadClickListener per button and a
 * TouchpadTouchListener on the touch area, and each click passes a newly built
 * TouchpadSamsungListener to checkCurrentDeviceAndRun. The playing field is the only state the
 * fragment keeps for those listeners: TouchpadSamsungListener6 reads it to choose pause or play,
 * then flips it. onResume refreshes the binding's purchase flag from preferences each time the
 * screen comes back.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.samsung

import prefs.AppPreferences
import android.view.View
import app.databinding.ThemeKeypadBinding
import com.zalvevel.remotecontrol.tv.view.fragment.theme.base.BaseControlSamSungFragment
import com.zalvevel.remotecontrol.tv.view.fragment.theme.base.TouchpadTouchListener

class TouchpadSamsungFragment :
    BaseControlSamSungFragment<ThemeKeypadBinding>(ThemeKeypadBinding::inflate) {
    // Whether the next play/pause press sends pause
    var playing: Boolean = true

    override fun initData() {

    }

    override fun initObservers() {

    }

    override fun initListeners() {

    }

    override fun listener() {
        // Button names and action indices do not line up. buttonThree is 1, buttonTwo is 2,
        // buttonSix is 3 and buttonFour is 4, while buttonFive's index 5 reaches the else branch,
        // the play/pause toggle.
        binding.buttonOne.setOnClickListener(TouchpadClickListener(this, 0))
        binding.buttonThree.setOnClickListener(TouchpadClickListener(this, 1))
        binding.buttonTwo.setOnClickListener(TouchpadClickListener(this, 2))
        binding.buttonSix.setOnClickListener(TouchpadClickListener(this, 3))
        binding.buttonFour.setOnClickListener(TouchpadClickListener(this, 4))
        binding.buttonFive.setOnClickListener(TouchpadClickListener(this, 5))
        binding.bgTouchPad.setOnTouchListener(
            TouchpadTouchListener(
                this,
                binding.titleText,
                null,
                binding.animationView,
                1
            )
        )
    }

    override fun initViews() {
    }

    override fun onResume() {
        super.onResume()
        // The stored is_purchase value defaults to false when absent and is then negated, so with
        // nothing stored setIsPurchased receives true.
        binding.setIsPurchased(!(AppPreferences.get(false, "is_purchase") as Boolean))
    }

    class TouchpadClickListener(private val fragment: TouchpadSamsungFragment, private val action: Int): View.OnClickListener {
        override fun onClick(view: View?) {
            when(action) {
                0 -> {
                    fragment.checkCurrentDeviceAndRun(TouchpadSamsungListener1(fragment))
                }
                1 -> {
                    fragment.checkCurrentDeviceAndRun(TouchpadSamsungListener2(fragment))
                }
                2 -> {
                    fragment.checkCurrentDeviceAndRun(TouchpadSamsungListener3(fragment))
                }
                3 -> {
                    fragment.checkCurrentDeviceAndRun(TouchpadSamsungListener4(fragment))
                }
                4 -> {
                    fragment.checkCurrentDeviceAndRun(TouchpadSamsungListener5(fragment))
                }
                else -> {
                    // Action 5, and any other index not listed above, runs
                    // TouchpadSamsungListener6.
                    fragment.checkCurrentDeviceAndRun(TouchpadSamsungListener6(fragment))
                }
            }

        }

    }

}
