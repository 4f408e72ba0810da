/*
 * Getter returning a lambda that inflates FragmentDeviceBinding from the given inflater, optional
 * parent container and attach-to-parent flag.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.tutorialnew

import android.view.LayoutInflater
import android.view.ViewGroup
import databinding.FragmentDeviceBinding

@Suppress("FunctionName")
private val FragmentDeviceInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDeviceBinding
    get() = {
            inflater, container, attach ->
        FragmentDeviceBinding.inflate(inflater, container, attach)
    }
