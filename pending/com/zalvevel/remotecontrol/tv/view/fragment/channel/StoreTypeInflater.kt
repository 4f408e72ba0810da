package com.zalvevel.remotecontrol.tv.view.fragment.channel

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zalvevel.remotecontrol.tv.databinding.FragmentStoreTypeBinding

/**
 * Function form of FragmentStoreTypeBinding.inflate, taking an inflater, an optional parent and an
 * attach flag.
 */
object StoreTypeInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentStoreTypeBinding> {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): FragmentStoreTypeBinding = FragmentStoreTypeBinding.inflate(p1, p2, p3)
}
