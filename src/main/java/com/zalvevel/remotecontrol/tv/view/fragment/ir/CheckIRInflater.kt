package com.zalvevel.remotecontrol.tv.view.fragment.ir

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.RowBindingBase
import app.databinding.RowItemBinding

/**
 * Function form of RowItemBinding.inflate (the binding of fragment_check_ir), passed to BaseFragment as its inflater.
 */
object CheckIRInflater : Function3<LayoutInflater, ViewGroup?, Boolean, RowBindingBase> {
    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean
    ): RowBindingBase = RowItemBinding.inflate(p1, p2, p3)
}
