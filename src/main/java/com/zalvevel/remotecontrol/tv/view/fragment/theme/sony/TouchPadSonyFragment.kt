/*
 * Touch-pad screen. initAdapters sends every touch on the pad to a TouchPadListener, which also
 * holds the views it can change. initViews exposes this fragment to the layout binding. The
 * listener, observer and data hooks are empty.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.sony

import app.databinding.SonyTouchPadBinding
import com.zalvevel.remotecontrol.tv.view.fragment.theme.base.BaseControlAndroidFragment
import com.zalvevel.remotecontrol.tv.view.fragment.theme.base.TouchPadListener

class TouchPadSonyFragment :
    BaseControlAndroidFragment<SonyTouchPadBinding>(
        SonyTouchPadBinding::inflate,
    ) {
    /**
     * Left empty because all pad input is wired in initAdapters.
     */
    override fun initListeners() {
    }

    override fun initObservers() {
    }

    override fun initAdapters() {
        binding.run {
            // All touches on the pad go to TouchPadListener, which also gets the title, logo
            // and animation views and the index 0.
            bgTouchPad.setOnTouchListener(
                TouchPadListener(
                    this@TouchPadSonyFragment,
                    bgTouchPad,
                    titleView,
                    logoView,
                    animationView,
                    0,
                ),
            )
        }
    }

    override fun initData2() {
    }

    override fun initViews() {
        binding.run {
            fragment = this@TouchPadSonyFragment
        }
    }
}
