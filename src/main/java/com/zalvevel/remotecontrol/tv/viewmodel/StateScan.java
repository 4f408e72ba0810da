/*
 * Two-valued outcome of a scan, telling no result apart from a result. getEntries exposes the
 * constants as a read-only list.
 */
package com.zalvevel.remotecontrol.tv.viewmodel;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum StateScan {
   NO_RESULT, RESULT;

   private static final EnumEntries<StateScan> $ENTRIES = EnumEntriesKt.enumEntries(values());

   public static EnumEntries<StateScan> getEntries() {
      return $ENTRIES;
   }
}
