/*
 * Drives MainActivity under Robolectric through the hooks the page and the system use: WebView
 * client and chrome callbacks, the "Android" JavaScript interface, activity results, permission
 * results and simulated location fixes. Startup choices come from static settings on MainActivity,
 * AppSettings and BillingManager, so a test sets them before calling start() and resetStatics puts
 * them back afterwards. Work the activity posts to the main looper only runs when a test calls
 * idle(), which is why most assertions follow an idle(). Callbacks handed to the activity log
 * their arguments into calls, and the tests compare that list in order.
 */
package com.web2native;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.HttpAuthHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.webview.AppConfig;
import app.webview.AppSettings;
import app.webview.InAppPurchaseSettings;
import app.webview.MainActivityRunnable;
import app.webview.SegmentedProgressView;
import app.webview.SystemApiHelper;
import app.webview.WebAppInterface;

import com.web2native.iap.PurchaseAndSubscriptionActivity;

import helpers.BillingManager;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
   /**
    * The URL the activity is expected to load first under a default AppConfig; the location-prompt
    * callbacks also report it as the origin.
    */
   private static final String ORIGIN = "https://example.com/";
   /**
    * JUnit builds a new instance for each test method, so this log starts empty in every test.
    */
   private final List<String> calls = new ArrayList<>();

   /**
    * These statics outlive any single activity. Restoring them after every test keeps one test's
    * purchases, ads, tracking or fallback setting from leaking into the next.
    */
   @After
   public void resetStatics() {
      MainActivity.appConfig = new AppConfig();
      MainActivity.useFallbackPage = false;
      MainActivity.billingReady = null;
      MainActivity.webView = null;
      AppSettings.adsEnabled = Boolean.TRUE;
      AppSettings.locationTrackingEnabled = false;
      BillingManager.setPaidForTest(false);
   }

   private static MainActivity start() {
      // setup() runs the activity through create, start and resume. The extra idle then runs
      // whatever startup posted to the main looper, such as billing callbacks and the first page
      // load.
      MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
      idle();
      return activity;
   }

   private static void idle() {
      // Main-looper tasks queue up and run only here, so a test can check state both before and
      // after posted work.
      shadowOf(Looper.getMainLooper()).idle();
   }

   private static ShadowWebView page(MainActivity activity) {
      return shadowOf(activity.mainView);
   }

   private static WebChromeClient chrome(MainActivity activity) {
      return page(activity).getWebChromeClient();
   }

   private static ShadowLocationManager locations() {
      return shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE));
   }

   private void promptForLocation(MainActivity activity) {
      chrome(activity).onGeolocationPermissionsShowPrompt(ORIGIN, (origin, allow, retain) -> calls.add(origin + " " + allow + " " + retain));
      idle();
   }

   private static void grantLocation() {
      // Both fine and coarse are granted, because the activity may check either one.
      shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
   }

   private static Intent nextStarted(MainActivity activity) {
      // Each call takes the next started intent off the queue. A second call returns null when
      // only one activity was started, which is how tests prove a screen opened just once.
      ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
      return next == null ? null : next.intent;
   }

   private static boolean isPaywall(Intent intent) {
      // Matches on the target class name alone; a null intent counts as no paywall.
      return intent != null && PurchaseAndSubscriptionActivity.class.getName().equals(intent.getComponent().getClassName());
   }

   // --- start and page (also billing ready with purchases off) ---

   @Test
   public void startWithPurchasesOffShowsPageUnderProgressBar() {
      MainActivity activity = start();
      assertEquals(ORIGIN, page(activity).getLastLoadedUrl());
      assertSame(MainActivity.webView, activity.mainView);
      assertEquals(Boolean.TRUE, MainActivity.billingReady);
      assertNull(nextStarted(activity));
      // The content root is expected to be a vertical layout with the progress bar at index 0 and
      // the page container at index 1.
      LinearLayout root = (LinearLayout) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
      assertTrue(root.getChildAt(0) instanceof SegmentedProgressView);
      assertSame(root.getChildAt(1), activity.mainView.getParent());
      NotificationManager manager = activity.getSystemService(NotificationManager.class);
      // Startup has to create all three notification channels even though no notification is
      // posted here.
      for (String channel : new String[]{"MYCHANNEL", "location", "BACKGROUND_WEB_VIEW"}) {
         assertNotNull(channel, manager.getNotificationChannel(channel));
      }
   }

   @Test
   public void progressFillsBarAndHidesItWhenDone() {
      MainActivity activity = start();
      // The bar is the first child of the page container's parent, the same root layout checked
      // above.
      SegmentedProgressView bar = (SegmentedProgressView) ((ViewGroup) activity.mainView.getParent().getParent()).getChildAt(0);
      chrome(activity).onProgressChanged(activity.mainView, 30);
      // The asserted weight is 100 minus the progress, so progress 30 leaves the filled view at
      // weight 70.
      assertEquals(70f, ((LinearLayout.LayoutParams) bar.filledView.getLayoutParams()).weight, 0f);
      assertEquals(View.VISIBLE, bar.getVisibility());
      chrome(activity).onProgressChanged(activity.mainView, 100);
      // At 100 the bar becomes INVISIBLE, not GONE, so it keeps its space in the layout.
      assertEquals(View.INVISIBLE, bar.getVisibility());
   }

   @Test
   public void mainFrameErrorShowsFallbackPageFromThenOn() {
      MainActivity activity = start();
      // The proxy answers every interface method with true, so the request reports itself as a
      // main-frame request. The error argument is left null.
      WebResourceRequest request = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{WebResourceRequest.class}, (proxy, method, args) -> true);
      page(activity).getWebViewClient().onReceivedError(activity.mainView, request, null);
      assertTrue(MainActivity.useFallbackPage);
      ShadowWebView.LoadData fallback = page(activity).getLastLoadData();
      assertTrue(fallback.data.contains("offline"));
      // Changing initialUrl shows whether a later load still goes to the fallback: new fallback
      // data must appear, and the last loaded URL must stay ORIGIN, not the changed one.
      activity.initialUrl = "https://example.com/other";
      new MainActivityRunnable(activity, 1).invoke();
      assertNotSame(fallback, page(activity).getLastLoadData());
      assertEquals(ORIGIN, page(activity).getLastLoadedUrl());
   }

   @Test
   public void pageReloadFromBackgroundThreadRunsOnUiThread() throws Exception {
      MainActivity activity = start();
      WebAppInterface android = (WebAppInterface) page(activity).getJavascriptInterface("Android");
      // reload is called from a plain thread, as the page's JavaScript bridge would call it. Until
      // the main looper runs, the WebView must not be touched.
      Thread pageThread = new Thread(android::reload);
      pageThread.start();
      pageThread.join();
      assertEquals(0, page(activity).getReloadInvocations());
      idle();
      assertEquals(1, page(activity).getReloadInvocations());
   }

   @Test
   public void httpAuthDialogSignsInOrCancels() {
      MainActivity activity = start();
      HttpAuthHandler handler = new HttpAuthHandler() {
         @Override
         public void proceed(String user, String password) {
            calls.add("proceed " + user + " " + password);
         }

         @Override
         public void cancel() {
            calls.add("cancel");
         }
      };
      page(activity).getWebViewClient().onReceivedHttpAuthRequest(activity.mainView, handler, "example.com", "realm");
      AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
      // The dialog's view is expected to hold the user field at index 0 and the password field at
      // index 1.
      ViewGroup fields = (ViewGroup) shadowOf(dialog).getView();
      ((EditText) fields.getChildAt(0)).setText("ann");
      ((EditText) fields.getChildAt(1)).setText("pw");
      dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
      // The same handler is reused for a second request, which is answered with the negative
      // button. The log must then show one proceed followed by one cancel.
      page(activity).getWebViewClient().onReceivedHttpAuthRequest(activity.mainView, handler, "example.com", "realm");
      ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
      idle();
      assertEquals(List.of("proceed ann pw", "cancel"), calls);
   }

   /**
    * Counts reportFullyDrawn calls so the test can see that a finished page load reports exactly
    * once.
    */
   public static class DrawReportingActivity extends MainActivity {
      int fullyDrawnReports;

      @Override
      public void reportFullyDrawn() {
         fullyDrawnReports++;
      }
   }

   @Test
   public void pageFinishedReportsFullyDrawn() {
      DrawReportingActivity activity = Robolectric.buildActivity(DrawReportingActivity.class).setup().get();
      assertEquals(0, activity.fullyDrawnReports);
      page(activity).getWebViewClient().onPageFinished(activity.mainView, ORIGIN);
      assertEquals(1, activity.fullyDrawnReports);
   }

   @Test
   public void notificationBuilderAndAutofillUseSystemApis() {
      MainActivity activity = start();
      // The main builder must target the same MYCHANNEL channel that startup creates.
      assertEquals("MYCHANNEL", SystemApiHelper.createMainNotificationBuilder(activity).build().getChannelId());
      assertEquals(View.IMPORTANT_FOR_AUTOFILL_YES, activity.mainView.getImportantForAutofill());
   }

   // --- purchases ---

   @Test
   public void purchasesOnAndUnpaidOpensPaywallInsteadOfPage() {
      // Must be set before start(), because the choice between paywall and page is made during
      // startup.
      MainActivity.appConfig.inAppPurchases = new InAppPurchaseSettings(Boolean.TRUE);
      MainActivity activity = start();
      assertTrue(isPaywall(nextStarted(activity)));
      assertTrue(activity.purchaseInProgress);
      // While the paywall is open, no WebView is created at all.
      assertNull(activity.mainView);
   }

   @Test
   public void purchasesOnAndPaidMarksSubscribedAndShowsPage() {
      MainActivity.appConfig.inAppPurchases = new InAppPurchaseSettings(Boolean.TRUE);
      // BillingManager reports status 1 inside startConnection when this flag is set, so startup
      // sees a paid user right away.
      BillingManager.setPaidForTest(true);
      MainActivity activity = start();
      assertTrue(activity.isSubscribed);
      assertEquals(ORIGIN, page(activity).getLastLoadedUrl());
      assertNull(nextStarted(activity));
   }

   @Test
   public void pagePurchaseRequestOpensPaywallOnlyWithoutActivePurchase() {
      MainActivity activity = start();
      WebAppInterface android = (WebAppInterface) page(activity).getJavascriptInterface("Android");
      // Text that isn't JSON must open nothing. The next request has no purchaseState and must
      // open the paywall exactly once, as the following null shows.
      android.purchase("not json");
      android.purchase("{\"productId\":\"pro\"}");
      assertTrue(isPaywall(nextStarted(activity)));
      assertNull(nextStarted(activity));
      activity.initialUrl = "https://example.com/again";
      // purchaseState 0 counts as an active purchase, so no paywall opens and the page reloads the
      // changed initialUrl instead.
      android.purchase("{\"productId\":\"pro\",\"purchaseState\":0}");
      assertNull(nextStarted(activity));
      assertEquals("https://example.com/again", page(activity).getLastLoadedUrl());
   }

   @Test
   public void paywallSubscribeReturnsResultToMainActivity() {
      MainActivity.appConfig.inAppPurchases = new InAppPurchaseSettings(Boolean.TRUE);
      MainActivity activity = start();
      Intent paywallIntent = nextStarted(activity);
      // While unpaid, BillingManager.purchase returns false, so the paywall finishes with
      // RESULT_CANCELED and the main page stays absent.
      Activity unpaid = subscribe(paywallIntent);
      assertEquals(Activity.RESULT_CANCELED, shadowOf(unpaid).getResultCode());
      assertNull(activity.mainView);

      BillingManager.setPaidForTest(true);
      Activity paid = subscribe(paywallIntent);
      assertEquals(Activity.RESULT_OK, shadowOf(paid).getResultCode());
      assertTrue(paid.isFinishing());
      // The page is already loaded before the result reaches the main activity, so the paid status
      // reaches it through the billing status callback, not through the result.
      assertEquals(ORIGIN, page(activity).getLastLoadedUrl());
      // Only delivering the result clears purchaseInProgress.
      shadowOf(activity).receiveResult(paywallIntent, Activity.RESULT_OK, null);
      assertFalse(activity.purchaseInProgress);
   }

   private static Activity subscribe(Intent intent) {
      PurchaseAndSubscriptionActivity paywall = Robolectric.buildActivity(PurchaseAndSubscriptionActivity.class, intent).setup().get();
      ViewGroup screen = (ViewGroup) ((ViewGroup) paywall.findViewById(android.R.id.content)).getChildAt(0);
      // The subscribe button is expected at index 1 of the paywall's root layout. The click must
      // finish the paywall whether or not the purchase went through.
      TextView button = (TextView) screen.getChildAt(1);
      assertEquals("Subscribe", button.getText().toString());
      button.performClick();
      assertTrue(paywall.isFinishing());
      return paywall;
   }

   // --- location ---

   @Test
   public void geolocationPromptWithPermissionAllowsPage() {
      grantLocation();
      MainActivity activity = start();
      promptForLocation(activity);
      // The page is allowed, and retain is false, so the grant isn't remembered for the origin.
      assertEquals(List.of(ORIGIN + " true false"), calls);
   }

   @Test
   public void geolocationPromptDeniedRefusesPageAndAsks() {
      MainActivity activity = start();
      promptForLocation(activity);
      ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
      // -1 is PERMISSION_DENIED for both requested permissions.
      activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{-1, -1});
      idle();
      assertEquals(List.of(ORIGIN + " false false"), calls);
      // The denial time is recorded as a value above zero.
      assertTrue(activity.permissionDeniedAt > 0);
      assertEquals("Please accept location permission for better experience", ShadowToast.getTextOfLatestToast());
   }

   @Test
   public void geolocationPromptWithLocationOffOpensSettingsThenAllows() {
      MainActivity activity = start();
      // Location is switched off only after startup, so only the prompt sees it.
      locations().setLocationEnabled(false);
      promptForLocation(activity);
      Intent settings = nextStarted(activity);
      assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());
      // The page gets no answer while the settings screen is open.
      assertTrue(calls.isEmpty());
      locations().setLocationEnabled(true);
      grantLocation();
      // The result code is RESULT_CANCELED, yet the page is allowed. The activity is expected to
      // re-check permission and location state on return instead of relying on the code.
      shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null);
      idle();
      assertEquals(List.of(ORIGIN + " true false"), calls);
   }

   @Test
   public void trackingAtStartSendsLocationsToPage() {
      // Tracking has to be on before start(), and permission granted, for location updates to be
      // requested during startup.
      AppSettings.locationTrackingEnabled = true;
      grantLocation();
      MainActivity activity = start();
      ShadowLocationManager locations = locations();
      assertFalse(locations.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isEmpty());
      Location location = new Location(LocationManager.GPS_PROVIDER);
      location.setLatitude(52.5);
      location.setLongitude(13.25);
      locations.simulateLocation(location);
      idle();
      // Each fix is passed to the page as a guarded call of window.onLocationUpdate with latitude
      // then longitude.
      assertEquals("window.onLocationUpdate && window.onLocationUpdate(52.5, 13.25)", page(activity).getLastEvaluatedJavascript());
   }

   // --- banner and fullscreen ---

   @Test
   public void bannerShowsOnlyWhenAdsEnabled() {
      MainActivity activity = start();
      assertSame(activity.bannerView, activity.bannerContainer.getChildAt(0));
      assertEquals(View.VISIBLE, activity.bannerContainer.getVisibility());
      // The banner's "Ad" text comes from the view that BannerAds.load hands back.
      assertEquals("Ad", ((TextView) activity.bannerView).getText().toString());

      AppSettings.adsEnabled = Boolean.FALSE;
      MainActivity withoutAds = start();
      assertNull(withoutAds.bannerView);
      assertEquals(0, withoutAds.bannerContainer.getChildCount());
      // With ads off, the container stays empty and GONE, so it takes no space.
      assertEquals(View.GONE, withoutAds.bannerContainer.getVisibility());
   }

   @Test
   public void videoFullscreenCoversPageAndRestoresBars() {
      MainActivity activity = start();
      ViewGroup pageContainer = (ViewGroup) activity.mainView.getParent();
      View video = new View(activity);
      chrome(activity).onShowCustomView(video, () -> calls.add("hidden"));
      idle();
      // The video view is added as the last child of the page container, so it draws above the
      // WebView.
      assertSame(video, pageContainer.getChildAt(pageContainer.getChildCount() - 1));
      int fullscreen = WindowManager.LayoutParams.FLAG_FULLSCREEN;
      assertEquals(fullscreen, activity.getWindow().getAttributes().flags & fullscreen);

      chrome(activity).onHideCustomView();
      idle();
      // Hiding the video detaches it from the container. It also clears the fullscreen flag and
      // resets the system UI flags and both bar colours.
      assertNull(video.getParent());
      assertEquals(0, activity.getWindow().getAttributes().flags & fullscreen);
      assertEquals(0, activity.getWindow().getDecorView().getSystemUiVisibility());
      assertEquals(Color.WHITE, activity.getWindow().getStatusBarColor());
      assertEquals(Color.BLACK, activity.getWindow().getNavigationBarColor());
   }
}
