/*
 * Shows the first capsule battery design as an in-app view. It inflates the same layout the app
 * widget uses and keeps the views that Capsule1BatteryReceiver updates. It listens for battery
 * broadcasts only between attach and detach. onMeasure squares the content container, and onLayout
 * then centers that square inside the padding.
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

public final class Capsule1BatteryWidgetView extends BaseWidgetView {
   public final ImageView batteryIcon;
   public final ImageView batteryImage;
   public final TextView levelText;
   /**
    * Created last in the constructor, after every field the receiver reads has been assigned.
    */
   public final Capsule1BatteryReceiver receiver;
   public final TextView statusText;

   public Capsule1BatteryWidgetView(Context context, AttributeSet attrs) {
      super(context);
      LayoutInflater.from(this.getContext()).inflate(2131558735, this.getContainer(), true);
      this.statusText = (TextView)this.findViewById(2131362812);
      this.levelText = (TextView)this.findViewById(2131362813);
      TextView text = (TextView)this.findViewById(2131362814);
      this.batteryImage = (ImageView)this.findViewById(2131362819);
      ImageView batteryTop = (ImageView)this.findViewById(2131362820);
      this.batteryIcon = (ImageView)this.findViewById(2131362810);
      ImageView widgetContainer = (ImageView)this.findViewById(2131362833);
      View layout = this.findViewById(2131362815);
      // The layout may lack this id, so padding is cleared only when the view is found.
      if (layout != null) {
         layout.setPadding(0, 0, 0, 0);
      }

      this.setupContent();
      this.receiver = new Capsule1BatteryReceiver(this);
   }

   @Override
   public final String getDescription() {
      return this.getResources().getString(2131952199);
   }

   @Override
   public final void onAttachedToWindow() {
      super.onAttachedToWindow();

      try {
         // Registering for the sticky battery-changed broadcast delivers the current intent
         // straight away, so the view fills in on attach. Failures are swallowed and leave the
         // inflated texts in place.
         ContextCompat.registerReceiver(this.getContext().getApplicationContext(), this.receiver, new IntentFilter("android.intent.action.BATTERY_CHANGED"), 2);
      } catch (Throwable e) {
      }

   }

   @Override
   public final void onDetachedFromWindow() {
      super.onDetachedFromWindow();

      try {
         // Pairs with the registration in onAttachedToWindow. Unregistering a receiver that is not
         // registered throws IllegalArgumentException, which the catch absorbs.
         this.getContext().getApplicationContext().unregisterReceiver(this.receiver);
      } catch (Throwable e) {
      }

   }

   @Override
   public final void onLayout(boolean changed, int l, int t, int r, int b) {
      super.onLayout(changed, l, t, r, b);
      // With width 500, horizontal padding 20 and a 200-pixel container, left is (500 - 20 - 200)
      // / 2 = 140. A container larger than the space gives a negative offset, which is clamped to
      // 0 so the container pins to the padding edge.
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
      // Re-measures the container as a square of its smaller measured side; for example, 300 by
      // 200 becomes 200 by 200.
      int min = this.getContainer().getMeasuredWidth();
      int height = this.getContainer().getMeasuredHeight();
      if (min > height) {
         min = height;
      }

      this.getContainer().measure(View.MeasureSpec.makeMeasureSpec(min, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(min, View.MeasureSpec.EXACTLY));
   }
}
