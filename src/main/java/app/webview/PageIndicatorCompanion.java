package app.webview;

import kotlinx.serialization.KSerializer;

public final class PageIndicatorCompanion {
   /**
    * Returns the shared PageIndicatorSerializer instance, not a new one.
    */
   public final KSerializer serializer() {
      return PageIndicatorSerializer.instance;
   }
}
