/*
 * Keeps one shared ConsentManager whose ConsentInformation comes from UserMessagingPlatform when
 * it is built.
 */
package app.ads

import android.content.Context
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

class ConsentManager(context: Context) {
    val consentInformation: ConsentInformation = UserMessagingPlatform.getConsentInformation(context)

    companion object {
        @Volatile
        private var instance: ConsentManager? = null

        // Double-checked locking builds at most one instance, and only the first caller's context
        // is ever used.
        fun getInstance(context: Context): ConsentManager =
            instance ?: synchronized(this) { instance ?: ConsentManager(context).also { instance = it } }
    }
}
