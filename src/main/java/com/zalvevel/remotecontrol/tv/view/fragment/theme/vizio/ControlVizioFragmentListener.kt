/*
 * Callback that launches the Vizio app entry "22" through the fragment's view model, passing the
 * inverted rewarded flag.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.vizio

import com.zalvevel.remotecontrol.tv.network.model.vizio.VALUE

internal class ControlVizioFragmentListener(
    private val fragment: ControlVizioFragment
) : (Boolean) -> Unit {
    override fun invoke(isRewarded: Boolean) {
        fragment.viewModel.launchApp(VALUE("22", nameSpace = 2), !isRewarded)
    }
}
