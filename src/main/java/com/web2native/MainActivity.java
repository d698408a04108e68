/*
 * Builds the screen, registers the activity-result launchers, and starts ads, location and billing
 * in onCreate. initMainView creates and wires the WebView; loadMainPage or loadFallbackPage then
 * load content into it. Values that callbacks and helper classes need (webView, appContext,
 * currentActivity, appConfig, locationCallback, billingReady) are held in static fields, so those
 * classes reach them without an activity reference. initMainView must run before either load
 * method, because both use mainView.
 */
package com.web2native;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.LocationListener;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.HttpAuthHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import app.webview.AppConfig;
import app.webview.AppSettings;
import app.webview.AuthHandlerWrapper;
import app.webview.DisplayModeController;
import app.webview.LocationPermissionChecker;
import app.webview.MainActivityCallback;
import app.webview.MainActivityResultCallback;
import app.webview.MainActivityRunnable;
import app.webview.ResultCodeContract;
import app.webview.SegmentedProgressView;
import app.webview.SystemApiHelper;
import app.webview.WebAppInterface;

import com.web2native.iap.PurchaseAndSubscriptionActivity;

import helpers.BannerAds;
import helpers.BillingManager;

import util.LocationUtils;

/**
 * The app's one screen: a progress bar, the site in a WebView, and a banner slot at the bottom.
 * The page is shown once billing reports in (see MainActivityResultCallback kinds 2 and 3).
 */
public class MainActivity extends ComponentActivity {
   /**
    * Fine and coarse location are requested together. Callback kind 1 treats either grant as
    * enough.
    */
   private static final String[] LOCATION_PERMISSIONS = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};

   /**
    * Set in initMainView and null before that, which is why the location listener checks it.
    */
   public static WebView webView;
   public static Context appContext;
   public static Activity currentActivity;
   public static AppConfig appConfig = new AppConfig();
   public static LocationPermissionChecker locationPermissions;
   public static LocationListener locationCallback;
   /**
    * Stays null until a billing callback (kind 2 or 3) sets it to true.
    */
   public static Boolean billingReady;
   /**
    * Set to true when a main-frame load error has switched the page to the offline HTML.
    */
   public static boolean useFallbackPage;

   /**
    * Starts as appConfig.url, is replaced by the url passed to initMainView, and is what
    * loadMainPage loads.
    */
   public String initialUrl;
   public WebView mainView;
   public FrameLayout bannerContainer;
   public View bannerView;
   public boolean isPremium;
   public boolean isSubscribed;
   public boolean purchaseInProgress;
   /**
    * Uptime in milliseconds of the last location-permission denial, written by callback kind 1.
    */
   public long permissionDeniedAt;
   /**
    * Holds the WebView's pending geolocation request, together with geolocationOrigin, until a
    * permission or settings result answers it.
    */
   public GeolocationPermissions.Callback geolocationCallback;
   public String geolocationOrigin;
   public BillingManager billingManager;
   public ActivityResultLauncher paywallLauncher;
   public ActivityResultLauncher locationPermissionLauncher;
   public ActivityResultLauncher locationSettingsLauncher;

   private SegmentedProgressView progressView;
   private FrameLayout pageContainer;
   private View customView;
   private DisplayModeController displayModeController;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // These statics are set first because the callbacks registered below read appContext and
      // currentActivity.
      appContext = getApplicationContext();
      currentActivity = this;
      locationPermissions = new LocationPermissionChecker();
      initialUrl = appConfig.url;
      // Notification channels exist only from API 26 (O), so older versions skip this step.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
         NotificationManager manager = getSystemService(NotificationManager.class);
         manager.createNotificationChannel(SystemApiHelper.createMainChannel());
         manager.createNotificationChannel(SystemApiHelper.createLocationChannel());
         manager.createNotificationChannel(SystemApiHelper.createBackgroundChannel());
      }

      LinearLayout root = new LinearLayout(this);
      root.setOrientation(LinearLayout.VERTICAL);
      progressView = new SegmentedProgressView(this, "#2196F3", "#E0E0E0");
      root.addView(progressView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      pageContainer = new FrameLayout(this);
      // A height of 0 with weight 1 lets the page container take all the space left after the
      // progress bar and the banner slot.
      root.addView(pageContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
      bannerContainer = new FrameLayout(this);
      // The banner slot starts GONE, so it takes no space until something makes it visible.
      bannerContainer.setVisibility(View.GONE);
      root.addView(bannerContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      setContentView(root);

      // androidx requires the launchers to be registered before the activity is STARTED, so they
      // are set up here. The paywall's result code goes to kind 0, which clears
      // purchaseInProgress.
      paywallLauncher = registerForActivityResult(new ResultCodeContract(new Intent(this, PurchaseAndSubscriptionActivity.class)), new MainActivityResultCallback(this, 0));
      locationPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new MainActivityResultCallback(this, 1));
      // The settings screen's result code is not used: kind 4 falls to the default branch, which
      // rechecks location services and permission.
      locationSettingsLauncher = registerForActivityResult(new ResultCodeContract(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)), new MainActivityResultCallback(this, 4));
      displayModeController = new DisplayModeController(this);
      // Each fix is passed to the page as a JavaScript call, and only if the page defines the
      // function. For example, latitude 51.5 and longitude -0.12 give
      // window.onLocationUpdate(51.5, -0.12).
      locationCallback = location -> {
         if (webView != null) {
            webView.evaluateJavascript("window.onLocationUpdate && window.onLocationUpdate(" + location.getLatitude() + ", " + location.getLongitude() + ")", null);
         }
      };

      // Boolean.TRUE.equals treats a null adsEnabled as off.
      if (Boolean.TRUE.equals(AppSettings.adsEnabled)) {
         BannerAds.load(this, new MainActivityCallback(this, 0));
      }
      // With tracking on, permission is asked for at start. Callback kind 1 then starts the
      // updates once permission is granted and location is on.
      if (AppSettings.locationTrackingEnabled) {
         locationPermissionLauncher.launch(LOCATION_PERMISSIONS);
      }
      billingManager = new BillingManager();
      // Billing results arrive through callback kinds 3 and 2, which either show the page or open
      // the paywall.
      billingManager.startConnection(new MainActivityResultCallback(this, 3), new MainActivityResultCallback(this, 2));
   }

   public void initMainView(String url) {
      mainView = new WebView(this);
      // The Android interface and the location hook need JavaScript. Geolocation must be on for
      // the page's requests to reach onGeolocationPermissionsShowPrompt.
      mainView.getSettings().setJavaScriptEnabled(true);
      mainView.getSettings().setGeolocationEnabled(true);
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
         SystemApiHelper.setImportantForAutofill(mainView);
      }
      // Publishing the view in the static field lets the location listener and WebViewReloadTask
      // reach it.
      webView = mainView;
      initialUrl = url;
      // The page sees this object as window.Android, and only its @JavascriptInterface methods are
      // exposed.
      mainView.addJavascriptInterface(new WebAppInterface(this), "Android");
      mainView.setWebChromeClient(new WebChromeClient() {
         @Override
         public void onProgressChanged(WebView view, int newProgress) {
            progressView.setProgress(newProgress);
         }

         @Override
         public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            // The request is kept so a later result can answer it. When location services are off,
            // the user goes to settings first, and kind 4 then asks for permission.
            geolocationOrigin = origin;
            geolocationCallback = callback;
            if (LocationUtils.isLocationEnabled(MainActivity.this)) {
               locationPermissionLauncher.launch(LOCATION_PERMISSIONS);
            } else {
               // A null input is accepted because ResultCodeContract ignores its input.
               locationSettingsLauncher.launch(null);
            }
         }

         @Override
         public void onShowCustomView(View view, CustomViewCallback callback) {
            customView = view;
            // The fullscreen view is laid over the page in the same container, and
            // onHideCustomView removes it again.
            pageContainer.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            displayModeController.enterFullscreen();
         }

         @Override
         public void onHideCustomView() {
            pageContainer.removeView(customView);
            customView = null;
            displayModeController.exitFullscreen();
         }
      });
      mainView.setWebViewClient(new WebViewClient() {
         @Override
         public void onPageFinished(WebView view, String url) {
            new MainActivityRunnable(MainActivity.this, 4).invoke();
         }

         @Override
         public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Only failures of the main frame switch to the offline page. A failed image or script
            // leaves the page as it is.
            if (request.isForMainFrame()) {
               useFallbackPage = true;
               loadFallbackPage();
            }
         }

         @Override
         public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
            // The auth handler stays pending until one of the dialog buttons calls proceed or
            // cancel.
            AuthHandlerWrapper wrapper = new AuthHandlerWrapper(view, handler);
            EditText user = new EditText(MainActivity.this);
            user.setHint("User name");
            EditText password = new EditText(MainActivity.this);
            password.setHint("Password");
            // The password variation masks the typed characters.
            password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            LinearLayout fields = new LinearLayout(MainActivity.this);
            fields.setOrientation(LinearLayout.VERTICAL);
            fields.addView(user);
            fields.addView(password);
            new AlertDialog.Builder(MainActivity.this)
               .setTitle(host)
               .setView(fields)
               .setPositiveButton("Sign in", (dialog, which) -> wrapper.authHandler.proceed(user.getText().toString(), password.getText().toString()))
               .setNegativeButton("Cancel", (dialog, which) -> wrapper.authHandler.cancel())
               .show();
         }
      });
      pageContainer.addView(mainView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
   }

   public void loadMainPage() {
      // initMainView must run first; otherwise mainView is null and this throws
      // NullPointerException.
      mainView.loadUrl(initialUrl);
   }

   public void loadFallbackPage() {
      // The inline HTML replaces the site, but initialUrl is kept, so a later loadMainPage can try
      // the site again.
      mainView.loadData("<html><body><h2>You are offline</h2><p>Check the connection and try again.</p></body></html>", "text/html", "utf-8");
   }
}
