package p;

import com.web2native.MainActivity;

/**
 * Reloads the app's WebView; queued on the UI thread by MainActivityRunnable kind 2.
 */
public final class h_2 implements Runnable {
   public final int kind;

   public h_2(int kind) {
      this.kind = kind;
   }

   @Override
   public final void run() {
      MainActivity.webView.reload();
   }
}
