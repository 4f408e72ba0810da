/*
 * Forwards a connectivity status to the view model only when it changes, and marks internet live
 * when it becomes Available.
 */
package com.zalvevel.remotecontrol.tv.viewmodel.cast

import com.zalvevel.remotecontrol.tv.utils.checknetwork.ConnectivityObserver.StatusNetwork
import kotlin.jvm.internal.Ref

suspend fun handleNetworkStatus(
    status: StatusNetwork,
    previousStatus: Ref.ObjectRef<StatusNetwork?>,
    viewModel: CastViewModel
) {
    if (previousStatus.element != status) {
        viewModel.getNetworkStatus().postStatus(status)

        when (status) {
            StatusNetwork.Available -> {
                viewModel.internetLive().postValue(true)
            }

            else -> {}
        }
    }
    // Updated on every call so the next comparison uses this status.
    previousStatus.element = status
}
