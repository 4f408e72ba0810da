/*
 * Receives the outcome of a consent information update. On success it asks UserMessagingPlatform
 * to load and show the consent form if required, passing a ConsentFormListener built from the same
 * manager, activity and listener. As a result, a dismissed form ends in the same handling as a
 * failed update. On failure it handles formError itself, after MobileAds initialization when ads
 * may be requested.
 */
package app.ads

import android.app.Activity
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import consent.ConsentCallback

class ConsentInfoListener(
    val activity: Activity,
    val consentManager: ConsentManager,
    val listener : ConsentCallback
) : ConsentInformation.OnConsentInfoUpdateSuccessListener,
    ConsentInformation.OnConsentInfoUpdateFailureListener {

    /**
     * Takes the same three values with consentManager first and forwards them to the primary
     * constructor.
     */
    constructor(
        consentManager: ConsentManager,
        activity: Activity,
        listener: ConsentCallback
    ) : this(activity, consentManager, listener)

    override fun onConsentInfoUpdateFailure(formError: FormError?) {
        with(consentManager) {
            with(consentInformation) {
                with(activity) {
                    with(listener) {
                        // When ads may be requested, the form error is handled inside the block
                        // given to MobileAds.initialize; otherwise it is handled at once.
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

    override fun onConsentInfoUpdateSuccess() {
        with(activity) {
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                this, ConsentFormListener(consentManager, activity, listener)
            )
        }
    }
}
