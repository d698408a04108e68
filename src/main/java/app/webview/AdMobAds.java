package app.webview;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/**
 * Decoded ad list settings: the AdData entries under "data", null when absent.
 */
public final class AdMobAds {
   public static final KSerializer[] childSerializers = new KSerializer[]{BuiltinSerializersKt.ListSerializer(AdDataSerializer.instance)};
   public final List data;

   // Bit 1 of mask marks data as present.
   public AdMobAds(int mask, List data) {
      this.data = (mask & 1) == 0 ? null : data;
   }
}
