/*
 * Declares a fixed set of named constants and exposes them, in declaration order, as a Kotlin
 * EnumEntries list built once when the class loads.
 */
package com.zalvevel.remotecontrol.tv.view.activity.base;

import androidx.annotation.Keep;

/**
 * Kept from shrinking, so names survive release builds. Ordinals follow declaration order, so
 * inserting a constant shifts every later ordinal.
 */
@Keep
public enum ShowPaymentFrom {
    ON_BOARDING,
    SHORT_CUT_FREE,
    SHORT_CUT_OFFER,
    TUTORIAL,
    SETTING,
    BANNER_PREMIUM,
    SALE_YEAR,
    DISCOUNT,
    ICON_VIP,
    MAIN_ROKU,
    MAIN_SAMSUNG,
    MAIN_LG,
    MAIN_SONY,
    HOME,
    CONTROL_SAMSUNG,
    CONTROL_ROKU,
    CONTROL_FIRE,
    CONTROL_LG,
    CONTROL_SONY,
    CONTROL_VIZIO,
    CONTROL_VIDAA,
    CAST_AUDIO,
    CAST_MEDIA,
    CAST_VIDEO,
    CAST_IMAGE,
    CAST_IMAGE_SEARCH,
    OTHER,
    CONTROL_ANDROID_TV,
    CONTROL_OTHER,
    NOTIFICATION,
    CAST_YOUTUBE,
    CAST_IPTV,
    DIALOG_ADS,
    BUTTON_TOUCH,
    SCREEN_MIRROR,

    VOICE_ROKU,
    VOICE_FIRE,
    VOICE_LG,
    VOICE_SS,
    VOICE_ANDROID,
    VOICE_VIZIO,
    VOICE_VIDAA,

    IAP_RESUME,
    FIRST_OPEN,

    IAP_TUTORIAL;

    /**
     * Returns the same shared list on every call, in the same order as values().
     */
    public static kotlin.enums.EnumEntries<ShowPaymentFrom> getEntries() {
        return $ENTRIES;
    }

    /**
     * Built once at class initialization from a single values() array, so callers avoid the new
     * array copy that each values() call returns.
     */
    private static final kotlin.enums.EnumEntries<ShowPaymentFrom> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
