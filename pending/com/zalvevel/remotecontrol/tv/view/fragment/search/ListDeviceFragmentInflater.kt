package com.zalvevel.remotecontrol.tv.view.fragment.search

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.ScreenBindingBase
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function object with arity 3 that forwards the inflater, optional parent and attach flag
 * unchanged to ScreenBindingBase.inflate.
 */
object ListDeviceFragmentInflater : FunctionReferenceImpl(
    3,
    ScreenBindingBase::class.java,
    "inflate",
    "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lapp/databinding/ScreenBindingBase;",
    0
), (LayoutInflater, ViewGroup?, Boolean) -> ScreenBindingBase {
    override fun invoke(
        p0: LayoutInflater,
        p1: ViewGroup?,
        p2: Boolean
    ): ScreenBindingBase {
        return ScreenBindingBase.inflate(p0, p1, p2)
    }
}
