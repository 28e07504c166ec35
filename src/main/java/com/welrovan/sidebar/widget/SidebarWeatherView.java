/*
 * Wraps the weather clock view so that it reports no support for changing text color. The
 * two-argument constructor passes defStyleAttr 0 to the three-argument one.
 */
package com.welrovan.sidebar.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weather.widget.LiuDigtalClock;

public class SidebarWeatherView extends LiuDigtalClock
{
  public SidebarWeatherView(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SidebarWeatherView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public final boolean isSupportChangeTextColor() {
    return false;
  }
}
