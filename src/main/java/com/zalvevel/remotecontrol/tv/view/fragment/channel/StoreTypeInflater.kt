package com.zalvevel.remotecontrol.tv.view.fragment.channel

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.ProgressListBinding

/**
 * Function form of ProgressListBinding.inflate, taking an inflater, an optional parent and an
 * attach flag.
 */
object StoreTypeInflater : Function3<LayoutInflater, ViewGroup?, Boolean, ProgressListBinding> {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): ProgressListBinding = ProgressListBinding.inflate(p1, p2, p3)
}
