/*
 * Callback that, when invoked, posts a connected state with a null payload to the VizioViewModel.
 */
package com.zalvevel.remotecontrol.tv.viewmodel

import net.elvilio.state.ConnectedState

class PairingPairOnResponse(private val viewModel: VizioViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.postStateConnectTV(ConnectedState(null))
    }
}
