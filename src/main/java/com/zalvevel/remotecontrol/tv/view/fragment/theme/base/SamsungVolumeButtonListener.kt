/*
 * Passes every status change of the volume ellipse button, unfiltered, to checkCurrentDeviceAndRun
 * as a new VolumeClickAction that carries that status.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.base

import com.zalvevel.remotecontrol.tv.view.customview.EllipseButton
import com.zalvevel.remotecontrol.tv.view.customview.EllipseButtonListener
import com.zalvevel.remotecontrol.tv.view.fragment.theme.samsung.MainSamsungFragment

class SamsungVolumeButtonListener(val fragment: MainSamsungFragment) :
    EllipseButtonListener {
    override fun onStatusChanged(status: EllipseButton.Status) {
        fragment.checkCurrentDeviceAndRun(VolumeClickAction(status, fragment))
    }
}
