/*
 * Singleton function object that inflates BaseChannelCardBinding from a layout inflater, an
 * optional parent and an attach-to-parent flag.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.onboarding

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.BaseChannelCardBinding

internal data object DeviceTutorialFragmentInflater : (
    LayoutInflater,
    ViewGroup?,
    Boolean
) -> BaseChannelCardBinding {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean) = BaseChannelCardBinding.inflate(p1, p2, p3)
}
