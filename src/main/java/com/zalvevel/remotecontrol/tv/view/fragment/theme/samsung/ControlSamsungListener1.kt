package com.zalvevel.remotecontrol.tv.view.fragment.theme.samsung


/**
 * Callback that resets the view-model's isLoading to false each time it is invoked.
 */
internal class ControlSamsungListener1(
    val self: ControlSamsungFragment
) : Function0<Unit> {
    override fun invoke() {
        self.samSungViewModel.isLoading.set(false)
    }
}
