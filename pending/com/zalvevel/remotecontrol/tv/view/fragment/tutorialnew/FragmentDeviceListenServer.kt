/*
 * Forwards to the view model's server connection listen call, from a coroutine.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.tutorialnew

internal suspend fun FragmentDevice.listenServer() {
    androidViewModel.value.serverConnection.listen()
}
