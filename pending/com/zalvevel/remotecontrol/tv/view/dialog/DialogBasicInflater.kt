/*
 * A singleton function object with the (inflater, parent, attachToParent) signature that forwards
 * to DialogBasicBinding.inflate, so it can be passed wherever a binding factory is expected.
 */
package com.zalvevel.remotecontrol.tv.view.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zalvevel.remotecontrol.tv.databinding.DialogBasicBinding

object DialogBasicInflater : (LayoutInflater, ViewGroup?, Boolean) -> DialogBasicBinding {
    override fun invoke(
        inflater: LayoutInflater, viewGroup: ViewGroup?, attachToParent: Boolean
    ): DialogBasicBinding {
        return DialogBasicBinding.inflate(
            inflater, viewGroup, attachToParent
        )
    }
}
