/*
 * Wraps DialogSupportBinding.inflate in a singleton function object that takes an inflater, a
 * parent and an attach flag.
 */
package com.zalvevel.remotecontrol.tv.view.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zalvevel.remotecontrol.tv.databinding.DialogSupportBinding

@Suppress("FunctionNaming", "ktlint:standard:function-naming")
internal object DialogSupport1 : Function3<LayoutInflater, ViewGroup, Boolean, DialogSupportBinding> {
    /**
     * Forwards all three arguments unchanged; p3 controls whether the root is attached to p2.
     */
    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup,
        p3: Boolean,
    ): DialogSupportBinding = DialogSupportBinding.inflate(p1, p2, p3)
}
