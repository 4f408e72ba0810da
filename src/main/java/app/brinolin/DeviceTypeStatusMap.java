/*
 * Fills two ordinal-to-case tables in one static block: three TypeDevices constants numbered 1 to
 * 3, with OTHER as 2, and EllipseButton.Status with TOP 1 and BOTTOM 2. A switch over either enum
 * indexes its own table by ordinal, and unlisted constants read 0.
 */
package app.brinolin;

import com.zalvevel.remotecontrol.tv.model.device.TypeDevices;
import com.zalvevel.remotecontrol.tv.view.customview.EllipseButton;

// Ordinal lookup tables for switches over TypeDevices and EllipseButton.Status
public abstract class DeviceTypeStatusMap {
    public static final int[] $SwitchMap$com$tvremote$remotecontrol$tv$model$device$TypeDevices;
    public static final int[] $SwitchMap$com$tvremote$remotecontrol$tv$view$customview$EllipseButton$Status;

    static {
        // Each table is sized by its own enum's values().length, so the two arrays can differ in
        // length and each has one slot per constant.
        int[] ordinals = new int[TypeDevices.values().length];
        try {
            // Every entry has its own NoSuchFieldError guard so a missing constant leaves only
            // that slot at 0.
            ordinals[TypeDevices.SAMSUNG.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[TypeDevices.OTHER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[TypeDevices.SAMSUNG_LOWER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$tvremote$remotecontrol$tv$model$device$TypeDevices = ordinals;
        // Built after the TypeDevices table is assigned; a missing Status constant affects only
        // its own slot here.
        int[] statusOrdinals = new int[EllipseButton.Status.values().length];
        try {
            statusOrdinals[EllipseButton.Status.TOP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statusOrdinals[EllipseButton.Status.BOTTOM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$tvremote$remotecontrol$tv$view$customview$EllipseButton$Status = statusOrdinals;
    }
}
