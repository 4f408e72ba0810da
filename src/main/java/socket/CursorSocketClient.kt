package socket

import android.util.Log
import java.net.URI
import org.java_websocket.client.WebSocketClient
import org.java_websocket.handshake.ServerHandshake

// The LG TV's pointer socket: button presses and cursor moves are sent as text frames
class CursorSocketClient(uri: URI) : WebSocketClient(uri) {
    override fun onOpen(handshake: ServerHandshake?) {
        Log.d(TAG, "onOpen")
    }

    override fun onMessage(message: String?) {
        Log.d(TAG, "onMessage=$message")
    }

    override fun onClose(code: Int, reason: String?, remote: Boolean) {
        Log.d(TAG, "onClose $code $reason")
    }

    override fun onError(ex: Exception?) {
        Log.e(TAG, "onError", ex)
    }

    private companion object {
        const val TAG = "CursorSocketClient"
    }
}
