/*
 * Callback that asks MainVizioFragment's view model to launch VALUE("75", nameSpace 2), passing
 * the inverse of its Boolean argument.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.vizio

import com.zalvevel.remotecontrol.tv.network.model.vizio.VALUE

class MainVizioFragmentListener4(private val fragment: MainVizioFragment) :
    Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        fragment.viewModel.launchApp(VALUE("75", nameSpace = 2), !p1)
    }
}
