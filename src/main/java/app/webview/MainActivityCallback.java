/*
 * One Function1 class serves two MainActivity callbacks, chosen by kind. Kind 0 receives a banner
 * View, stores it on the activity and shows it in the banner container. Any other kind receives a
 * JSONObject request and either launches the paywall or, when the user already has access, posts
 * MainActivityUiTask 3 to the current activity's UI thread.
 */
package app.webview;

import android.view.View;

import com.web2native.MainActivity;

import helpers.PurchaseUtils;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MainActivityCallback implements Function1 {
    public final MainActivity activity;
    public final int kind;

    public MainActivityCallback(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }


    @Override
    public final Object invoke(Object it) {
        MainActivity activity = this.activity;
        switch (kind) {
            case 0: {
                // The view is kept on the activity before it is added, so the activity holds a
                // reference to the banner now on screen.
                View bannerView = activity.bannerView = (View) it;
                activity.bannerContainer.addView(bannerView);
                activity.bannerContainer.setVisibility(View.VISIBLE);
                return null;
            }
            default: {
                JSONObject request = (JSONObject) it;
                boolean hasActivePurchase = PurchaseUtils.hasActivePurchase(request);
                Unit unit = Unit.INSTANCE;

                // The paywall opens only when the request shows no active purchase and the user is
                // neither premium nor subscribed. Any one of these conditions skips it.
                if (!hasActivePurchase && !activity.isPremium && !activity.isSubscribed) {
                    activity.paywallLauncher.launch(unit);
                } else {
                    MainActivity.currentActivity.runOnUiThread(new MainActivityUiTask(activity, 3));
                }
                return unit;
            }
        }
    }

}
