package app.webview;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import kotlin.jvm.internal.Intrinsics;

/**
 * Horizontal bar made of two views whose weights share a weight sum of 100. Both views are 4
 * pixels high.
 */
public final class SegmentedProgressView extends LinearLayout {
   public final int max;
   public View filledView;
   public View emptyView;
   public int progressColor;

   public SegmentedProgressView(Context context, String progressColor, String emptyColor) {
      super(context);
      this.max = 100;
      // Color.parseColor throws IllegalArgumentException for an unparseable color string, so a bad
      // argument fails construction.
      this.progressColor = Color.parseColor(progressColor);
      int emptyColorValue = Color.parseColor(emptyColor);
      this.setOrientation(LinearLayout.HORIZONTAL);
      this.filledView = new View(this.getContext());
      LayoutParams params = new LayoutParams(0, 4, 10.0F);
      View view = this.filledView;
      Intrinsics.checkNotNull(view);
      view.setLayoutParams(params);
      view = this.filledView;
      Intrinsics.checkNotNull(view);
      view.setBackgroundColor(this.progressColor);
      this.emptyView = new View(this.getContext());
      params = new LayoutParams(-1, 4, 1.0F);
      view = this.emptyView;
      Intrinsics.checkNotNull(view);
      view.setLayoutParams(params);
      view  = this.emptyView;
      Intrinsics.checkNotNull(view);
      view.setBackgroundColor(emptyColorValue);
      this.addView(this.filledView);
      this.addView(this.emptyView);
      this.setWeightSum((float)this.max);
   }

   public final void setProgress(int progress) {
      // Example: progress 30 gives the filled view weight 70 out of the weight sum of 100.
      LayoutParams params = new LayoutParams(-1, -1, (float)(this.max - progress));
      View view = this.filledView;
      Intrinsics.checkNotNull(view);
      view.setLayoutParams(params);
      // Hidden once the progress reaches the maximum.
      this.setVisibility(progress < this.max ? 0 : 4);
   }

   public final void setProgressColor(String color) {
      // Throws IllegalArgumentException on an unparseable color, and the old color stays in place.
      this.progressColor = Color.parseColor(color);
      View view = this.filledView;
      Intrinsics.checkNotNull(view);
      view.invalidate();
      view = this.filledView;
      Intrinsics.checkNotNull(view);
      view.setBackgroundColor(this.progressColor);
   }
}
