/*
 * Three key event kinds (down, up and press) exposed in declaration order through getEntries,
 * whose list is built once from values().
 */
package com.zalvevel.remotecontrol.tv.utils.keycode;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum ACTION {
    KEYDOWN,
    KEYUP,
    KEYPRESS;

    public static EnumEntries<ACTION> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries<ACTION> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
