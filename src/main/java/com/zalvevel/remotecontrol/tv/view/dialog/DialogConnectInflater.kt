package com.zalvevel.remotecontrol.tv.view.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.LoaderBinding

/**
 * Binding factory for LoaderBinding; the parent and attach flag are passed unchanged to
 * inflate.
 */
internal object DialogConnectInflater : Function3<LayoutInflater, ViewGroup?, Boolean, LoaderBinding> {
    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean
    ): LoaderBinding {
        return LoaderBinding.inflate(p1, p2, p3)
    }
}
