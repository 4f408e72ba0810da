/*
 * Adapts DialogInstallAppAndroidBinding.inflate to a three-argument function type so it can be
 * passed as a binding factory, forwarding the inflater, parent and attach flag unchanged.
 */
package com.zalvevel.remotecontrol.tv.view.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zalvevel.remotecontrol.tv.databinding.DialogInstallAppAndroidBinding

internal object DialogInstallAppAndroidInflater : Function3<LayoutInflater, ViewGroup?, Boolean, DialogInstallAppAndroidBinding> {
    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean
    ): DialogInstallAppAndroidBinding {
        return DialogInstallAppAndroidBinding.inflate(p1, p2, p3)
    }
}
