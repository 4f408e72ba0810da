package com.zalvevel.remotecontrol.tv.view.customview;

public interface ControlEventListener {

    /**
     * Receives a single control event.
     */
    void onClick(ControlSamSung.ControlEvent controlEvent);

    /**
     * isDown is true when the press starts and false when it ends.
     */
    void onLongClick(ControlSamSung.ControlEvent controlEvent, boolean isDown);
}
