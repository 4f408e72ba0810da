package com.zalvevel.remotecontrol.tv.view.fragment.theme.samsung


/**
 * Callback that resets viewModel.flagState to false each time it is invoked.
 */
internal class ControlSamsungListener1(
    val self: ControlSamsungFragment
) : Function0<Unit> {
    override fun invoke() {
        self.viewModel.flagState.set(false)
    }
}
