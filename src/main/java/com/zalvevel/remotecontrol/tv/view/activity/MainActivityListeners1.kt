/*
 * Singleton back-press handler with an empty body, so it neither disables the callback it receives
 * nor finishes the activity.
 */
package com.zalvevel.remotecontrol.tv.view.activity

import androidx.activity.OnBackPressedCallback
import kotlin.jvm.internal.Lambda

internal object MainActivityListeners1 : Lambda<Unit>(1), (OnBackPressedCallback) -> Unit {
    public override operator fun invoke(it: OnBackPressedCallback) {
        // Consumes back presses without further action.
    }
}
