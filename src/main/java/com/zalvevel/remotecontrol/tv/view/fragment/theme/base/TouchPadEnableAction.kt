/*
 * When invoked, passes the stored enabled flag to the view model's checkPurchase through the touch
 * pad fragment's getViewModel.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.base

import com.zalvevel.remotecontrol.tv.view.fragment.theme.vidaa.TouchPadVidaaFragment

internal class TouchPadEnableAction(private val fragment: TouchPadVidaaFragment, private val isEnabled: Boolean) :
    () -> Unit {
    override fun invoke() {
        this.fragment.getViewModel().checkPurchase(this.isEnabled)
    }
}
