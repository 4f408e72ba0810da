/*
 * Handles dismissal of a consent form. If consentInformation allows ad requests, MobileAds is
 * first initialized with the activity and formError is handled once that completes; otherwise
 * formError is handled at once. The nested with blocks put consentManager, consentInformation,
 * activity and listener in scope, so canRequestAds and handleFormError resolve against them.
 */
package app.ads

import android.app.Activity
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError
import consent.ConsentCallback

class ConsentFormListener(
    val consentManager: ConsentManager,
    val activity: Activity,
    val listener: ConsentCallback
) : ConsentForm.OnConsentFormDismissedListener {

    override fun onConsentFormDismissed(formError: FormError?) {
        with(consentManager) {
            with(consentInformation) {
                with(activity) {
                    with(listener) {
                        when(canRequestAds()) {
                            true -> MobileAds.initialize(activity) {
                                handleFormError(formError)
                            }
                            else -> handleFormError(formError)
                        }
                    }
                }
            }
        }
    }
}
