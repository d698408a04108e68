package helpers;

import org.json.JSONObject;

public final class PurchaseUtils {
   // purchaseState 0 is "purchased" in the billing service's purchase records; absent counts as not.
   public static boolean hasActivePurchase(JSONObject request) {
      return request.optInt("purchaseState", -1) == 0;
   }
}
