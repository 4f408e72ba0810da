package com.zalvevel.remotecontrol.tv.view.activity

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zalvevel.remotecontrol.tv.databinding.ActivityMainBinding

/**
 * Stateless singleton with the (inflater, parent, attach) function shape, so it can be passed
 * wherever a binding factory is expected.
 */
object MainActivityInflater : (LayoutInflater, ViewGroup?, Boolean) -> ActivityMainBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): ActivityMainBinding {
        return ActivityMainBinding.inflate(inflater, parent, attachToParent)
    }
}
