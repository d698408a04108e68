package app.webview;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

/**
 * Starts a fixed intent, whatever the input, and gives back only the result code.
 */
public final class ResultCodeContract extends ActivityResultContract<Object, Integer> {
   public final Intent intent;

   public ResultCodeContract(Intent intent) {
      this.intent = intent;
   }

   @Override
   public Intent createIntent(Context context, Object input) {
      return intent;
   }

   @Override
   public Integer parseResult(int resultCode, Intent data) {
      return resultCode;
   }
}
