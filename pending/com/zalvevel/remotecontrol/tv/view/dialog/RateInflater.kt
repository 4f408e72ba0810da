/*
 * Function object that inflates DialogRateBinding, so it can be passed wherever a (LayoutInflater,
 * ViewGroup?, Boolean) inflater function is expected.
 */
package com.zalvevel.remotecontrol.tv.view.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zalvevel.remotecontrol.tv.databinding.DialogRateBinding

internal object RateInflater : (LayoutInflater, ViewGroup?, Boolean) -> DialogRateBinding {
    override fun invoke(inflater: LayoutInflater, viewGroup: ViewGroup?, attachToParent: Boolean): DialogRateBinding {
        return DialogRateBinding.inflate(inflater, viewGroup, attachToParent)
    }
}
