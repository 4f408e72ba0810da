/*
 * Names the 21 keys of this set, covering directional pad, selection, navigation, playback and
 * volume keys, and exposes them in declaration order through getEntries.
 */
package com.zalvevel.remotecontrol.tv.utils.keycode;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum KeyCodeFire {
    /**
     * Constant names mix lower-case and capitalised forms, and name() returns each exactly as
     * written, so renaming a constant changes its string form.
     */
    dpad_up,
    home,
    sleep,
    dpad_left,
    dpad_down,
    dpad_right,
    select,
    back,
    menu,
    backspace,
    previous,
    next,
    Play,
    Pause,
    Rewind,
    FastForward,
    play_pause,
    playtoggle,
    volume_up,
    volume_down,
    mute;

    public static EnumEntries<KeyCodeFire> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries<KeyCodeFire> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
