/*
 * Hides the activity's status bar and navigation bar through a window flag plus system UI
 * visibility flags.
 */
package app.webview;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

public final class FullscreenHelper {
   public final Activity activity;

   public FullscreenHelper(Activity activity) {
      this.activity = activity;
   }

   public final void enterFullscreen() {
      // The bars come back only on a swipe.
      activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
      // IMMERSIVE_STICKY hides the bars again by itself after a swipe reveals them.
      activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
   }
}
