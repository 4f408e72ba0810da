/*
 * Maps network status constants, by ordinal, to case numbers for a switch. Available maps to 1,
 * and every other status keeps the array default of 0.
 */
package com.zalvevel.remotecontrol.tv.viewmodel.cast;

import com.zalvevel.remotecontrol.tv.utils.checknetwork.ConnectivityObserver;

public abstract class StatusNetworkSwitchMap {
   public static final int[] $SwitchMap$com$tvremote$remotecontrol$tv$utils$checknetwork$ConnectivityObserver$StatusNetwork;

   static {
      // Sized to the current number of constants, so looking up any constant's ordinal stays
      // within range.
      int[] mapping = new int[ConnectivityObserver.StatusNetwork.values().length];
      try {
         mapping[ConnectivityObserver.StatusNetwork.Available.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
         // The constant may be missing at runtime; leave it unmapped.
      }
      $SwitchMap$com$tvremote$remotecontrol$tv$utils$checknetwork$ConnectivityObserver$StatusNetwork = mapping;
   }
}
