package app.webview;

import com.web2native.MainActivity;

import kotlin.Unit;

/**
 * UI steps after billing or a purchase request: 1 marks the user subscribed and shows the page, 2
 * opens the paywall when purchases are on and unpaid, 3 reloads the main page, 4 shows the page.
 */
public final class MainActivityUiTask implements Runnable {
   public final MainActivity activity;
   public final int kind;

   public MainActivityUiTask(MainActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void run() {
      switch (kind) {
         case 1:
            activity.isSubscribed = true;
            new MainActivityRunnable(activity, 1).invoke();
            return;
         case 2:
            InAppPurchaseSettings settings = MainActivity.appConfig.inAppPurchases;
            if (settings != null && Boolean.TRUE.equals(settings.enabled) && !activity.isPremium && !activity.isSubscribed) {
               activity.purchaseInProgress = true;
               activity.paywallLauncher.launch(Unit.INSTANCE);
            }
            return;
         case 3:
            new MainActivityRunnable(activity, 0).invoke();
            return;
         default:
            new MainActivityRunnable(activity, 3).invoke();
      }
   }
}
