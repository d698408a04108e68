/*
 * Gives callers the shared ElementSerializer instance for Element through Element.Companion.
 */
package app.webview;

import kotlinx.serialization.KSerializer;

public final class ElementCompanion {
   public final KSerializer serializer() {
      return ElementSerializer.instance;
   }
}
