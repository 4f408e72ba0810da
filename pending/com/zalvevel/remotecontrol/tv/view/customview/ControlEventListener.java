package com.zalvevel.remotecontrol.tv.view.customview;

public interface ControlEventListener {

    /**
     * Receives a single control event.
     */
    void onControlEvent(ControlSamSung.ControlEvent controlEvent);

    /**
     * isStop tells the listener whether the event is ending.
     */
    void onControlEventChanged(ControlSamSung.ControlEvent controlEvent, boolean isStop);
}
