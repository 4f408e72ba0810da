package consent

import com.google.android.ump.FormError

/**
 * What the splash runs once the consent step ends: ConsentInfoListener and ConsentFormListener
 * pass the form error (null when there was none) and ads may then be initialised.
 */
fun interface ConsentCallback {
    fun handleFormError(formError: FormError?)
}
