package com.zalvevel.remotecontrol.tv.viewmodel;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.util.Log;

public final class NsdResolveListener implements NsdManager.ResolveListener {
   public final DeviceViewModel viewModel;

   public NsdResolveListener(DeviceViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public final void onResolveFailed(NsdServiceInfo serviceInfo, int errorCode) {
      Log.e("Discovery", "Resolve failed: Error code " + errorCode);
   }

   @Override
   public final void onServiceResolved(NsdServiceInfo serviceInfo) {
      // A null result is ignored. Otherwise handling continues in a coroutine on the view model's
      // scope.
      if (serviceInfo != null) {
         kotlinx.coroutines.a.e(androidx.lifecycle.g_2.i(this.viewModel), null, null,
                 new DeviceViewModel$createDiscoveryListener$1$onServiceFound$1$onServiceResolved$1$1(serviceInfo,
                 serviceInfo, this.viewModel, null), 3);
      }

   }
}
