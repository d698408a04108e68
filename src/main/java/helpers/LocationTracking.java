/*
 * Registers one listener with both the GPS and the network provider, so fixes from either source
 * reach the same callback on the main looper.
 */
package helpers;

import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

public final class LocationTracking {
   // Callers check the location permission first: without it LocationManager throws SecurityException.
   public static void startUpdates(LocationListener listener, Context context) {
      LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
      // Each provider sends updates at least 10,000 ms (10 s) apart and only after a move of at
      // least 10 metres.
      manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 10000L, 10f, listener, Looper.getMainLooper());
      manager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 10000L, 10f, listener, Looper.getMainLooper());
   }
}
