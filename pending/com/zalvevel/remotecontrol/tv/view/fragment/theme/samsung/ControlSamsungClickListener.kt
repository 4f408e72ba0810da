package com.zalvevel.remotecontrol.tv.view.fragment.theme.samsung

import android.view.View

class ControlSamsungClickListener(private val fragment: ControlSamsungFragment, private val action: Int): View.OnClickListener {
    override fun onClick(view: View?) {
        // Code numbers do not line up with class numbers. 0 uses Listener1, 1 to 9 use Listener4
        // to Listener12, 10 to 13 use Listener14 to Listener17, and 14 uses Listener2. Every other
        // code, negatives included, reaches Listener3 through else, so check this table before
        // adding a code.
        when(action) {
            0 -> {
                fragment.handlerKey(ControlSamsungListener1(fragment))
            }
            1 -> {
                fragment.handlerKey(ControlSamsungListener4(fragment))
            }
            2 -> {
                fragment.handlerKey(ControlSamsungListener5(fragment))
            }
            3 -> {
                fragment.handlerKey(ControlSamsungListener6(fragment))
            }
            4 -> {
                fragment.handlerKey(ControlSamsungListener7(fragment))
            }
            5 -> {
                fragment.handlerKey(ControlSamsungListener8(fragment))
            }
            6 -> {
                fragment.handlerKey(ControlSamsungListener9(fragment))
            }
            7 -> {
                fragment.handlerKey(ControlSamsungListener10(fragment))
            }
            8 -> {
                fragment.handlerKey(ControlSamsungListener11(fragment))
            }
            9 -> {
                fragment.handlerKey(ControlSamsungListener12(fragment))
            }
            10 -> {
                fragment.handlerKey(ControlSamsungListener14(fragment))
            }
            11 -> {
                fragment.handlerKey(ControlSamsungListener15(fragment))
            }
            12 -> {
                fragment.handlerKey(ControlSamsungListener16(fragment))
            }
            13 -> {
                fragment.handlerKey(ControlSamsungListener17(fragment))
            }
            14 -> {
                fragment.handlerKey(ControlSamsungListener2(fragment))
            }
            else -> {
                fragment.handlerKey(ControlSamsungListener3(fragment))
            }
        }

    }

}
