/*
 * Function object that inflates DialogWifiNotConnectBinding with the given parent and attach flag,
 * for use where a (LayoutInflater, ViewGroup?, Boolean) inflater function is expected.
 */
package com.zalvevel.remotecontrol.tv.view.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zalvevel.remotecontrol.tv.databinding.DialogWifiNotConnectBinding

internal object WifiNotConnectInflater : (LayoutInflater, ViewGroup?, Boolean) -> DialogWifiNotConnectBinding {
    override fun invoke(inflater: LayoutInflater, viewGroup: ViewGroup?, attachToParent: Boolean): DialogWifiNotConnectBinding {
        return DialogWifiNotConnectBinding.inflate(inflater, viewGroup, attachToParent)
    }
}
