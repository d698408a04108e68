/*
 * Holds one ad placement decoded through kotlinx serialization. The serializer passes a presence
 * mask to the constructor, which rejects data that lacks a required field and fills defaults for
 * the two optional ones. toString, hashCode and equals all use the same five fields, so two
 * instances with equal values act as the same key in maps and sets.
 */
package app.webview;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.internal.PluginExceptionsKt;

public final class AdData {
   public static final AdDataCompanion Companion = new AdDataCompanion();
   public final String adId;
   public final String adType;
   public final Integer initialShowDelay;
   public final String position;
   public final String regex;

   // regex, adType and adId are required (mask bits 0, 2 and 3); the others fall back to defaults.
   public AdData(int mask, String regex, Integer initialShowDelay, String adType, String adId, String position) {
      // mask & 0xd keeps only bits 0, 2 and 3. For example, mask 0b1101 (13) passes, while 0b1001
      // (9, adType absent) does not equal 13 and goes to the missing-field error.
      if (13 != (mask & 0xd)) {
         PluginExceptionsKt.throwMissingFieldException(mask, 13, AdDataSerializer.descriptor);
         // throwMissingFieldException is expected to throw. The throw null makes the branch end in
         // Java's own flow analysis, so the final fields below are not reached on this path.
         throw null;
      }
      this.regex = regex;
      if ((mask & 2) == 0) {
         // Bit 1 clear means the delay was absent from the input, so it defaults to 0 rather than
         // null.
         this.initialShowDelay = 0;
      } else {
         this.initialShowDelay = initialShowDelay;
      }
      this.adType = adType;
      this.adId = adId;
      if ((mask & 0x10) == 0) {
         this.position = "BOTTOM";
      } else {
         this.position = position;
      }
   }

    @Override
   public String toString() {
      return "AdData(regex=" + this.regex + ", initialShowDelay=" + this.initialShowDelay + ", adType=" + this.adType + ", adId=" + this.adId + ", position=" + this.position + ")";
   }

    @Override
   public int hashCode() {
      // Folds the five fields with multiplier 31, in the same order equals compares them, and a
      // null field contributes 0. This keeps the hash consistent with equals.
      return ((((this.regex == null ? 0 : this.regex.hashCode()) * 31 + (this.initialShowDelay == null ? 0 : this.initialShowDelay.hashCode())) * 31 + (this.adType == null ? 0 : this.adType.hashCode())) * 31 + (this.adId == null ? 0 : this.adId.hashCode())) * 31 + (this.position == null ? 0 : this.position.hashCode());
   }

    @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AdData)) {
         return false;
      } else {
         AdData that = (AdData)other;
         if (!Intrinsics.areEqual(this.regex, that.regex)) {
            return false;
         } else if (!Intrinsics.areEqual(this.initialShowDelay, that.initialShowDelay)) {
            return false;
         } else if (!Intrinsics.areEqual(this.adType, that.adType)) {
            return false;
         } else if (!Intrinsics.areEqual(this.adId, that.adId)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.position, that.position);
         }
      }
   }
}
