/*
 * On touch-pad release, runs the view model's purchase check with the given flag on the
 * TouchPadVizioFragment.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.base

import com.zalvevel.remotecontrol.tv.view.fragment.theme.vizio.TouchPadVizioFragment
import kotlin.jvm.functions.Function0

internal class BaseControlVizioFragmentTouchPadRelease(private val fragment: TouchPadVizioFragment, private val enabled: Boolean) : Function0<Unit> {
    override fun invoke() {
        fragment.viewModel.checkPurchase(enabled)
    }

}
