/*
 * Checks what MyApp stores when it starts under an es-rMX configuration. The runner's own start
 * stores Spanish with locale "mx". A later onCreate keeps an already stored language, while the
 * locale follows the network country, lowercased.
 */
package com.zalvevel.remotecontrol.tv

import android.telephony.TelephonyManager
import androidx.test.core.app.ApplicationProvider
import com.zalvevel.remotecontrol.tv.utils.LANG
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import prefs.AppPreferences

/** App start: the first start takes the language from the device, a later one keeps the stored one. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "es-rMX")
class MyAppTest {
    @Test
    fun firstStartStoresTheDeviceLanguageAndALaterStartKeepsIt() {
        // Robolectric creates and starts the application before the test body runs, so the first
        // start's values are already stored here.
        val app = ApplicationProvider.getApplicationContext<MyApp>()
        assertEquals(LANG.ES, AppPreferences.get<LANG>("language"))
        assertEquals("mx", AppPreferences.get<String>("locale"))

        AppPreferences.put(LANG.IT, "language")
        // Setting the country to "FR" shows that the locale is read again on every start, even
        // though the language is kept.
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setNetworkCountryIso("FR")
        app.onCreate()
        assertEquals(LANG.IT, AppPreferences.get<LANG>("language"))
        assertEquals("fr", AppPreferences.get<String>("locale"))
    }
}
