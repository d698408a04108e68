package app.webview;

/**
 * The site the app shows and its in-app purchase settings.
 */
public final class AppConfig {
   public String url = "https://example.com/";
   public InAppPurchaseSettings inAppPurchases = new InAppPurchaseSettings(Boolean.FALSE);
}
