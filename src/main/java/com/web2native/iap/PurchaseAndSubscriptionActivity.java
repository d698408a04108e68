/*
 * Shows a paywall with one button. It buys through the billingManager of the MainActivity held in
 * the static currentActivity, and the result code returns to the paywall launcher, which hands it
 * to callback kind 0.
 */
package com.web2native.iap;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import com.web2native.MainActivity;

/**
 * The paywall: "Subscribe" buys through MainActivity's billing manager and finishes with RESULT_OK
 * when paid, else RESULT_CANCELED.
 */
public class PurchaseAndSubscriptionActivity extends ComponentActivity {
   public static final int requestCode = 1001;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      LinearLayout layout = new LinearLayout(this);
      layout.setOrientation(LinearLayout.VERTICAL);
      TextView text = new TextView(this);
      text.setText("Subscribe to use the app.");
      layout.addView(text);
      Button subscribe = new Button(this);
      subscribe.setText("Subscribe");
      subscribe.setOnClickListener(view -> {
         // currentActivity must be a MainActivity whose billingManager is already set, or this
         // line throws.
         boolean paid = ((MainActivity) MainActivity.currentActivity).billingManager.purchase();
         // Every unpaid outcome becomes RESULT_CANCELED. The caller clears purchaseInProgress for
         // both codes.
         setResult(paid ? RESULT_OK : RESULT_CANCELED);
         finish();
      });
      layout.addView(subscribe);
      setContentView(layout);
   }
}
