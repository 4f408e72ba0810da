/*
 * Turns each connectivity broadcast into one of three states and hands it to the callback that the
 * owner has set. The state comes from the active network's capabilities, read when the broadcast
 * arrives, not from the intent's extras.
 */
package receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.zalvevel.remotecontrol.tv.utils.TypeInternet

/**
 * Registered by the screens for android.net.conn.CONNECTIVITY_CHANGE; tells onNetworkChanged
 * whether the phone is now on Wi-Fi, on mobile data or offline.
 */
class NetworkChangeReceiver : BroadcastReceiver() {
    /**
     * Null until the owner assigns it, so a broadcast received before then is read and dropped.
     */
    var onNetworkChanged: ((TypeInternet) -> Unit)? = null

    override fun onReceive(context: Context, intent: Intent) {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork)
        val type = when {
            capabilities == null -> TypeInternet.NO_INTERNET
            // Wi-Fi is tested before cellular, so a network with both transports counts as WIFI.
            // Any other transport falls to NO_INTERNET.
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> TypeInternet.WIFI
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> TypeInternet.MOBILE
            else -> TypeInternet.NO_INTERNET
        }
        onNetworkChanged?.invoke(type)
    }
}
