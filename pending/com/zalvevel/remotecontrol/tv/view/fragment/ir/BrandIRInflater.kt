package com.zalvevel.remotecontrol.tv.view.fragment.ir

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zalvevel.remotecontrol.tv.databinding.FragmentBrandIrBinding

/**
 * Function form of FragmentBrandIrBinding.inflate, passed to BaseFragment as its inflater.
 */
object BrandIRInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentBrandIrBinding> {
    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean
    ): FragmentBrandIrBinding = FragmentBrandIrBinding.inflate(p1, p2, p3)
}
