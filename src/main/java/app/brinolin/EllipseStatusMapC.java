/*
 * Numbers EllipseButton.Status by ordinal for a switch, BOTTOM 1 and TOP 2; any other constant
 * reads 0.
 */
package app.brinolin;

import com.zalvevel.remotecontrol.tv.view.customview.EllipseButton;

// Ordinal lookup table for switches over EllipseButton.Status
public abstract class EllipseStatusMapC {
    public static final int[] $SwitchMap$com$tvremote$remotecontrol$tv$view$customview$EllipseButton$Status;

    static {
        // Sized by values().length, and each try catches NoSuchFieldError so a missing constant
        // leaves 0 rather than breaking class initialization.
        int[] ordinals = new int[EllipseButton.Status.values().length];
        try {
            ordinals[EllipseButton.Status.BOTTOM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[EllipseButton.Status.TOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$tvremote$remotecontrol$tv$view$customview$EllipseButton$Status = ordinals;
    }
}
