/*
 * Two choices, Policy and Term, exposed in declaration order through getEntries, whose list is
 * built once from values().
 */
package com.zalvevel.remotecontrol.tv.view.activity.setting;

import androidx.annotation.Keep;

@Keep
public enum PolicyAndTerm {
    Policy,
    Term;

    public static kotlin.enums.EnumEntries<PolicyAndTerm> getEntries() {
        return $ENTRIES;
    }

    private static final kotlin.enums.EnumEntries<PolicyAndTerm> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
