/*
 * Pairs each key with a codeset and a code, read back through getCodeset and getCode. Related keys
 * share a codeset: the volume and mute keys all use 5, and UP, DOWN, LEFT, RIGHT and OK use 3.
 */
package com.zalvevel.remotecontrol.tv.utils.keycode;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum KeyCodeVizio {
    /**
     * Each constant is (codeset, code). For example, VOLUME_UP is (5, 1), so getCodeset() returns
     * 5 and getCode() returns 1.
     */
    VOLUME_DOWN(5, 0),
    VOLUME_UP(5, 1),
    MUTE_OFF(5, 2),
    MUTE_ON(5, 3),
    MUTE_TOGGLE(5, 4),
    CYCLE_INPUT(7, 1),
    CHANNEL_DOWN(8, 0),
    CHANNEL_UP(8, 1),
    PREVIOUS_CH(8, 2),
    POWER_OFF(11, 0),
    POWER_ON(11, 1),
    POWER_TOGGLE(11, 2),
    MENU(4, 8),
    UP(3, 8),
    DOWN(3, 0),
    LEFT(3, 1),
    RIGHT(3, 7),
    OK(3, 2),
    BACK(4, 0),
    HOME(4, 3),
    EXIT(9, 0),
    INFO(4, 6),
    /**
     * SMART_CAST carries the same (4, 3) pair as HOME, so anything that looks keys up by the pair
     * treats the two alike.
     */
    SMART_CAST(4, 3),
    FORWARD(2, 0),
    REWIND(2, 1),
    PLAY(2, 3),
    PAUSE(2, 2),
    DEL(0, 8),
    CC_TOGGLE(4, 4);

    /**
     * Both numbers are fixed when each constant is constructed and are stored in final fields.
     */
    KeyCodeVizio(int codeset, int code) {
        this.codeset = codeset;
        this.code = code;
    }

    private final int codeset;

    private final int code;

    public final int getCode() {
        return this.code;
    }

    public final int getCodeset() {
        return this.codeset;
    }

    public static EnumEntries<KeyCodeVizio> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries<KeyCodeVizio> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
