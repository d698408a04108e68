/*
 * Turns structured input, such as a JSON object, into an AdData. deserialize opens the structure
 * and reads element indices until DECODE_DONE. It decodes each field by its index, records which
 * indices arrived in a bit mask, and passes the mask and the five values to the AdData
 * constructor. The static descriptor and childSerializers must list the elements in the same
 * order, because index i means the same field in both. Encoding is refused.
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
 * Decoder for AdData. The descriptor's five names fix the element indices 0 to 4 that deserialize
 * reads and the mask bits AdData's constructor checks.
 */
public final class AdDataSerializer implements GeneratedSerializer {
   public static final AdDataSerializer instance = new AdDataSerializer();
   public static final PluginGeneratedSerialDescriptor descriptor;

   static {
      // The serial name identifies the class. The count 5 must match the five addElement calls
      // below.
      PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.web2native.AdData", instance, 5);
      // The second argument marks an element as optional. Here only initialShowDelay and position
      // may be left out of the input.
      desc.addElement("regex", false);
      desc.addElement("initialShowDelay", true);
      desc.addElement("adType", false);
      desc.addElement("adId", false);
      desc.addElement("position", true);
      descriptor = desc;
   }

   @Override
   public KSerializer[] childSerializers() {
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      // Only index 1 is a nullable Int, so initialShowDelay may be null in the input. The other
      // four elements are plain strings.
      return new KSerializer[]{stringSerializer, BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), stringSerializer, stringSerializer, stringSerializer};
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
      String regex = null;
      Integer initialShowDelay = null;
      String adType = null;
      String adId = null;
      String position = null;
      // reading acts as a boolean flag, and only the DECODE_DONE case clears it.
      int reading = 1;

      while(reading != 0) {
         int index = input.decodeElementIndex(desc);
         switch (index) {
         case CompositeDecoder.DECODE_DONE:
            reading = 0;
            continue;
         case 0:
            regex = input.decodeStringElement(desc, 0);
            // Example: input with only regex, adType and adId gives mask 1 | 4 | 8 = 13, which
            // leaves bits 2 and 16 clear for the omitted optional fields.
            mask |= 1;
            continue;
         case 1:
            // If a key appears twice, the later value wins, and the mask bit is set either way.
            initialShowDelay = (Integer)input.decodeNullableSerializableElement(desc, 1, IntSerializer.INSTANCE, initialShowDelay);
            mask |= 2;
            continue;
         case 2:
            adType = input.decodeStringElement(desc, 2);
            mask |= 4;
            continue;
         case 3:
            adId = input.decodeStringElement(desc, 3);
            mask |= 8;
            continue;
         case 4:
            position = input.decodeStringElement(desc, 4);
            mask |= 16;
            continue;
         default:
            throw new UnknownFieldException(index);
         }
      }

      // endStructure runs only after the loop has seen DECODE_DONE, so the decoder finishes the
      // object before AdData is built.
      input.endStructure(desc);
      return new AdData(mask, regex, initialShowDelay, adType, adId, position);
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      throw new UnsupportedOperationException("AdData is only decoded");
   }
}
