/*
 * Exposes connectivity changes as a cold flow: each collection registers a fresh
 * ConnectivityCallback on the default network and unregisters it when the collector stops.
 */
package com.zalvevel.remotecontrol.tv.utils.checknetwork

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn

class NetworkConnectivityObserver(
    context: Application
) {
    val connectivityManager: ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    fun observe(): Flow<ConnectivityObserver.StatusNetwork> = callbackFlow {
        val callback = ConnectivityCallback(this@NetworkConnectivityObserver, this)
        connectivityManager.registerDefaultNetworkCallback(callback)
        // awaitClose keeps the producer open so callbacks can keep sending; distinctUntilChanged
        // then drops repeats, so two Lost events in a row reach the collector once.
        awaitClose {
            connectivityManager.unregisterNetworkCallback(callback)
        }
    }.distinctUntilChanged().flowOn(Dispatchers.IO)
}
