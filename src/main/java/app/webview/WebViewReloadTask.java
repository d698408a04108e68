package app.webview;

import com.web2native.MainActivity;

/**
 * Reloads the app's WebView; queued on the UI thread by MainActivityRunnable kind 2.
 */
public final class WebViewReloadTask implements Runnable {
   public final int kind;

   public WebViewReloadTask(int kind) {
      this.kind = kind;
   }

   @Override
   public final void run() {
      MainActivity.webView.reload();
   }
}
