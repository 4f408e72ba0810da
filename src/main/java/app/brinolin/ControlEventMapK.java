/*
 * Numbers ControlEvent constants as CENTER 1, TOP 2, LEFT 3, BOTTOM 4, RIGHT 5, an order that puts
 * TOP before LEFT, so a switch reading table[event.ordinal()] gets 3 for LEFT.
 */
package app.brinolin;

import com.zalvevel.remotecontrol.tv.view.customview.ControlSamSung;

// Ordinal lookup table for switches over ControlSamSung.ControlEvent
public abstract class ControlEventMapK {
    /**
     * Only valid for switches built on this numbering; entries are case numbers and 0 means no
     * case.
     */
    public static final int[] $SwitchMap$com$tvremote$remotecontrol$tv$view$customview$ControlSamSung$ControlEvent;

    static {
        // Sized by values().length, so each constant has exactly one slot.
        int[] ordinals = new int[ControlSamSung.ControlEvent.values().length];
        try {
            // Each entry is guarded separately against NoSuchFieldError so a missing constant
            // leaves just its slot at 0.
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
