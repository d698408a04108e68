/*
 * Holds the style of a page indicator (active and inactive colors, position, type) decoded through
 * kotlinx serialization. The constructor takes the decoder's presence mask, where bits 1, 2, 4 and
 * 8 stand for the four fields in order, and leaves each absent field null. equals, hashCode and
 * toString use all four fields, so equal settings compare and hash the same.
 */
package app.webview;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.internal.PluginExceptionsKt;

public final class PageIndicator {
   public static final PageIndicatorCompanion Companion = new PageIndicatorCompanion();
   public final String activeColor;
   public final String inactiveColor;
   public final String position;
   public final String type;

   // Each bit of mask marks a field that was present in the decoded data; absent fields stay null.
   public PageIndicator(int mask, String activeColor, String inactiveColor, String position, String type) {
      // mask & 0 is always 0, so no field is required and this branch cannot run.
      if ((mask & 0) != 0) {
         PluginExceptionsKt.throwMissingFieldException(mask, 0, PageIndicatorSerializer.descriptor);
         throw null;
      }
      if ((mask & 1) == 0) {
         this.activeColor = null;
      } else {
         this.activeColor = activeColor;
      }
      if ((mask & 2) == 0) {
         this.inactiveColor = null;
      } else {
         this.inactiveColor = inactiveColor;
      }
      if ((mask & 4) == 0) {
         this.position = null;
      } else {
         this.position = position;
      }
      // For example, mask 5 (bits 1 and 4) keeps activeColor and position and sets inactiveColor
      // and type to null.
      if ((mask & 8) == 0) {
         this.type = null;
      } else {
         this.type = type;
      }
   }

   @Override
   public String toString() {
      return "PageIndicator(activeColor=" + this.activeColor + ", inactiveColor=" + this.inactiveColor + ", position=" + this.position + ", type=" + this.type + ")";
   }

   @Override
   public int hashCode() {
      // With every field null the hash is 0. Each non-null field adds its string hash times a
      // power of 31 that depends on its position.
      return (((this.activeColor == null ? 0 : this.activeColor.hashCode()) * 31 + (this.inactiveColor == null ? 0 : this.inactiveColor.hashCode())) * 31
            + (this.position == null ? 0 : this.position.hashCode()))
         * 31
         + (this.type == null ? 0 : this.type.hashCode());
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PageIndicator)) {
         return false;
      } else {
         PageIndicator that = (PageIndicator)other;
         if (!Intrinsics.areEqual(this.activeColor, that.activeColor)) {
            return false;
         } else if (!Intrinsics.areEqual(this.inactiveColor, that.inactiveColor)) {
            return false;
         } else if (!Intrinsics.areEqual(this.position, that.position)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.type, that.type);
         }
      }
   }
}
