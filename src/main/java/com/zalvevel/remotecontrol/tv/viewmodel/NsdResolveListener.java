/*
 * Receives network-service-discovery resolve results for the device view model. Each resolved
 * service is handed to a suspend handler that runs in the view model's coroutine scope.
 */
package com.zalvevel.remotecontrol.tv.viewmodel;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.util.Log;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class NsdResolveListener implements NsdManager.ResolveListener {
   public final DeviceViewModel viewModel;

   public NsdResolveListener(DeviceViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public final void onResolveFailed(NsdServiceInfo serviceInfo, int errorCode) {
      // Failures are only logged. Nothing is retried or reported to the view model.
      Log.e("Discovery", "Resolve failed: Error code " + errorCode);
   }

   @Override
   public final void onServiceResolved(NsdServiceInfo serviceInfo) {
      if (serviceInfo != null) {
         // Because it runs in viewModelScope, the handler is cancelled when the view model is
         // cleared. The same service info is passed as both handler arguments.
         BuildersKt.launch(ViewModelKt.getViewModelScope(this.viewModel), EmptyCoroutineContext.INSTANCE,
                 CoroutineStart.DEFAULT, (scope, continuation) -> ServiceResolvedHandlerKt.onServiceResolved(
                 this.viewModel, serviceInfo, serviceInfo, continuation));
      }

   }
}
