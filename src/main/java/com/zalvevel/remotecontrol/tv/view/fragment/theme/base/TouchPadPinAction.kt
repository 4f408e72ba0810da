/*
 * Forwards a touch-pad pin toggle to the view model's checkPurchase, passing the pinned flag
 * unchanged.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.base

import androidx.databinding.ViewDataBinding

internal class TouchPadPinAction(
    private val fragment: BaseControlAndroidFragment<out ViewDataBinding>,
    private val pinned: Boolean
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.checkPurchase(pinned)
    }
}
