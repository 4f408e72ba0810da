/*
 * Publishes a QoS 1 message on the Vidaa MQTT client. When s is true and the client reports not
 * connected, it reconnects instead of sending, and that message is dropped.
 */
package com.zalvevel.remotecontrol.tv.viewmodel

import android.util.Log
import org.eclipse.paho.client.mqttv3.MqttMessage

fun VidaaViewModel.publish(topic: String, payload: String, s: Boolean) {
    val message = MqttMessage(payload.toByteArray())
    message.qos = 1
    try {
        Log.e(tag, "publish: ${mqttClient?.isConnected.toString()}", )
        // A null client turns this check into "null", not "false", so it takes the publish branch,
        // where the safe call does nothing.
        if(mqttClient?.isConnected.toString()=="false" && s){
            updateStateAndConnect(false)
        }
        else{
            mqttClient?.publish(topic, message)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        // Errors are always printed but are only surfaced as an error state when s is true; calls
        // passing false fail silently.
        if (s) {
            postErrorState(e)
        }
    }
}
