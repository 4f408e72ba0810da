package com.zalvevel.remotecontrol.tv.view.fragment.search

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zalvevel.remotecontrol.tv.databinding.FragmentListDeviceBinding
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function object with arity 3 that forwards the inflater, optional parent and attach flag
 * unchanged to FragmentListDeviceBinding.inflate.
 */
object ListDeviceFragmentInflater : FunctionReferenceImpl(
    3,
    FragmentListDeviceBinding::class.java,
    "inflate",
    "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/zalvevel/remotecontrol/tv/databinding/FragmentListDeviceBinding;",
    0
), (LayoutInflater, ViewGroup?, Boolean) -> FragmentListDeviceBinding {
    override fun invoke(
        p0: LayoutInflater,
        p1: ViewGroup?,
        p2: Boolean
    ): FragmentListDeviceBinding {
        return FragmentListDeviceBinding.inflate(p0, p1, p2)
    }
}
