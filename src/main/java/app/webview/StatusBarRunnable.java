package app.webview;

import android.app.Activity;
import android.graphics.Color;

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
         // The helper is created on first use in either branch, so both kinds share one instance.
         if (owner.fullscreenHelper == null) {
            owner.fullscreenHelper = new FullscreenHelper(DisplayModeController.activity);
         }

         // Leave fullscreen and restore the default system bar colors.
         Activity activity = owner.fullscreenHelper.activity;
         // 1024 is WindowManager.LayoutParams.FLAG_FULLSCREEN. Clearing it and resetting system UI
         // visibility to 0 shows the system bars again.
         activity.getWindow().clearFlags(1024);
         activity.getWindow().getDecorView().setSystemUiVisibility(0);
         activity.getWindow().setStatusBarColor(Color.parseColor("#ffffff"));
         activity.getWindow().setNavigationBarColor(Color.parseColor("#000000"));
			return;
		}
		default: {
         if (owner.fullscreenHelper == null) {
            owner.fullscreenHelper = new FullscreenHelper(DisplayModeController.activity);
         }

         // Fullscreen is entered through the same lazily created helper.
         owner.fullscreenHelper.enterFullscreen();
			return;
		}
		}
	}

}
