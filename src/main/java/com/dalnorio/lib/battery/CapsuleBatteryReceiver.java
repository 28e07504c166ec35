/*
 * Keeps a CapsuleBatteryWidgetView in step with battery broadcasts. The level in each intent
 * chooses one of four bands, and each band sets two icons and a tint. The charging status picks a
 * text, and a tinted fill is clipped in proportion to the level. Its only state is the widget
 * passed to the constructor.
 */
package com.dalnorio.lib.battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

public final class CapsuleBatteryReceiver
  extends BroadcastReceiver
{
  public final CapsuleBatteryWidgetView widget;
  
  public CapsuleBatteryReceiver(CapsuleBatteryWidgetView view)
  {
    super();
    this.widget = view;
  }
  
  @Override
  public void onReceive(Context context, Intent intent)
  {
    CapsuleBatteryWidgetView widget = this.widget;
    ImageView upperIcon = widget.upperIcon;
    ImageView lowerIcon = widget.lowerIcon;
    // Nothing is changed when the intent is null.
    if (intent != null)
    {
      // Without a level extra the value is 0, giving the lowest band.
      int level = intent.getIntExtra("level", 0);
      long color;
      // The bands are above 50, 22 to 50, 6 to 21, and 5 or below. The two lowest share a lower
      // icon and tint and differ only in the upper icon.
      if (level > 50)
      {
        upperIcon.setImageDrawable(widget.getResources().getDrawable(2131232391));
        lowerIcon.setImageDrawable(widget.getResources().getDrawable(2131232393));
        color = 4283359228L;
      }
      else if (level > 21)
      {
        upperIcon.setImageDrawable(widget.getResources().getDrawable(2131232389));
        lowerIcon.setImageDrawable(widget.getResources().getDrawable(2131232395));
        color = 4294892103L;
      }
      else if (level > 5)
      {
        upperIcon.setImageDrawable(widget.getResources().getDrawable(2131232390));
        lowerIcon.setImageDrawable(widget.getResources().getDrawable(2131232394));
        color = 4294865000L;
      }
      else
      {
        upperIcon.setImageDrawable(widget.getResources().getDrawable(2131232388));
        lowerIcon.setImageDrawable(widget.getResources().getDrawable(2131232394));
        color = 4294865000L;
      }
      // The default of 4 means only an explicit status of 2 selects the first string.
      int status = intent.getIntExtra("status", 4);
      TextView statusText = widget.statusText;
      if (status == 2) {
        statusText.setText(widget.getResources().getText(2131952192));
      } else {
        statusText.setText(widget.getResources().getText(2131952193));
      }
      Drawable fill = widget.getResources().getDrawable(2131232387);
      // The band tint replaces the fill's colour and keeps its alpha mask.
      fill.setColorFilter(new PorterDuffColorFilter((int)color, PorterDuff.Mode.SRC_IN));
      // This is rebuilt on each broadcast. As a worked example of the clip level, 0 maps to 1218,
      // 50 to 4998 and 100 to 8778 of the 0..10000 range.
      Drawable clipped = (Drawable)new ClipDrawable(fill, 3, 1);
      // Maps the 0..100 battery level onto the visible part of the capsule fill
      clipped.setLevel((int)(level * 100 * 0.756F + 1218.0F));
      widget.levelImage.setImageDrawable(clipped);
      widget.levelText.setText((CharSequence)String.valueOf(level));
    }
  }
}
