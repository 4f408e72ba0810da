// Stand-in for UMP's consent form: only its dismissal listener is used (no form is ever shown).
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
