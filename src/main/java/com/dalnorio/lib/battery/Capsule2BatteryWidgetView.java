/*
 * Presents the second capsule battery design inside the app. It inflates the layout the matching
 * app widget uses and holds the views Capsule2BatteryReceiver writes to. It registers that
 * receiver on attach and drops it on detach. Measuring squares the content container to its
 * smaller side, and layout centers the square.
 */
package com.dalnorio.lib.battery;

import android.content.Context;
import android.content.IntentFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import unnamed.BaseWidgetView;

public final class Capsule2BatteryWidgetView extends BaseWidgetView {
   public final ImageView batteryIcon;
   public final ImageView batteryImage;
   public final TextView levelText;
   /**
    * Built after all the fields it reads, and used only once registered in onAttachedToWindow.
    */
   public final Capsule2BatteryReceiver receiver;
   public final TextView statusText;

   public Capsule2BatteryWidgetView(Context context, AttributeSet attrs) {
      super(context);
      LayoutInflater.from(this.getContext()).inflate(2131558737, this.getContainer(), true);
      this.statusText = (TextView)this.findViewById(2131362812);
      this.levelText = (TextView)this.findViewById(2131362813);
      TextView text = (TextView)this.findViewById(2131362814);
      this.batteryImage = (ImageView)this.findViewById(2131362819);
      ImageView batteryTop = (ImageView)this.findViewById(2131362820);
      this.batteryIcon = (ImageView)this.findViewById(2131362810);
      ImageView widgetContainer = (ImageView)this.findViewById(2131362833);
      View layout = this.findViewById(2131362815);
      // Padding is cleared only when the layout contains the view with this id.
      if (layout != null) {
         layout.setPadding(0, 0, 0, 0);
      }

      this.setupContent();
      this.receiver = new Capsule2BatteryReceiver(this);
   }

   @Override
   public final String getDescription() {
      return this.getResources().getString(2131952197);
   }

   @Override
   public final void onAttachedToWindow() {
      super.onAttachedToWindow();

      try {
         // The battery-changed broadcast is sticky, so registering hands the current intent to the
         // receiver at once. Any failure is caught and leaves the views as inflated.
         ContextCompat.registerReceiver(this.getContext().getApplicationContext(), this.receiver, new IntentFilter("android.intent.action.BATTERY_CHANGED"), 2);
      } catch (Throwable e) {
      }

   }

   @Override
   public final void onDetachedFromWindow() {
      super.onDetachedFromWindow();

      try {
         // Undoes the registration from onAttachedToWindow. If that registration failed,
         // unregistering throws IllegalArgumentException, which is caught here.
         this.getContext().getApplicationContext().unregisterReceiver(this.receiver);
      } catch (Throwable e) {
      }

   }

   @Override
   public final void onLayout(boolean changed, int l, int t, int r, int b) {
      super.onLayout(changed, l, t, r, b);
      // Each offset centers the container in the padded area; for example, height 400, vertical
      // padding 0 and container 300 give top = 50. Offsets below 0 are clamped, so an oversized
      // container starts at the padding edge.
      int left = (this.getMeasuredWidth() - this.getHorizontalPadding() - this.getContainer().getMeasuredWidth()) / 2;
      if (left < 0) {
         left = 0;
      }

      int top = (this.getMeasuredHeight() - this.getVerticalPadding() - this.getContainer().getMeasuredHeight()) / 2;
      if (top < 0) {
         top = 0;
      }

      this.getContainer().layout(this.getPaddingLeft() + left, this.getPaddingTop() + top, this.getPaddingLeft() + left + this.getContainer().getMeasuredWidth(), this.getPaddingTop() + top + this.getContainer().getMeasuredHeight());
   }

   @Override
   public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      // Takes the smaller of the container's measured sides and forces both sides to it; for
      // example, 180 by 240 becomes 180 by 180, which onLayout then centers.
      int min = this.getContainer().getMeasuredWidth();
      int height = this.getContainer().getMeasuredHeight();
      if (min > height) {
         min = height;
      }

      this.getContainer().measure(View.MeasureSpec.makeMeasureSpec(min, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(min, View.MeasureSpec.EXACTLY));
   }
}
