package com.zalvevel.remotecontrol.tv.view.fragment.ir

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zalvevel.remotecontrol.tv.databinding.FragmentCheckIrBinding

/**
 * Function form of FragmentCheckIrBinding.inflate, passed to BaseFragment as its inflater.
 */
object CheckIRInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentCheckIrBinding> {
    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean
    ): FragmentCheckIrBinding = FragmentCheckIrBinding.inflate(p1, p2, p3)
}
