/*
 * Switch table over StateConnect: CONNECTING maps to 1, SUCCESS to 2, ERROR to 3, and any other
 * constant to 0, the default branch. Each entry sits in its own try, so a missing constant leaves
 * only its own slot at 0.
 */
package app.ui.dialog;

import com.zalvevel.remotecontrol.tv.view.dialog.StateConnect;

// Ordinal lookup table for switches over StateConnect
public abstract class StateConnectOrdinalMap {
    public static final int[] $SwitchMap$com$tvremote$remotecontrol$tv$view$dialog$StateConnect;

    static {
        int[] ordinals = new int[StateConnect.values().length];
        try {
            ordinals[StateConnect.CONNECTING.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[StateConnect.SUCCESS.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[StateConnect.ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$tvremote$remotecontrol$tv$view$dialog$StateConnect = ordinals;
    }
}
