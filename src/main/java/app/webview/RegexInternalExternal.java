package app.webview;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Decoded link rules: the regex strings under "rules", null when absent.
 */
public final class RegexInternalExternal {
   public static final KSerializer[] childSerializers = new KSerializer[]{BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE)};
   public final List rules;

   // Bit 1 of mask marks rules as present.
   public RegexInternalExternal(int mask, List rules) {
      this.rules = (mask & 1) == 0 ? null : rules;
   }
}
