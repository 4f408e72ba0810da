/*
 * Implements the function type from inflater, parent and attach flag to ButtonShadowBinding by
 * forwarding all three arguments to ButtonShadowBinding.inflate, for use as a binding factory.
 */
package com.zalvevel.remotecontrol.tv.view.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.ButtonShadowBinding

internal object DialogErrorConnectInflater : (LayoutInflater, ViewGroup?, Boolean) -> ButtonShadowBinding {
    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean
    ): ButtonShadowBinding {
        return ButtonShadowBinding.inflate(p1, p2, p3)
    }
}
