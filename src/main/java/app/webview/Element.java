/*
 * Holds display settings for one element (font size and weight, text color, type, file name and
 * value) decoded by ElementSerializer. The constructor receives the serializer's presence mask and
 * keeps an argument only when its bit is set, so any field missing from the input ends up null.
 * equals, hashCode and toString cover all six fields, with fileName ordered before value, matching
 * the constructor's bit order.
 */
package app.webview;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.internal.PluginExceptionsKt;

public final class Element {
   public static final ElementCompanion Companion = new ElementCompanion();
   public final Integer fontSize;
   public final Integer fontWeight;
   public final String textColor;
   public final String type;
   public final String value;
   public final String fileName;

   // Each bit of mask marks a field that was present in the decoded data; absent fields stay null.
   public Element(int mask, Integer fontSize, Integer fontWeight, String textColor, String type, String fileName, String value) {
      // mask & 0 is always 0, so this check never throws: no field of Element is required.
      if ((mask & 0) != 0) {
         PluginExceptionsKt.throwMissingFieldException(mask, 0, ElementSerializer.descriptor);
         throw null;
      }
      if ((mask & 1) == 0) {
         this.fontSize = null;
      } else {
         this.fontSize = fontSize;
      }
      if ((mask & 2) == 0) {
         this.fontWeight = null;
      } else {
         this.fontWeight = fontWeight;
      }
      if ((mask & 4) == 0) {
         this.textColor = null;
      } else {
         this.textColor = textColor;
      }
      if ((mask & 8) == 0) {
         this.type = null;
      } else {
         this.type = type;
      }
      // Bit 0x10 belongs to fileName and 0x20 to value, matching descriptor indices 4 and 5 in
      // ElementSerializer, even though the field declarations list value first.
      if ((mask & 0x10) == 0) {
         this.fileName = null;
      } else {
         this.fileName = fileName;
      }
      if ((mask & 0x20) == 0) {
         this.value = null;
      } else {
         this.value = value;
      }
   }

    @Override
   public String toString() {
      return "Element(fontSize=" + this.fontSize + ", fontWeight=" + this.fontWeight + ", textColor=" + this.textColor + ", type=" + this.type + ", fileName=" + this.fileName + ", value=" + this.value + ")";
   }

    @Override
    public int hashCode() {
      // Folds the six fields with multiplier 31, and each null adds 0. For example, with only
      // fontSize = 12 set, the result is 12 * 31^5 = 343549812.
      return ((((((this.fontSize == null ? 0 : this.fontSize.hashCode()) * 31 + (this.fontWeight == null ? 0 : this.fontWeight.hashCode())) * 31 + (this.textColor == null ? 0 : this.textColor.hashCode())) * 31 + (this.type == null ? 0 : this.type.hashCode())) * 31 + (this.fileName == null ? 0 : this.fileName.hashCode())) * 31 + (this.value == null ? 0 : this.value.hashCode()));
   }

    @Override
    public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Element)) {
         return false;
      } else {
         Element that = (Element)other;
         if (!Intrinsics.areEqual(this.fontSize, that.fontSize)) {
            return false;
         } else if (!Intrinsics.areEqual(this.fontWeight, that.fontWeight)) {
            return false;
         } else if (!Intrinsics.areEqual(this.textColor, that.textColor)) {
            return false;
         } else if (!Intrinsics.areEqual(this.type, that.type)) {
            return false;
         } else if (!Intrinsics.areEqual(this.fileName, that.fileName)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.value, that.value);
         }
      }
   }
}
