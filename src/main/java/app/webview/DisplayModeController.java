package app.webview;

import android.app.Activity;

/**
 * Switches the activity in and out of fullscreen on the UI thread through StatusBarRunnable.
 */
public final class DisplayModeController {
   public static Activity activity;
   public FullscreenHelper fullscreenHelper;

   public DisplayModeController(Activity activity) {
      DisplayModeController.activity = activity;
   }

   public final void enterFullscreen() {
      activity.runOnUiThread(new StatusBarRunnable(this, 1));
   }

   public final void exitFullscreen() {
      activity.runOnUiThread(new StatusBarRunnable(this, 0));
   }
}
