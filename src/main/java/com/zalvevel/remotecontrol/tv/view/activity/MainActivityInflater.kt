/*
 * Wraps the generated binding's inflate call as a function value of type (LayoutInflater,
 * ViewGroup?, Boolean) -> MainActivityBinding, so it can be passed wherever such a function is
 * expected.
 */
package com.zalvevel.remotecontrol.tv.view.activity

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.MainActivityBinding

object MainActivityInflater : (LayoutInflater, ViewGroup?, Boolean) -> MainActivityBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): MainActivityBinding {
        return MainActivityBinding.inflate(inflater, parent, attachToParent)
    }
}
