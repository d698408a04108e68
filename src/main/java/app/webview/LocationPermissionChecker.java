/*
 * Reports whether this app process holds fine or coarse location permission, using its own pid and
 * uid.
 */
package app.webview;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

public final class LocationPermissionChecker {
   // Either fine or coarse location is enough.
   public static boolean hasLocationPermission(Context context) {
      // Because || short-circuits, the coarse check runs only when fine location is not granted.
      return context.checkPermission("android.permission.ACCESS_FINE_LOCATION", Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED
         || context.checkPermission("android.permission.ACCESS_COARSE_LOCATION", Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED;
   }
}
