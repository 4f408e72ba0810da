/*
 * Runs a WebSocket connection to a device and forwards each lifecycle event to a view model.
 * Opening triggers handling of the device token, messages are passed on together with the close
 * callback, and errors become an error state. On close, the connection state is reset and the
 * optional callback receives the device's type.
 */
package com.zalvevel.remotecontrol.tv.viewmodel.base;

import kotlin.jvm.functions.Function1;

import android.util.Log;

import com.zalvevel.remotecontrol.tv.model.device.Device;

import java.net.URI;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

import net.elvilio.state.NoClientState;
import net.elvilio.state.WebSocketViewModel;

public final class DeviceWebSocketClient extends WebSocketClient {
   public final Device device;
   public final Function1 onCloseCallback;
   public final WebSocketViewModel viewModel;

   public DeviceWebSocketClient(URI serverUri, WebSocketViewModel viewModel, Device device, Function1 onCloseCallback) {
      super(serverUri);
      this.viewModel = viewModel;
      this.device = device;
      this.onCloseCallback = onCloseCallback;
   }

   @Override
   public final void onClose(int code, String reason, boolean remote) {
      Log.d(this.viewModel.getLogTag(), "-----------------createWebSocketClient: OnClose " + code + " - " + reason + " - " + remote);
      // On every close, whether local or remote, the view model first moves to the no-client state
      // and drops the pending LiveData value, and only then does the callback run.
      this.viewModel.postStateConnectTV(NoClientState.INSTANCE);
      this.viewModel.ignorePreValueOfLiveDataAsync();
      Function1 function1 = this.onCloseCallback;
      // The callback may be null. In that case only this notification is skipped, and the state
      // reset above still happens.
      if (function1 != null) {
         function1.invoke(this.device.getTypeDevices());
      }

   }

   @Override
   public final void onError(Exception ex) {
      this.viewModel.setStateErrorConnect(ex);
   }

   @Override
   public final void onMessage(String message) {
      // Null messages are dropped here and never reach the view model.
      if (message != null) {
         this.viewModel.handleMessage(message, this.onCloseCallback);
      }

   }

   @Override
   public final void onOpen(ServerHandshake handshake) {
      Log.d(this.viewModel.getLogTag(), "-----------------createWebSocketClient: onOpen " + handshake);
      this.viewModel.handleError(this.device.getToken());
   }
}
