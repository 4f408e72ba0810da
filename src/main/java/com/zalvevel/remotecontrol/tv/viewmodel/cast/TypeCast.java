/*
 * Lists the kinds of media that can be cast, each paired with a content string. Images and audio
 * use wildcard MIME types, while video uses the specific MP4 type.
 */
package com.zalvevel.remotecontrol.tv.viewmodel.cast;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum TypeCast {
   IMAGE("image/*"),
   VIDEO("video/mp4"),
   AUDIO("audio/*"),
   IPTV("");

   private static final EnumEntries<TypeCast> $ENTRIES = EnumEntriesKt.enumEntries(values());

   private final String content;

   TypeCast(String content) {
      this.content = content;
   }

   public static EnumEntries<TypeCast> getEntries() {
      return $ENTRIES;
   }

   public final String getContent() {
      return this.content;
   }
}
