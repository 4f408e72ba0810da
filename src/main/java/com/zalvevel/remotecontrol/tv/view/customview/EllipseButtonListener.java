/*
 * Single-method callback that is handed an EllipseButton.Status value when the status changes.
 */
package com.zalvevel.remotecontrol.tv.view.customview;

public interface EllipseButtonListener {

    void onStatusChanged(EllipseButton.Status status);
}
