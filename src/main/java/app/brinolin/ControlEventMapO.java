/*
 * Supplies case numbers for ControlEvent, indexed by ordinal: CENTER 1, LEFT 2, TOP 3, RIGHT 4,
 * BOTTOM 5, so a switch reading the table for LEFT takes case 2.
 */
package app.brinolin;

import com.zalvevel.remotecontrol.tv.view.customview.ControlSamSung;

// Ordinal lookup table for switches over ControlSamSung.ControlEvent
public abstract class ControlEventMapO {
    public static final int[] $SwitchMap$com$tvremote$remotecontrol$tv$view$customview$ControlSamSung$ControlEvent;

    static {
        // Length comes from values().length; entries not assigned below remain 0.
        int[] ordinals = new int[ControlSamSung.ControlEvent.values().length];
        try {
            // A constant missing at run time raises NoSuchFieldError, which is caught so the
            // remaining entries are still filled.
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
        // Stored only after every entry has been tried.
        $SwitchMap$com$tvremote$remotecontrol$tv$view$customview$ControlSamSung$ControlEvent = ordinals;
    }
}
