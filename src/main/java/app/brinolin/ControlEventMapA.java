/*
 * Gives each ControlEvent constant a fixed case number, CENTER 1, LEFT 2, TOP 3, RIGHT 4, BOTTOM
 * 5, so a switch can read table[event.ordinal()]; for LEFT that lookup returns 2.
 */
package app.brinolin;

import com.zalvevel.remotecontrol.tv.view.customview.ControlSamSung;

// Ordinal lookup table for switches over ControlSamSung.ControlEvent
public abstract class ControlEventMapA {
    public static final int[] $SwitchMap$com$tvremote$remotecontrol$tv$view$customview$ControlSamSung$ControlEvent;

    static {
        // Sized by values().length so every constant has a slot; constants not set below keep 0.
        int[] ordinals = new int[ControlSamSung.ControlEvent.values().length];
        try {
            // NoSuchFieldError is caught so a constant absent at run time leaves its slot at 0
            // instead of failing class initialization.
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
