package com.zalvevel.remotecontrol.tv.view.fragment.ir

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.SearchBindingBase
/**
 * Function form of SearchBindingBase.inflate, passed to BaseFragment as its inflater.
 */
object BrandIRInflater : Function3<LayoutInflater, ViewGroup?, Boolean, SearchBindingBase> {
    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean
    ): SearchBindingBase = SearchBindingBase.inflate(p1, p2, p3)
}
