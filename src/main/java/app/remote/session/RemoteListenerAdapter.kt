/*
 * Bridges RemoteSession callbacks to an AndroidTvListener. Connection, error and log events are
 * forwarded, and connect and disconnect are also logged under the server's tag. An SSL error
 * restarts the server's pairing session.
 */
package app.remote.session

import android.util.Log
import com.github.kunal52.AndroidTvListener
import com.github.kunal52.remote.RemoteSession
import com.zalvevel.remotecontrol.tv.server.AndroidRemoteTv

class RemoteListenerAdapter(
    private val listener: AndroidTvListener,
    private val server: AndroidRemoteTv
) : RemoteSession.RemoteSessionListener {

    override fun onConnected(protocol: String) {
        listener.onConnected(protocol)

        Log.e(server.logTag, "onConnected: ${server.remoteSession}", )
    }


    /**
     * Only logs the event; the listener is not told about the disconnect.
     */
    override fun onDisconnected() {
        Log.e(server.logTag, "onDisconnected: ", )
    }

    override fun onError(message: String) {
        listener.onError(message)
    }

    override fun onLog(log: String?) {
        listener.onLog(log)
    }

    /**
     * Closes the pairing socket before starting the session again. If pairingSession is null, both
     * calls are skipped.
     */
    override fun onSslError() {
        server.pairingSession?.closeSocket()
        server.pairingSession?.start()
    }
}
