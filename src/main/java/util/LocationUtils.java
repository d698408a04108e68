package util;

import android.content.Context;
import android.location.LocationManager;

public final class LocationUtils {
   // Location counts as on when either the GPS or the network provider is enabled.
   public static boolean isLocationEnabled(Context context) {
      LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
      return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
   }
}
