/*
 * Numbers ControlEvent constants in a different order from most tables here: CENTER 1, TOP 2, LEFT
 * 3, BOTTOM 4, RIGHT 5, so a switch reading this table gets 2 for TOP.
 */
package app.brinolin;

import com.zalvevel.remotecontrol.tv.view.customview.ControlSamSung;

// Ordinal lookup table for switches over ControlSamSung.ControlEvent
public abstract class ControlEventMapG {
    /**
     * Pairs only with switches written against this numbering; reading another ControlEvent table
     * would send TOP to the LEFT case.
     */
    public static final int[] $SwitchMap$com$tvremote$remotecontrol$tv$view$customview$ControlSamSung$ControlEvent;

    static {
        // One slot per constant from values().length; any slot left unset reads 0.
        int[] ordinals = new int[ControlSamSung.ControlEvent.values().length];
        try {
            ordinals[ControlSamSung.ControlEvent.CENTER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ControlSamSung.ControlEvent.TOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ControlSamSung.ControlEvent.LEFT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ControlSamSung.ControlEvent.BOTTOM.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ControlSamSung.ControlEvent.RIGHT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$tvremote$remotecontrol$tv$view$customview$ControlSamSung$ControlEvent = ordinals;
    }
}
