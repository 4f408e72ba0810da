package com.zalvevel.remotecontrol.tv.viewmodel

import kotlinx.coroutines.delay

/**
 * Waits 6 seconds, then shows the close button
 */
suspend fun countDownShowBtn(viewModel: DeviceViewModel) {
    // The button is shown only if this coroutine is not cancelled within the 6000 ms.
    delay(6000)
    viewModel.showCloseBtnState.j(true)
}
