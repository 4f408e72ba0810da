/*
 * Moves connectivity callbacks onto the main looper, posting a PlayerTask of kind 0 when a network
 * becomes available and of kind 1 when one is lost.
 */
package app.youtube.player

import android.net.ConnectivityManager
import android.net.Network
import android.os.Handler
import android.os.Looper
import app.tagged.TaggedHolder

class NetworkStateCallback(private val owner: TaggedHolder) : ConnectivityManager.NetworkCallback() {

    private val handler = Handler(Looper.getMainLooper())

    override fun onAvailable(network: Network) {
        handler.post(PlayerTask(owner, 0))
    }

    override fun onLost(network: Network) {
        handler.post(PlayerTask(owner, 1))
    }
}
