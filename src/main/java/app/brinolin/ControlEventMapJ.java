/*
 * Indexes ControlEvent ordinals to case numbers CENTER 1, LEFT 2, TOP 3, RIGHT 4, BOTTOM 5; a
 * switch on CENTER reads table[CENTER.ordinal()] and gets 1.
 */
package app.brinolin;

import com.zalvevel.remotecontrol.tv.view.customview.ControlSamSung;

// Ordinal lookup table for switches over ControlSamSung.ControlEvent
public abstract class ControlEventMapJ {
    public static final int[] $SwitchMap$com$tvremote$remotecontrol$tv$view$customview$ControlSamSung$ControlEvent;

    static {
        // One slot per constant via values().length; unset slots stay 0 and match no case.
        int[] ordinals = new int[ControlSamSung.ControlEvent.values().length];
        try {
            // If a constant is missing at run time, NoSuchFieldError is caught and its slot keeps
            // 0.
            ordinals[ControlSamSung.ControlEvent.CENTER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ControlSamSung.ControlEvent.LEFT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ControlSamSung.ControlEvent.TOP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ControlSamSung.ControlEvent.RIGHT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ControlSamSung.ControlEvent.BOTTOM.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$tvremote$remotecontrol$tv$view$customview$ControlSamSung$ControlEvent = ordinals;
    }
}
