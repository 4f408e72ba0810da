/*
 * Handles the outcome of one MQTT connect attempt for a device. It keeps that attempt's arguments
 * so it can call the view model back with them. Success hands the token, the reconnect flag and
 * the client id to the view model. An authorization failure starts a new connect, and any other
 * failure with a message tears the client down and reports an error state.
 */
package com.zalvevel.remotecontrol.tv.viewmodel;

import android.util.Log;

import com.zalvevel.remotecontrol.tv.model.device.Device;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;

import net.elvilio.state.ErrorConnectState;

public final class MqttConnectListener implements IMqttActionListener {
   public final Device device;
   public final String token;
   public final boolean reconnect;
   public final VidaaViewModel viewModel;
   public final String clientId;

   public MqttConnectListener(VidaaViewModel viewModel, String clientId, boolean reconnect, String token, Device device) {
      this.viewModel = viewModel;
      this.clientId = clientId;
      this.reconnect = reconnect;
      this.token = token;
      this.device = device;
   }

   @Override
   public final void onFailure(IMqttToken asyncActionToken, Throwable exception) {
      Log.e(this.viewModel.getTag(), "Failed to connect: " + exception);
      // A null exception or a null message ends handling silently, with no retry, no disconnect
      // and no error state.
      String message = exception == null ? null : exception.getMessage();
      if (message != null) {
         // The match ignores case. An authorization refusal retries the connect using the view
         // model's current client id, with reconnect set to false, instead of reporting an error.
         if (kotlin.text.StringsKt.contains(message, "not authorized", true)) {
            this.viewModel.connect(this.device, this.viewModel.getClientId(), false, "");
         } else {
            // For other failures the client is torn down first, then the error state carrying the
            // message is posted.
            this.viewModel.disconnectClient();
            this.viewModel.postStateConnectTV(new ErrorConnectState(message));
         }
      }

   }

   @Override
   public final void onSuccess(IMqttToken asyncActionToken) {
      Log.e(this.viewModel.getTag(), "onSuccess: " + this.clientId);
      this.viewModel.onMqttConnected(asyncActionToken, this.reconnect, this.token, this.clientId);
   }
}
