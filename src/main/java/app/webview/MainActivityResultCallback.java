/*
 * Activity result callback shared by several MainActivity launchers, with kind selecting the
 * handling. Kind 0 ends a purchase flow, kind 1 handles the reply to a location permission
 * request, kinds 2 and 3 react to billing setup, and any other kind checks location state and asks
 * for permission or grants access. The location branches read permission and location-service
 * state again on every call. They answer a pending WebView geolocation prompt through
 * activity.geolocationCallback with activity.geolocationOrigin. The billing branches set
 * MainActivity.billingReady and post MainActivityUiTask 1, 2 or 4 to
 * MainActivity.currentActivity's UI thread.
 */
package app.webview;

import android.app.Activity;
import android.os.SystemClock;
import android.webkit.GeolocationPermissions;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

import com.web2native.MainActivity;

import helpers.LocationTracking;

import util.LocationUtils;

public final class MainActivityResultCallback implements ActivityResultCallback {
    public final MainActivity activity;
    public final int kind;

    public MainActivityResultCallback(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object result) {
        MainActivity activity = this.activity;
        switch (kind) {
            case 0: {
                // The code is only printed. purchaseInProgress is cleared whatever the code is.
                Integer code = (Integer) result;
                System.out.println(code);
                activity.purchaseInProgress = false;
                return;
            }
            case 1: {
                // With permission granted and tracking enabled, location updates start when the
                // location service is on. Without tracking, the pending web geolocation request is
                // granted instead.
                if (LocationPermissionChecker.hasLocationPermission(MainActivity.appContext)) {
                    if (AppSettings.locationTrackingEnabled) {
                        if (LocationUtils.isLocationEnabled(MainActivity.appContext)) {
                            LocationTracking.startUpdates(MainActivity.locationCallback, MainActivity.appContext);
                            return;
                        }
                    } else {
                        if (LocationUtils.isLocationEnabled(MainActivity.appContext)) {
                            GeolocationPermissions.Callback callback = activity.geolocationCallback;
                            if (callback != null) {
                                // The arguments are the origin, allow = true and retain = false,
                                // so the grant is not remembered for later requests.
                                callback.invoke(activity.geolocationOrigin, true, false);
                                return;
                            }
                        }
                        if (LocationUtils.isLocationEnabled(MainActivity.appContext)) {
                            return;
                        }
                    }
                } else {
                    // Records the denial time with SystemClock.uptimeMillis(), which does not
                    // count time in deep sleep.
                    activity.permissionDeniedAt = SystemClock.uptimeMillis();
                    if (LocationUtils.isLocationEnabled(MainActivity.appContext)) {
                        if (!LocationPermissionChecker.hasLocationPermission(MainActivity.appContext)) {
                            GeolocationPermissions.Callback callback = activity.geolocationCallback;
                            if (callback != null) {
                                // Denies the pending web geolocation request, again without
                                // remembering the answer.
                                callback.invoke(activity.geolocationOrigin, false, false);
                            }
                        }
                    }
                    // The toast shows on every denial, whether or not a geolocation request was
                    // pending.
                    Toast toast = Toast.makeText(MainActivity.appContext, "Please accept location permission for better experience", Toast.LENGTH_SHORT);
                    toast.show();
                }
                return;
            }
            case 2: {
                Integer status = (Integer) result;

                MainActivity.billingReady = true;

                Activity current = MainActivity.currentActivity;
                // Status 1 posts UI task 1. Every other status posts task 2.
                if (status.intValue() == 1) {
                    current.runOnUiThread(new MainActivityUiTask(activity, 1));
                } else {
                    current.runOnUiThread(new MainActivityUiTask(activity, 2));
                }
                return;
            }
            case 3: {
                // Assigns Boolean.TRUE to billingReady and keeps it in ready, which then acts as
                // TRUE in the comparison with settings.enabled.
                Boolean ready = MainActivity.billingReady = Boolean.TRUE;
                InAppPurchaseSettings settings = MainActivity.appConfig.inAppPurchases;
                // Task 4 is posted when in-app purchases are not configured or not enabled
                // (enabled null or false), or when the user already has premium or a subscription.
                if (settings == null || !ready.equals(settings.enabled) || activity.isPremium || activity.isSubscribed) {
                    MainActivity.currentActivity.runOnUiThread(new MainActivityUiTask(activity, 4));
                }
                return;
            }
            default: {
                // When the location service is on but permission is missing, this asks for fine
                // and coarse location. The answer arrives through that launcher's own result
                // callback.
                if (LocationUtils.isLocationEnabled(MainActivity.appContext)) {
                    if (!LocationPermissionChecker.hasLocationPermission(MainActivity.appContext)) {
                        activity.locationPermissionLauncher.launch(new String[]{
                            "android.permission.ACCESS_FINE_LOCATION",
                            "android.permission.ACCESS_COARSE_LOCATION"
                        });
                        return;
                    }
                    if (!LocationUtils.isLocationEnabled(MainActivity.appContext)) {
                        return;
                    }
                    // From here on permission is held, so the pending web geolocation request is
                    // granted before tracking is considered.
                    GeolocationPermissions.Callback callback = activity.geolocationCallback;
                    if (callback != null) {
                        callback.invoke(activity.geolocationOrigin, true, false);
                    }
                    // Continuous updates start only when the app setting enables tracking.
                    if (!AppSettings.locationTrackingEnabled) {
                        return;
                    }
                    if (LocationUtils.isLocationEnabled(MainActivity.appContext)) {
                        LocationTracking.startUpdates(MainActivity.locationCallback, MainActivity.appContext);
                        return;
                    }
                }
                return;
            }
        }
    }

}
