package com.zalvevel.remotecontrol.tv.utils.keycode;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntriesKt;

/**
 * Kept from shrinking, so constant names stay unchanged in release builds.
 */
@Keep
public enum ACTION {
    KEYDOWN,
    KEYUP,
    KEYPRESS;

    public static Ac.a getEntries() {
        return $ENTRIES;
    }

    private static final Ac.a $ENTRIES = EnumEntriesKt.enumEntries(values());
}
