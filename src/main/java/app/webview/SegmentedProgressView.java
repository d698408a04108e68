/*
 * Horizontal two-part progress bar: a filled View and an empty View side by side in a LinearLayout
 * with weight sum 100, colored from strings through Color.parseColor. setProgress resizes the
 * filled part by changing its layout weight and hides the whole bar once progress reaches 100.
 * setProgressColor recolors only the filled part.
 */
package app.webview;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

public final class SegmentedProgressView extends LinearLayout {
   public final int max;
   public View filledView;
   public View emptyView;
   public int progressColor;

   public SegmentedProgressView(Context context, String progressColor, String emptyColor) {
      super(context);
      this.max = 100;
      // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so a bad
      // color makes construction fail.
      this.progressColor = Color.parseColor(progressColor);
      int emptyColorValue = Color.parseColor(emptyColor);
      this.setOrientation(LinearLayout.HORIZONTAL);
      this.filledView = new View(this.getContext());
      this.filledView.setLayoutParams(new LayoutParams(0, 4, 10.0F));
      this.filledView.setBackgroundColor(this.progressColor);
      this.emptyView = new View(this.getContext());
      this.emptyView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 4, 1.0F));
      this.emptyView.setBackgroundColor(emptyColorValue);
      this.addView(this.filledView);
      this.addView(this.emptyView);
      // The weight sum of 100 is the scale for the weights set in setProgress.
      this.setWeightSum(this.max);
   }

   public final void setProgress(int progress) {
      // The filled view's weight is max - progress. For example, progress 30 gives weight 70 out
      // of the sum of 100.
      this.filledView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, this.max - progress));
      // Hidden once the progress reaches the maximum.
      this.setVisibility(progress < this.max ? View.VISIBLE : View.INVISIBLE);
   }

   public final void setProgressColor(String color) {
      this.progressColor = Color.parseColor(color);
      this.filledView.invalidate();
      this.filledView.setBackgroundColor(this.progressColor);
   }
}
