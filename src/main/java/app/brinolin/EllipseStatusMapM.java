/*
 * Numbers EllipseButton.Status with TOP 1 and BOTTOM 2, the reverse of the BOTTOM-first tables, so
 * a switch on TOP reads 1.
 */
package app.brinolin;

import com.zalvevel.remotecontrol.tv.view.customview.EllipseButton;

// Ordinal lookup table for switches over EllipseButton.Status
public abstract class EllipseStatusMapM {
    public static final int[] $SwitchMap$com$tvremote$remotecontrol$tv$view$customview$EllipseButton$Status;

    static {
        // Length follows values().length; a NoSuchFieldError on either entry is caught and leaves
        // that slot at 0.
        int[] ordinals = new int[EllipseButton.Status.values().length];
        try {
            ordinals[EllipseButton.Status.TOP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[EllipseButton.Status.BOTTOM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$tvremote$remotecontrol$tv$view$customview$EllipseButton$Status = ordinals;
    }
}
