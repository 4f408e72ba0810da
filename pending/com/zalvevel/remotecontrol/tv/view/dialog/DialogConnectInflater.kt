package com.zalvevel.remotecontrol.tv.view.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zalvevel.remotecontrol.tv.databinding.DialogConnectBinding

/**
 * Binding factory for DialogConnectBinding; the parent and attach flag are passed unchanged to
 * inflate.
 */
internal object DialogConnectInflater : Function3<LayoutInflater, ViewGroup?, Boolean, DialogConnectBinding> {
    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean
    ): DialogConnectBinding {
        return DialogConnectBinding.inflate(p1, p2, p3)
    }
}
