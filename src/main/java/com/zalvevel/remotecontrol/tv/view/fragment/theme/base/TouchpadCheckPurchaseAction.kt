/*
 * Wraps a call to the Samsung view model's checkPurchase, with a fixed flag, as a no-argument
 * callback and discards its result.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.base

import com.zalvevel.remotecontrol.tv.view.fragment.theme.samsung.TouchpadSamsungFragment

class TouchpadCheckPurchaseAction(
    private val fragment: TouchpadSamsungFragment,
    private val isPurchase: Boolean
): () -> Unit {
    override fun invoke() {
        fragment.samSungViewModel.checkPurchase(isPurchase)
    }
}
