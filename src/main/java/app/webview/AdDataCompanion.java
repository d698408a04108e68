package app.webview;

import kotlinx.serialization.KSerializer;

public final class AdDataCompanion {
   /**
    * Returns the shared AdDataSerializer instance, not a new one.
    */
   public final KSerializer serializer() {
      return AdDataSerializer.instance;
   }
}
