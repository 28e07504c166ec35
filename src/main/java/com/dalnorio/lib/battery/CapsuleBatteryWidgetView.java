/*
 * Hosts the capsule battery layout inside the base widget container and keeps it updated. The
 * constructor inflates the layout, stores the views that CapsuleBatteryReceiver writes to, and
 * builds that receiver last. Attaching registers the receiver for battery changes on the
 * application context, and detaching unregisters it there. onMeasure squares the container and
 * onLayout centres it within the padding.
 */
package com.dalnorio.lib.battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import unnamed.BaseWidgetView;

public final class CapsuleBatteryWidgetView
  extends BaseWidgetView
{
  /**
   * These view fields are filled in once by the constructor; the receiver writes new content into
   * them on each broadcast.
   */
  public final TextView statusText;
  public final TextView levelText;
  public final TextView captionText;
  public final ImageView levelImage;
  public final ImageView upperIcon;
  public final ImageView lowerIcon;
  /**
   * The receiver is constructed only after every view field it reads is set.
   */
  public final CapsuleBatteryReceiver receiver;
  
  public CapsuleBatteryWidgetView(Context context, AttributeSet attrs)
  {
    super(context);
    // Inflating with attach set to true places the layout inside the base container, which is
    // where the lookups below search.
    LayoutInflater.from(this.getContext()).inflate(2131558741, this.getContainer(), true);
    // Both colours are set before applyStyle() runs.
    primaryColor = -1446158;
    secondaryColor = -1446158;
    View view = findViewById(2131362812);
    this.statusText = (TextView)view;
    view = findViewById(2131362813);
    this.levelText = (TextView)view;
    view = findViewById(2131362814);
    this.captionText = (TextView)view;
    view = findViewById(2131362819);
    this.levelImage = (ImageView)view;
    view = findViewById(2131362820);
    ImageView iv = (ImageView)view;
    view = findViewById(2131362810);
    this.upperIcon = (ImageView)view;
    view = findViewById(2131362816);
    this.lowerIcon = (ImageView)view;
    view = findViewById(2131362833);
    ImageView bg = (ImageView)view;
    // If this view exists in the layout, its padding is removed.
    view = findViewById(2131362815);
    if (view != null)
    {
      view.setPadding(0, 0, 0, 0);
    }
    applyStyle();
    this.receiver = new CapsuleBatteryReceiver(this);
  }
  
  @Override
  public String getLabel()
  {
    String str = getResources().getString(2131952199);
    return str;
  }
  
  @Override
  public void onAttachedToWindow()
  {
    super.onAttachedToWindow();
    try
    {
      Context appContext = getContext().getApplicationContext();
      BroadcastReceiver batteryReceiver = this.receiver;
      IntentFilter filter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
      // Because BATTERY_CHANGED is sticky, the receiver gets the current battery state as soon as
      // it is registered. Exceptions are swallowed, and the inflated defaults remain if
      // registration fails.
      ContextCompat.registerReceiver(appContext, batteryReceiver, filter, 2);
    }
    catch (Throwable e) {}
  }
  
  @Override
  public void onDetachedFromWindow()
  {
    super.onDetachedFromWindow();
    // Unregistering a receiver that is not registered throws; the catch covers that case, for
    // example when attach failed to register it.
    try
    {
      // The receiver was registered on the application context
      getContext().getApplicationContext().unregisterReceiver(this.receiver);
    }
    catch (Throwable e) {}
  }
  
  @Override
  public void onLayout(boolean changed, int l, int t, int r, int b)
  {
    super.onLayout(changed, l, t, r, b);
    // The offset centres the container in the width left after the insets and is clamped at 0. For
    // example, 300 minus an inset of 20 minus a container of 200, halved, gives 40.
    int left = (getMeasuredWidth() - getHorizontalInset() - getContainer().getMeasuredWidth()) / 2;
    int top = 0;
    if (left < 0) {
      left = 0;
    }
    // The vertical centring offset falls back to 0 when it would be negative.
    int offsetY = (getMeasuredHeight() - getVerticalInset() - getContainer().getMeasuredHeight()) / 2;
    if (offsetY >= 0) {
      top = offsetY;
    }
    View container = getContainer();
    int x = getPaddingLeft() + left;
    int y = getPaddingTop() + top;
    // The bounds are the offsets plus padding, sized by the container's measured square.
    container.layout(x, y, getPaddingLeft() + left + getContainer().getMeasuredWidth(), getPaddingTop() + top + getContainer().getMeasuredHeight());
  }
  
  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // After the base measure, the smaller of the container's two measured sides becomes the side
    // of an exact square, so 240 by 180 is re-measured as 180 by 180.
    widthMeasureSpec = Math.min(getContainer().getMeasuredWidth(), getContainer().getMeasuredHeight());
    this.getContainer().measure(View.MeasureSpec.makeMeasureSpec(widthMeasureSpec, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(widthMeasureSpec, View.MeasureSpec.EXACTLY));
  }
}
