/*
 * Wraps a TouchPadFireFragment and a flag as a () -> Unit that calls checkPurchase(enabled) on the
 * fragment's viewModel.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.base

import com.zalvevel.remotecontrol.tv.view.fragment.theme.firetv.TouchPadFireFragment

internal class CheckPurchaseAction(
    private val fragment: TouchPadFireFragment,
    private val enabled: Boolean
) : kotlin.jvm.functions.Function0<kotlin.Unit> {
    override fun invoke() {
        fragment.viewModel.checkPurchase(enabled)
    }
}
