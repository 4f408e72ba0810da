/*
 * Runs one WebSocket connection to a TV for OtherConnectViewModel and turns its events into
 * connect steps. For TypeDevices.LG, opening the socket is enough to insert the device and report
 * it through the callback. Other types wait for a message that carries a token, which is stored
 * through updateToken with a ConnectSuccessAction. On close, the view model's shared
 * webSocketClient is closed and cleared, and connectAfterClose is launched in the view model's
 * scope.
 */
package com.zalvevel.remotecontrol.tv.viewmodel

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.zalvevel.remotecontrol.tv.model.connect.samsung.ResponseConnect
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.model.reconnect.ReconnectResponse
import kotlinx.coroutines.launch
import org.java_websocket.client.WebSocketClient
import org.java_websocket.handshake.ServerHandshake
import java.net.URI

class OtherConnectWebSocketClient(
    private val callback: ((TypeDevices) -> Unit)?,
    private val device: Device,
    private val deviceType: TypeDevices,
    private val viewModel: OtherConnectViewModel,
    private val uri: URI
    ) : WebSocketClient(uri) {
         override fun onOpen(handshakedata: ServerHandshake?) {
            Log.d("TAG::", "-----------------createWebSocketClient: onOpen${uri} $deviceType") // Log khi kết nối thành công
            // With a null callback, an LG device is neither inserted nor reported, only logged.
            if (deviceType == TypeDevices.LG) {
                callback?.let {
                    OtherConnectViewModel.insertDevice(viewModel, device.copy(typeDevices = deviceType))
                    it(deviceType)
                }
                Log.d("TAG::", "-----------------createWebSocketClient: $deviceType")
            }

        }

         override fun onMessage(message: String?) {
             Log.d("TAG::", "-----------------createWebSocketClient: onMessage${uri} $deviceType")
            message?.let {
                // The test is a case-insensitive substring match, so any message that mentions
                // token is parsed as a ResponseConnect.
                if (message.contains("ms.channel.connect", true) || message.contains("token", true) ) {
                    val tvResponse = Gson().fromJson(message, ResponseConnect::class.java)
                    val token = tvResponse.data.token
                    if (token.isNotEmpty()) {
                        viewModel.updateToken(token, ConnectSuccessAction(callback, viewModel, device, deviceType))
                        Log.e("TAG::", "connectSuccess: $token")

                    } else {
                        // If the token is empty, the same message is parsed again as a
                        // ReconnectResponse. Among the clients whose token is not null, the one
                        // with the largest connectTime supplies the token; for example,
                        // connectTimes 100 and 250 pick the 250 client. An empty token found there
                        // is dropped.
                        val reconnectResponse = Gson().fromJson(message, ReconnectResponse::class.java)
                        Log.d(this::class.java.simpleName, "onMessage=reconnectResponse:$reconnectResponse")
                        reconnectResponse.data.clients
                                ?.filter { it.attributes.token != null }
                                ?.maxByOrNull { it.connectTime }
                                ?.attributes
                                ?.token
                                ?.let { token ->
                                    if (token.isNotEmpty()) {
                                        viewModel.updateToken(token, ConnectSuccessAction(callback, viewModel, device, deviceType))
                                        Log.e("TAG::", "connectSuccess: $token")
                                    }
                                }
                    }
                }
            }
        }

         override fun onClose(code: Int, reason: String?, remote: Boolean) {
             Log.d("TAG::", "-----------------createWebSocketClient: onClose${uri} $deviceType")
            Log.d("TAG:::", "disconnect")
            // The view model's current client, which may be this one, is closed and set to null
            // before connectAfterClose runs in the view model's scope.
            viewModel.webSocketClient?.let {
                it.close()
                viewModel.webSocketClient = null
            }
            viewModel.viewModelScope.launch {
                viewModel.connectAfterClose(deviceType, device, callback)
            }

        }

         override fun onError(ex: Exception) {
             Log.d("TAG::", "-----------------createWebSocketClient: onError${uri} $deviceType")
            // Java-WebSocket calls onClose after an error that ends the connection (a failed
            // connect too); onClose goes on with the chain, once.
        }
    }
