package app.webview;

public final class InAppPurchaseSettings {
   // Only Boolean.TRUE turns the paywall on; null counts as off.
   public final Boolean enabled;

   public InAppPurchaseSettings(Boolean enabled) {
      this.enabled = enabled;
   }
}
