package app.webview;

import android.util.Log;
import android.webkit.JavascriptInterface;

import com.web2native.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The page's "Android" object. Its methods run on the page's thread and hand the work to the UI
 * thread.
 */
public final class WebAppInterface {
   public final MainActivity activity;

   public WebAppInterface(MainActivity activity) {
      this.activity = activity;
   }

   @JavascriptInterface
   public void purchase(String json) {
      final JSONObject request;
      try {
         request = new JSONObject(json);
      } catch (JSONException e) {
         Log.w("WebAppInterface", "purchase request is not JSON: " + json);
         return;
      }
      activity.runOnUiThread(() -> new MainActivityCallback(activity, 1).invoke(request));
   }

   @JavascriptInterface
   public void reload() {
      new MainActivityRunnable(activity, 2).invoke();
   }
}
