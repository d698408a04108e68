package app.webview;

import android.app.Activity;
import android.view.View;

public final class FullscreenHelper {
   public final Activity activity;

   public FullscreenHelper(Activity activity) {
      this.activity = activity;
   }

   public final void enterFullscreen() {
      // 1024 is WindowManager.LayoutParams.FLAG_FULLSCREEN; the bars come back only on a swipe.
      activity.getWindow().addFlags(1024);
      activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
   }
}
