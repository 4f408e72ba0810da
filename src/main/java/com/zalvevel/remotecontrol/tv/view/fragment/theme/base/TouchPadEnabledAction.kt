/*
 * When invoked, passes the enabled flag to checkPurchase on the TouchPadFragment's view model.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.base

import com.zalvevel.remotecontrol.tv.view.fragment.theme.roku.TouchPadFragment

internal class TouchPadEnabledAction(
    private val fragment: TouchPadFragment,
    private val enabled: Boolean
) : Function0<Unit> {
    override fun invoke() {
        fragment.rokuViewModel.checkPurchase(enabled)
    }
}
