/*
 * Starts HomeActivity with a plain intent that carries no extras or flags, and does not finish the
 * current activity.
 */
package com.zalvevel.remotecontrol.tv.view.activity

import android.content.Intent
import kotlin.jvm.internal.Lambda

internal class MainActivityListeners102(private val activity: MainActivity) : Lambda<Unit>(0), () -> Unit {
    public override operator fun invoke() {
        activity.startActivity(Intent(activity, HomeActivity::class.java))
    }
}
