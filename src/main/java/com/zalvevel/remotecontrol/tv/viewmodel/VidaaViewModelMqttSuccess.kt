/*
 * Runs after the MQTT connect succeeds. It subscribes the client from the token to the TV's
 * action, authentication, volume, state, token and list topics, and posts an error state and stops
 * if subscribing throws. After a 500 ms pause, a fresh connection either sends the app-connect
 * handshake or uses the stored token to post Connected and request the app list. A reconnect first
 * asks for a token and falls back to the handshake if none arrives within 3 s.
 */
package com.zalvevel.remotecontrol.tv.viewmodel

import kotlinx.coroutines.delay
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttException
import prefs.AppPreferences
import net.elvilio.state.ConnectedState

suspend fun VidaaViewModel.mqttOnSuccess(token: IMqttToken?, reconnect: Boolean, addr: String?, sn: String) {
        try {
            val subTopic = arrayOf(
                "$tvUiTopic/actions/vidaa_app_connect",
                "$mobileTopic/ui_service/data/authentication",
                "$mobileTopic/ui_service/data/authenticationcode",
                "$mobileTopic/ui_service/data/authenticationcodeclose",
                "/remoteapp/mobile/broadcast/ui_service/data/hotelmodechange",
                "/remoteapp/mobile/broadcast/ui_service/volume",
                "/remoteapp/mobile/broadcast/ui_service/state",
                "$mobileTopic/platform_service/data/tokenissuance",
                "$mobileTopic/ui_service/data/sourcelist",
                "$mobileTopic/ui_service/data/applist"
            )
            // With a null token or client, nothing is subscribed and the flow still continues.
            token?.client?.run {
                for (topic in subTopic) {
                    subscribe(topic, 0)
                }
            }
        } catch (e: MqttException) {
            println("Exception whilst subscribing")
            e.printStackTrace()
            setStateErrorConnect(e)
            return
        } catch (ex: Exception) {
            ex.printStackTrace()
            setStateErrorConnect(ex)
            return
        }
        delay(500)
        if (!reconnect) {
            tokenReceived = false
            // An sn equal to clientId means no stored access token was used, so the TV must be
            // asked to accept the app.
            if(sn == clientId){
                val payload="""{"app_version":2,"connect_result":0,"device_type":"Mobile App"}"""
                publish("$tvUiTopic/actions/vidaa_app_connect", "$payload", false)
            }
            else{
                val tokenApp = AppPreferences.get<String?>("TOKEN_VIDAA_CONNECT")
                // A missing stored token is passed as "".
                updateToken(tokenApp ?: "", VidaaViewModelMqttSuccessNoOp)
                postStateConnectTV(ConnectedState(null))
                delay(500)
                publish("$tvUiTopic/actions/applist", "", false)
            }
        } else {
            requestToken(addr)
            // Gives the token reply 3 s to set tokenReceived before falling back to the handshake.
            delay(3000)
            if (!tokenReceived) {
                val payload="""{"app_version":2,"connect_result":0,"device_type":"Mobile App"}"""
                publish("$tvUiTopic/actions/vidaa_app_connect", "$payload", false)
            }
        }
    }
