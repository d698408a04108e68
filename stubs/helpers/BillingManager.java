// Stand-in for the billing service, which can't be reached here. It answers unpaid; only a test's
// own call of setPaidForTest(true) makes it paid.
package helpers;

import androidx.activity.result.ActivityResultCallback;

public final class BillingManager {
   private static boolean paid;
   private ActivityResultCallback onStatus;

   public static void setPaidForTest(boolean value) {
      paid = value;
   }

   // onReady gets 0 (connected); onStatus gets 1 when paid, else 0, now and after each purchase.
   public void startConnection(ActivityResultCallback onReady, ActivityResultCallback onStatus) {
      this.onStatus = onStatus;
      onReady.onActivityResult(0);
      onStatus.onActivityResult(paid ? 1 : 0);
   }

   public boolean purchase() {
      if (paid) {
         onStatus.onActivityResult(1);
      }
      return paid;
   }
}
