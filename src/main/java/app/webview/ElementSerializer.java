/*
 * Decodes Element objects for kotlinx serialization. getDescriptor exposes the six-element
 * descriptor built in the static block, and childSerializers lists one nullable serializer per
 * index: two ints, then four strings. deserialize takes the elements in whatever order the input
 * gives them and builds Element through its mask constructor.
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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Decoder for Element. The descriptor's six names fix the element indices 0 to 5 that deserialize
 * reads.
 */
public final class ElementSerializer implements GeneratedSerializer {
   /**
    * Static field initializers and static blocks run in text order. Because this initializer comes
    * first, instance is already non-null when the descriptor below is built with it.
    */
   public static final ElementSerializer instance = new ElementSerializer();
   public static final PluginGeneratedSerialDescriptor descriptor;

   static {
      // The count 6 must match the number of addElement calls that follow.
      PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.web2native.Element", instance, 6);
      // Name order sets the indices used in deserialize and childSerializers; reordering these lines
      // shifts which field each value lands in.
      desc.addElement("fontSize", true);
      desc.addElement("fontWeight", true);
      desc.addElement("textColor", true);
      desc.addElement("type", true);
      desc.addElement("fileName", true);
      desc.addElement("value", true);
      descriptor = desc;
   }

    @Override
   public KSerializer[] childSerializers() {
      // The array order follows the descriptor indices: 0 and 1 are ints, 2 to 5 are strings. A
      // mismatch would decode a field with the wrong type.
      IntSerializer intSerializer = IntSerializer.INSTANCE;
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      return new KSerializer[]{BuiltinSerializersKt.getNullable(intSerializer), BuiltinSerializersKt.getNullable(intSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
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
      // The result is ignored, so decoding always goes through the index loop.
      input.decodeSequentially();
      int mask = 0;
      Integer fontSize = null;
      Integer fontWeight = null;
      String textColor = null;
      String type = null;
      String fileName = null;
      String value = null;
      int reading = 1;

      // Each decoded element sets its bit in mask so the constructor can tell present from absent fields.
      while(reading != 0) {
         int index = input.decodeElementIndex(desc);
         switch (index) {
         case CompositeDecoder.DECODE_DONE:
            reading = 0;
            continue;
         case 0:
            // Each case passes the current value as the previous value, so a repeated key is
            // decoded against what was already read.
            fontSize = (Integer)input.decodeNullableSerializableElement(desc, 0, IntSerializer.INSTANCE, fontSize);
            mask |= 1;
            continue;
         case 1:
            fontWeight = (Integer)input.decodeNullableSerializableElement(desc, 1, IntSerializer.INSTANCE, fontWeight);
            mask |= 2;
            continue;
         case 2:
            textColor = (String)input.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, textColor);
            mask |= 4;
            continue;
         case 3:
            type = (String)input.decodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, type);
            mask |= 8;
            continue;
         case 4:
            fileName = (String)input.decodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, fileName);
            // Each bit equals 1 << index. For example, input with only "type" and "value" gives
            // mask 8 | 32 = 40.
            mask |= 16;
            continue;
         case 5:
            value = (String)input.decodeNullableSerializableElement(desc, 5, StringSerializer.INSTANCE, value);
            mask |= 32;
            continue;
         default:
            // Any index outside 0 to 5 (other than DECODE_DONE) is an element this descriptor does
            // not define.
            throw new UnknownFieldException(index);
         }
      }

      // Closes the structure opened by beginStructure. It runs only after the loop has consumed
      // every element.
      input.endStructure(desc);
      return new Element(mask, fontSize, fontWeight, textColor, type, fileName, value);
   }

    @Override
   public void serialize(Encoder encoder, Object value) {
   }
}
