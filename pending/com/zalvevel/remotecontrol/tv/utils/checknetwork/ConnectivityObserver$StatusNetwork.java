/*
 * Enumerates six network states, from Available to IDLE, and exposes them in declaration order
 * through getEntries, whose list is built once from values().
 */
package com.zalvevel.remotecontrol.tv.utils.checknetwork;

import androidx.annotation.Keep;

@Keep
public enum ConnectivityObserver$StatusNetwork {
    Available,
    Unavailable,
    Losing,
    Lost,
    SlowWifi,
    IDLE;

    public static Ac.a getEntries() {
        return $ENTRIES;
    }

    private static final Ac.a $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
