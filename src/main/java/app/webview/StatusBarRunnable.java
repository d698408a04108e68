/*
 * Runnable that changes the display mode through a DisplayModeController. Kind 0 leaves
 * fullscreen, showing the system bars with a white status bar and a black navigation bar. Any
 * other kind calls enterFullscreen.
 */
package app.webview;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;

public final class StatusBarRunnable implements Runnable {
   public final int kind;
   public final DisplayModeController owner;

   public StatusBarRunnable(DisplayModeController owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

	@Override
	public final void run() {
		switch (kind) {
		case 0: {
         // The helper is created on first use from DisplayModeController.activity and stored on
         // the owner, so both kinds share one instance afterwards.
         if (owner.fullscreenHelper == null) {
            owner.fullscreenHelper = new FullscreenHelper(DisplayModeController.activity);
         }

         // Leave fullscreen and restore the default system bar colors.
         Activity activity = owner.fullscreenHelper.activity;
         // Clearing FLAG_FULLSCREEN and resetting system UI
         // visibility to 0 shows the system bars again.
         activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
         activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
         activity.getWindow().setStatusBarColor(Color.parseColor("#ffffff"));
         activity.getWindow().setNavigationBarColor(Color.parseColor("#000000"));
			return;
		}
		default: {
         // Same lazy creation as kind 0, so whichever kind runs first creates the helper.
         if (owner.fullscreenHelper == null) {
            owner.fullscreenHelper = new FullscreenHelper(DisplayModeController.activity);
         }

         owner.fullscreenHelper.enterFullscreen();
			return;
		}
		}
	}

}
