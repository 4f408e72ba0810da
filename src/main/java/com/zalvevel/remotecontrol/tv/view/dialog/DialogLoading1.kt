/*
 * Exposes AbstractBaseBinding.inflate as a singleton three-argument function that takes an
 * inflater, a parent and an attach flag.
 */
package com.zalvevel.remotecontrol.tv.view.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.AbstractBaseBinding

@Suppress("FunctionNaming", "ktlint:standard:function-naming")
internal object DialogLoading1 : Function3<LayoutInflater, ViewGroup, Boolean, AbstractBaseBinding> {
    /**
     * Passes the arguments straight through, so p3 decides attaching to p2.
     */
    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup,
        p3: Boolean,
    ): AbstractBaseBinding = AbstractBaseBinding.inflate(p1, p2, p3)
}
