/*
 * Maps EllipseButton.Status ordinals to BOTTOM 1 and TOP 2 for a switch; unlisted constants read
 * 0.
 */
package app.brinolin;

import com.zalvevel.remotecontrol.tv.view.customview.EllipseButton;

// Ordinal lookup table for switches over EllipseButton.Status
public abstract class EllipseStatusMapQ {
    public static final int[] $SwitchMap$com$tvremote$remotecontrol$tv$view$customview$EllipseButton$Status;

    static {
        // values().length gives one slot per constant, and each entry is guarded separately
        // against NoSuchFieldError.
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
