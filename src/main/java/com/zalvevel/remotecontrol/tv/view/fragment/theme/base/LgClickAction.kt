/*
 * Sends a pointer click when the view model has a client and a device, and passes any exception
 * thrown by the send to postErrorState. Without a client, it asks the view model to check the
 * connection instead.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.base

class LgClickAction(
    private val disposeBag: Boolean,
    private val fragment: BaseControlLGFragment<*>
) : () -> Unit {

    override fun invoke() {
        if (disposeBag) {
            if (fragment.lgViewModel.hasClient()) {
                try {
                    if (fragment.lgViewModel.device != null) {
                        // The click uses the same newline-separated key:value format as sendMove,
                        // ending with a blank line.
                        fragment.lgViewModel.send("type:click\n\n", false)
                    }
                } catch (e: Exception) {
                    fragment.lgViewModel.postErrorState(e)
                }
            } else {
                fragment.lgViewModel.checkConnection()
            }
        } else {
            if (fragment.lgViewModel.hasClient()) {
                try {
                    if (fragment.lgViewModel.device != null) {
                        fragment.lgViewModel.send("type:click\n\n", false)
                    }
                } catch (e: Exception) {
                    fragment.lgViewModel.postErrorState(e)
                }
            } else {
                fragment.lgViewModel.checkConnection()
            }
        }
    }
}
