package com.zalvevel.remotecontrol.tv.viewmodel;

import androidx.annotation.Keep;

import entries.EntryList;

@Keep
public enum StateScan {
   NO_RESULT, RESULT;

   /**
    * Built once from values(), so entries keep declaration order.
    */
   private static final EntryList $ENTRIES = kotlin.enums.a.a(values());

   public static EntryList getEntries() {
      return $ENTRIES;
   }
}
