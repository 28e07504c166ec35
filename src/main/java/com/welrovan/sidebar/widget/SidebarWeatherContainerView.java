/*
 * Inflates the weather card layout and, when that layout contains the clock view, turns off the
 * clock's automatic weather color mode. onUpdate does nothing in this class.
 */
package com.welrovan.sidebar.widget;

import com.sp.launcher.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.weather.widget.LiuDigtalClock;

public class SidebarWeatherContainerView extends BaseContainer
{
   public SidebarWeatherContainerView(Context context, AttributeSet attrs)
   {
      super(context, attrs);
      LayoutInflater.from(context).inflate(R.layout.item_omnijaws_temperature_container, this, true);
     LiuDigtalClock sidebarWeatherContainerClock =  findViewById(R.id.sidebarWeatherContainerClock);
     if (sidebarWeatherContainerClock != null) {
        sidebarWeatherContainerClock.setWeatherColorModeIsAuto(false);
     }
   }

   @Override
   public final void onUpdate()
   {
   }
}
