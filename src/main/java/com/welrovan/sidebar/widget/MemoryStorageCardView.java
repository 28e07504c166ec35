/*
 * Builds a sidebar card with two ring views, one for memory and one for battery, and keeps the
 * battery ring and percent text in step with the battery level. The constructor inflates the
 * layout, gives each ring its icon and a set of progress stops with one color per stop, and wires
 * the click listeners. Each onUpdate call starts a background task while lastUpdateTime is still
 * 0, then reads the battery level and pushes it into the ring and the text.
 */
package com.welrovan.sidebar.widget;

import com.sp.launcher.R;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.welrovan.sidebar.data.SidebarCircleView;

import java.util.HashMap;

import unnamed.SidebarActionClickListener;
import unnamed.ClickDispatcher;
import unnamed.TaskRunner2;
import unnamed.CommonUtils;
import unnamed.TargetActionRunnable;

public class MemoryStorageCardView extends BaseContainer
{
  public static final int DEFAULT_INDEX = 0;
  public final TextView labelView;
  public final SidebarCircleView memoryCircleView;
  public final SidebarCircleView batteryCircleView;
  public final TextView percentView;
  public long lastUpdateTime = 0L;
  /** Memory in use at the last update, in bytes (set by the background task). */
  public long usedMemory;
  /** Card style of the sidebar cards; 0 is the default ring card. */
  public static int cardStyle;

  public MemoryStorageCardView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    LayoutInflater.from(context).inflate(R.layout.item_brightness_batterystorage, this, true);

    memoryCircleView = findViewById(R.id.layoutIconsBg);
    TextView title = findViewById(R.id.sidebar_card_item_layoutTextTitleBar);
    labelView = findViewById(R.id.layoutTextTitleBarRight);
    percentView = findViewById(R.id.layoutTextAppBrightnessStorage);
    View memoryTitleBar = findViewById(R.id.memoryTitleBar);
    // memoryCircleView is used with no null check, so the layout must contain that id, and the
    // cast needs the drawable to be a BitmapDrawable.
    memoryCircleView.iconBitmap = ((BitmapDrawable)getContext().getResources().getDrawable(R.drawable.memory_pro)).getBitmap();
    batteryCircleView = findViewById(R.id.layoutIcons);
    // The battery ring may be absent from the layout, so every later use of batteryCircleView is
    // guarded against null.
    if (batteryCircleView != null) {
      batteryCircleView.iconBitmap = ((BitmapDrawable)getContext().getResources().getDrawable(R.drawable.battery)).getBitmap();
    }
    // Each stop value is also a key in the matching color map, so a changed stop needs its map key
    // changed too.
    float[] stops_battery = new float[]{0.05F, 0.2F, 1.0F};

    HashMap<Float, Integer> map_little_battery = new HashMap();
    map_little_battery.put(0.05F, -52429);
    map_little_battery.put(0.2F, -14797);
    map_little_battery.put(1.0F, -10304927);

    if (batteryCircleView != null) {
      batteryCircleView.colorStops = stops_battery;
      batteryCircleView.stopColors = map_little_battery;
    }

    float[] stops = new float[]{0.6F, 0.8F, 0.9F};

    HashMap<Float, Integer> map_little = new HashMap();
    map_little.put(Float.valueOf(stops[0]), Integer.valueOf(-13393665));
    map_little.put(Float.valueOf(stops[1]), Integer.valueOf(-14797));
    map_little.put(Float.valueOf(stops[2]), Integer.valueOf(-52429));

    memoryCircleView.colorStops = stops;
    memoryCircleView.stopColors = map_little;
    memoryTitleBar.setOnClickListener(new SidebarActionClickListener(3));
    View batteryView = findViewById(R.id.layoutIconsProBar);
    if (batteryView != null)
      batteryView.setOnClickListener(new ClickDispatcher(this, 15));
  }

  @Override
  public final void onUpdate()
  {
    if (lastUpdateTime == 0L)
      TaskRunner2.execute(new TargetActionRunnable(this, 14));

    SidebarCircleView batteryCircle = batteryCircleView;
    if (batteryCircle == null) {
      return;
    }
    // Returns early when no battery intent comes back, which leaves the ring and text showing
    // their last values.
    Intent batteryIntent = CommonUtils.registerActionReceiver("android.intent.action.BATTERY_CHANGED", getContext(), null, 2);
    if (batteryIntent == null)
      return;

    // The level extra is read as a percent, defaulting to 100 when absent. For level 47, progress
    // becomes 0.47 and the text shows 47. The clamp keeps progress within 0 to 1, but the text
    // always shows the raw number.
    int i = batteryIntent.getIntExtra("level", 100);
    float f = i * 0.01F;

    batteryCircle.progress = Math.min(1.0F, Math.max(0.0F, f));
    batteryCircle.invalidate();

    String str = "" + i;
    percentView.setText(str);
  }
}
