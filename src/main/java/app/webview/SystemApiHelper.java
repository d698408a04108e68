/*
 * Static wrappers around Android APIs added in Android 8.0 (API 26): notification channels, a
 * notification builder bound to a channel id, an autofill callback cast, the preferred bitmap
 * color space and the autofill importance flag. These types and members do not exist on older
 * devices, so callers must check the API level before reaching them.
 */
package app.webview;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.view.View;
import android.view.autofill.AutofillManager;

public abstract class SystemApiHelper {
   public static NotificationChannel createMainChannel() {
      // IMPORTANCE_LOW posts without sound. A channel id already registered keeps the importance
      // it was first created with.
      return new NotificationChannel("MYCHANNEL", "name", NotificationManager.IMPORTANCE_LOW);
   }

   public static NotificationChannel createLocationChannel() {
      return new NotificationChannel("location", "Location", NotificationManager.IMPORTANCE_LOW);
   }

   public static NotificationChannel createBackgroundChannel() {
      return new NotificationChannel("BACKGROUND_WEB_VIEW", "BACKGROUND_WEB_VIEW", NotificationManager.IMPORTANCE_DEFAULT);
   }

   public static Notification.Builder createMainNotificationBuilder(Context context) {
      // The channel id "MYCHANNEL" must match createMainChannel, or notifications from this
      // builder target a channel that was never registered.
      return new Notification.Builder(context, "MYCHANNEL");
   }

   public static AutofillManager.AutofillCallback asAutofillCallback(Object callback) {
      // A plain cast, so an argument that is not an AutofillCallback throws ClassCastException.
      return (AutofillManager.AutofillCallback) callback;
   }

   public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
      options.inPreferredColorSpace = colorSpace;
   }

   public static void setImportantForAutofill(View view) {
      view.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_YES);
   }
}
