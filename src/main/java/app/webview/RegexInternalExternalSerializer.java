/*
 * Decodes a RegexInternalExternal value with one optional element, "rules", a list whose
 * serializer comes from RegexInternalExternal.childSerializers[0] made nullable. deserialize opens
 * the structure and reads indices until DECODE_DONE. It sets bit 0 of a mask when "rules" is seen
 * and passes the mask and the list to RegexInternalExternal's constructor. The static block
 * creates the shared instance before building the descriptor that refers to it.
 */
package app.webview;

import java.util.List;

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

public final class RegexInternalExternalSerializer implements GeneratedSerializer {
   public static final RegexInternalExternalSerializer instance;
   public static final PluginGeneratedSerialDescriptor descriptor;

    @Override
   public void serialize(Encoder encoder, Object value) {
   }

    @Override
   public KSerializer[] childSerializers() {
      return new KSerializer[]{BuiltinSerializersKt.getNullable(RegexInternalExternal.childSerializers[0])};
   }

    @Override
   public Object deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      PluginGeneratedSerialDescriptor desc = descriptor;
      CompositeDecoder input = decoder.beginStructure(desc);
      // The same child serializer array backs childSerializers and deserialize, so both read rules
      // the same way.
      KSerializer[] serializers = RegexInternalExternal.childSerializers;
      int reading = 1;
      input.decodeSequentially();
      int mask = 0;
      List rules = null;

      while(reading != 0) {
         int index = input.decodeElementIndex(desc);
         if (index == CompositeDecoder.DECODE_DONE) {
            reading = 0;
         } else {
            // Any index other than 0 or DECODE_DONE is an element the one-entry descriptor does
            // not define.
            if (index != 0) {
               throw new UnknownFieldException(index);
            }

            // rules starts null and stays null when the key is missing. Mask 0 then tells the
            // constructor it was absent.
            rules = (List)input.decodeNullableSerializableElement(desc, 0, serializers[0], rules);
            mask |= 1;
         }
      }

      input.endStructure(desc);
      return new RegexInternalExternal(mask, rules);
   }

    @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   static {
      RegexInternalExternalSerializer serializer = new RegexInternalExternalSerializer();
      instance = serializer;
      PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.web2native.RegexInternalExternal", serializer, 1);
      // The optional flag true lets input without "rules" decode instead of raising a
      // missing-field error.
      desc.addElement("rules", true);
      descriptor = desc;
   }
}
