package app.webview;

/**
 * App-wide switches: banner ads on, location tracking at start off.
 */
public final class AppSettings {
   public static Boolean adsEnabled = Boolean.TRUE;
   public static boolean locationTrackingEnabled;
}
