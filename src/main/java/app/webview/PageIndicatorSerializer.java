/*
 * Reads a PageIndicator from structured input. Every element is a nullable string, so a single
 * decode call covers each index. Each arrival is recorded as bit 1 << index in a mask, and the
 * array and mask go to the PageIndicator constructor. The descriptor and childSerializers must
 * stay aligned index by index. Encoding is refused.
 */
package app.webview;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Decoder for PageIndicator. The descriptor's four names fix the element indices 0 to 3 that
 * deserialize reads.
 */
public final class PageIndicatorSerializer implements GeneratedSerializer {
   public static final PageIndicatorSerializer instance = new PageIndicatorSerializer();
   public static final PluginGeneratedSerialDescriptor descriptor;

   static {
      PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.web2native.PageIndicator", instance, 4);
      // All four elements are optional, so an empty object decodes with mask 0 and all four values
      // null.
      desc.addElement("activeColor", true);
      desc.addElement("inactiveColor", true);
      desc.addElement("position", true);
      desc.addElement("type", true);
      descriptor = desc;
   }

   @Override
   public KSerializer[] childSerializers() {
      // Because these are nullable, an explicit null in the input is accepted and stored, and it
      // still sets that element's mask bit.
      KSerializer nullableString = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
      return new KSerializer[]{nullableString, nullableString, nullableString, nullableString};
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public Object deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      PluginGeneratedSerialDescriptor desc = descriptor;
      CompositeDecoder input = decoder.beginStructure(desc);
      int mask = 0;
      String[] values = new String[4];

      // Each decoded element sets its bit in mask, as in ElementSerializer.
      for (int index = input.decodeElementIndex(desc); index != CompositeDecoder.DECODE_DONE; index = input.decodeElementIndex(desc)) {
         // One range check can replace a per-index switch only because all four elements share a
         // serializer. An element of another type would need its own branch.
         if (index < 0 || index > 3) {
            throw new UnknownFieldException(index);
         }
         values[index] = (String)input.decodeNullableSerializableElement(desc, index, StringSerializer.INSTANCE, values[index]);
         // Example: decoding "type" and then "activeColor" sets 8 and then 1, giving mask 9.
         mask |= 1 << index;
      }

      input.endStructure(desc);
      return new PageIndicator(mask, values[0], values[1], values[2], values[3]);
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      throw new UnsupportedOperationException("PageIndicator is only decoded");
   }
}
