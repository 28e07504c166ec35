/*
 * Hosts the Capsule3 battery layout inside the base widget container and keeps it live. The
 * constructor inflates the layout, looks up the views the receiver writes to, and then creates a
 * Capsule3BatteryReceiver bound to this view. That receiver listens for battery-change broadcasts
 * on the application context while the view is attached and is unregistered on detach. Measuring
 * forces the container into a square, and layout centres it inside the padding.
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

public final class Capsule3BatteryWidgetView
  extends BaseWidgetView
{
  /**
   * These view fields are written by the receiver on every broadcast and are assigned once, in the
   * constructor.
   */
  public final TextView statusText;
  public final TextView levelText;
  public final ImageView levelImage;
  public final ImageView upperIcon;
  public final ImageView lowerIcon;
  /**
   * The receiver is created last in the constructor, after every view field it reads has been
   * assigned.
   */
  public final Capsule3BatteryReceiver receiver;
  
  public Capsule3BatteryWidgetView(Context context, AttributeSet attrs)
  {
    super(context);
    // The layout is inflated straight into the base container, so the findViewById lookups below
    // find its views.
    LayoutInflater.from(this.getContext()).inflate(2131558739, this.getContainer(), true);
    // Both colours are assigned before applyStyle() runs.
    primaryColor = -1446158;
    secondaryColor = -1446158;
    View view = findViewById(2131362812);
    this.statusText = (TextView)view;
    view = findViewById(2131362813);
    this.levelText = (TextView)view;
    view = findViewById(2131362814);
    TextView tv = (TextView)view;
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
    // When this view is present in the layout, its padding is cleared.
    view = findViewById(2131362815);
    if (view != null)
    {
      view.setPadding(0, 0, 0, 0);
    }
    applyStyle();
    this.receiver = new Capsule3BatteryReceiver(this);
  }
  
  @Override
  public String getLabel()
  {
    String str = getResources().getString(2131952198);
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
      // BATTERY_CHANGED is a sticky broadcast, so registering hands the current state to the
      // receiver right away. Any registration error is swallowed, and the views then keep their
      // inflated defaults.
      ContextCompat.registerReceiver(appContext, batteryReceiver, filter, 2);
    }
    catch (Throwable e) {}
  }
  
  @Override
  public void onDetachedFromWindow()
  {
    super.onDetachedFromWindow();
    // Unregistering a receiver that is not registered throws; the catch absorbs that, for example
    // after a failed registration.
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
    // The container is centred in the width left after the insets, and the offset is clamped at 0
    // when the container is wider. For example, width 300, inset 20 and container 200 give an
    // offset of 40.
    int left = (getMeasuredWidth() - getHorizontalInset() - getContainer().getMeasuredWidth()) / 2;
    int top = 0;
    if (left < 0) {
      left = 0;
    }
    // A negative vertical offset falls back to 0, so an oversized container stays pinned to the
    // top padding.
    int offsetY = (getMeasuredHeight() - getVerticalInset() - getContainer().getMeasuredHeight()) / 2;
    if (offsetY >= 0) {
      top = offsetY;
    }
    View container = getContainer();
    int x = getPaddingLeft() + left;
    int y = getPaddingTop() + top;
    // The container keeps the size it got in onMeasure; only its position comes from the offsets
    // plus padding.
    container.layout(x, y, getPaddingLeft() + left + getContainer().getMeasuredWidth(), getPaddingTop() + top + getContainer().getMeasuredHeight());
  }
  
  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // After the base pass, the container is re-measured as an exact square of its smaller measured
    // side. For example, 240 by 180 becomes 180 by 180. The parameter is reused to hold that side.
    widthMeasureSpec = Math.min(getContainer().getMeasuredWidth(), getContainer().getMeasuredHeight());
    this.getContainer().measure(View.MeasureSpec.makeMeasureSpec(widthMeasureSpec, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(widthMeasureSpec, View.MeasureSpec.EXACTLY));
  }
}
