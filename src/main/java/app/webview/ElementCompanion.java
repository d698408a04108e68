package app.webview;

public final class ElementCompanion {
   /**
    * Returns the shared ElementSerializer instance, not a new one.
    */
   public final xb.b_2 serializer() {
      return ElementSerializer.instance;
   }
}
