/*
 * A singleton function object with the (inflater, parent, attachToParent) signature that forwards
 * to DialogAdsBinding.inflate, so it can be passed wherever a binding factory is expected.
 */
package com.zalvevel.remotecontrol.tv.view.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zalvevel.remotecontrol.tv.databinding.DialogAdsBinding

object DialogAdsOrPremiumInflater : (LayoutInflater, ViewGroup?, Boolean) -> DialogAdsBinding {
    override fun invoke(
        inflater: LayoutInflater, viewGroup: ViewGroup?, attachToParent: Boolean
    ): DialogAdsBinding {
        return DialogAdsBinding.inflate(
            inflater, viewGroup, attachToParent
        )
    }
}
