/*
 * Gives the shadowed ConnectivityManager an active, connected Wi-Fi NetworkInfo that is also
 * registered under a network, checks that NetworkUtils reports Wi-Fi, then removes the active info
 * and checks that it no longer does.
 */
package com.zalvevel.remotecontrol.tv.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkInfo

/** The Wi-Fi check that TV discovery rests on: only a connected network of the asked type counts. */
@RunWith(RobolectricTestRunner::class)
class NetworkUtilsTest {
    @Test
    fun wifiCountsOnlyWhileAWifiNetworkIsConnected() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The arguments are detailed state CONNECTED, type TYPE_WIFI, subtype 0, available true
        // and state CONNECTED.
        val wifi = ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED,
        )
        shadowOf(manager).setActiveNetworkInfo(wifi)
        // Registers the same info under network id 7, so it can be found through the network list
        // as well as through the active network.
        shadowOf(manager).addNetwork(ShadowNetwork.newInstance(7), wifi)
        assertTrue(NetworkUtils.isNetworkTypeConnected(context, ConnectivityManager.TYPE_WIFI))
        // Network 7 stays registered here, so a false result shows that the check depends on there
        // being an active network.
        shadowOf(manager).setActiveNetworkInfo(null)
        assertFalse(NetworkUtils.isNetworkTypeConnected(context, ConnectivityManager.TYPE_WIFI))
    }
}
