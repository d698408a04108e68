/*
 * Keeps the HttpAuthHandler of a WebView HTTP authentication request; the view argument is
 * accepted but not stored.
 */
package app.webview;

import android.webkit.HttpAuthHandler;
import android.webkit.WebView;

public final class AuthHandlerWrapper {
   public final HttpAuthHandler authHandler;

   public AuthHandlerWrapper(WebView view, HttpAuthHandler authHandler) {
      this.authHandler = authHandler;
   }
}
