/*
 * Wraps Android TV pairing and remote sessions for one context. connect builds a pairing session
 * whose listener forwards to the caller, then creates a remote session on port 6466 and starts
 * only that one. disConnect and closeSocket run their blocking calls on the IO dispatcher, and
 * both skip sessions that are still null.
 */
package com.zalvevel.remotecontrol.tv.server

import android.content.Context
import app.remote.session.RemoteListenerAdapter
import com.github.kunal52.AndroidRemoteContext
import com.github.kunal52.AndroidTvListener
import com.github.kunal52.pairing.PairingSession
import com.github.kunal52.pairing.PairingSessionV1
import com.github.kunal52.remote.RemoteSession
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AndroidRemoteTv(private val mContext: Context) {
    var remoteSession: RemoteSession? = null
    var pairingSession: PairingSession? = null
    var pairingSessionV1: PairingSessionV1? = null
    val logTag = this::class.java.simpleName

    init {
        // getInstance is called only for its side effect, and the returned instance is discarded.
        AndroidRemoteContext.getInstance()
    }

    fun connect(ipAddress: String?, androidTvListener: AndroidTvListener) {
        pairingSession = PairingSession(
            mContext,
            object : AndroidTvListener by androidTvListener {
                override fun onWaitingCodeDismiss() {
                    androidTvListener.onWaitingCodeDismiss()
                }
            }
        )

        initRemoteSession(ipAddress, androidTvListener)
        remoteSession?.start()
    }

    fun initRemoteSession(ipAddress: String?, androidTvListener: AndroidTvListener) {
        // The adapter gets this AndroidRemoteTv as well as the listener.
        val remoteListener = RemoteListenerAdapter(androidTvListener, this)
        remoteSession = RemoteSession(mContext, ipAddress, 6466, remoteListener)
    }

    suspend fun disConnect() = withContext(Dispatchers.IO) {
        remoteSession?.disConnect()
    }

    suspend fun closeSocket() = withContext(Dispatchers.IO) {
        // Null sessions are skipped, so this can run before connect.
        pairingSession?.closeSocket()
        pairingSessionV1?.closeSocket()
    }

}
