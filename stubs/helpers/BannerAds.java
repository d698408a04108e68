// Stand-in for the ad service, which can't be reached here: it hands the caller a plain placeholder
// banner, a grey 50 dp bar with the word "Ad", in place of a served ad.
package helpers;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;

public final class BannerAds {
   public static void load(Context context, Function1 onLoaded) {
      TextView banner = new TextView(context);
      banner.setText("Ad");
      banner.setGravity(Gravity.CENTER);
      banner.setTextColor(Color.BLACK);
      banner.setBackgroundColor(Color.LTGRAY);
      int height = (int) (50 * context.getResources().getDisplayMetrics().density);
      banner.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
      onLoaded.invoke(banner);
   }
}
