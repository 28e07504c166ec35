/*
 * Drives a home-screen widget that shows one of ten battery images, a charging indicator and a
 * rounded background. onUpdate refreshes the ids it is handed. On a BATTERY_CHANGED action,
 * onReceive refreshes every id of this provider. updateWidget reads the current battery state
 * itself on each call instead of taking it from the caller, then builds fresh RemoteViews and
 * pushes them.
 */
package com.dalnorio.lib.battery;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.widget.RemoteViews;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.dalnorio.lib.base.widgets.BaseWidget;

import unnamed.MiscHelpers;
import unnamed.ReceiverUtils;

public final class CatBatteryWidget
  extends BaseWidget
{
  @Override
  public void onReceive(Context context, Intent intent)
  {
    // The base handling runs first, for every action, before the battery check.
    super.onReceive(context, intent);
    intent.getAction();
    CatBatteryWidget.class.toString();
    // The comparison is null-safe, so an intent without an action is ignored.
    if (MiscHelpers.equalsNullSafe(intent.getAction(), "android.intent.action.BATTERY_CHANGED"))
    {
      // This collects the ids of all instances of this provider, not only those named in the
      // intent.
      int[] widgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, CatBatteryWidget.class));
      Intent batteryIntent = ReceiverUtils.registerActionReceiver("android.intent.action.BATTERY_CHANGED", context.getApplicationContext(), (String)null, 2);
      // batteryIntent acts only as a gate: when no battery state is available, no widget is
      // refreshed. updateWidget fetches its own copy.
      if (batteryIntent != null)
      {
        int[] ids = widgetIds;
        int index = 0;
        int count = widgetIds.length;
        
        while (index < count)
        {
          int widgetId = ids[index];
          ++index;
          updateWidget(widgetId, context);
        }
      }
    }
    
  }
  
  @Override
  public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds)
  {
    super.onUpdate(context, appWidgetManager, appWidgetIds);
    int[] ids = appWidgetIds;
    int i = 0;
    
    for (int count = appWidgetIds.length; i < count; ++i)
    {
      int id = ids[i];
      this.updateWidget(id, context);
    }
    
  }
  
  public void updateWidget(int widgetId, Context context)
  {
    AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
    RemoteViews remoteViews = new RemoteViews(context.getPackageName(), 2131558743);
    // The battery state is fetched afresh on every call, so each widget id triggers its own
    // lookup.
    Intent registerReceiver = ReceiverUtils.registerActionReceiver("android.intent.action.BATTERY_CHANGED", context.getApplicationContext(), (String)null, 2);
    // Without a battery intent, the image and indicator keep the layout's defaults, but the
    // background below is still drawn and pushed.
    if (registerReceiver != null)
    {
      int level = registerReceiver.getIntExtra("level", 0);
      // The image is chosen in ten-point bands from the top. For example, 95 gives the first
      // image, 85 the second, and 10 or below, including a missing extra read as 0, gives the
      // last.
      if (level > 90)
      {
        remoteViews.setImageViewResource(2131362113, 2131230924);
      }
      else if (level > 80)
      {
        remoteViews.setImageViewResource(2131362113, 2131230923);
      }
      else if (level > 70)
      {
        remoteViews.setImageViewResource(2131362113, 2131230921);
      }
      else if (level > 60)
      {
        remoteViews.setImageViewResource(2131362113, 2131230919);
      }
      else if (level > 50)
      {
        remoteViews.setImageViewResource(2131362113, 2131230918);
      }
      else if (level > 40)
      {
        remoteViews.setImageViewResource(2131362113, 2131230916);
      }
      else if (level > 30)
      {
        remoteViews.setImageViewResource(2131362113, 2131230915);
      }
      else if (level > 20)
      {
        remoteViews.setImageViewResource(2131362113, 2131230913);
      }
      else if (level> 10)
      {
        remoteViews.setImageViewResource(2131362113, 2131230912);
      }
      else
      {
        remoteViews.setImageViewResource(2131362113, 2131230910);
      }
      // A missing status defaults to 4, which hides the indicator; only a status of 2 shows it.
      int status = registerReceiver.getIntExtra("status", 4);
      boolean isCharging = status == 2;
      remoteViews.setViewVisibility(2131362112, isCharging ? View.VISIBLE : View.GONE);
    }
    
    MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable(new ShapeAppearanceModel().withCornerSize(context.getResources().getDimension(2131167280)));
    // ORing in 0xFF000000 forces full alpha onto the RGB value.
    materialShapeDrawable.setFillColor(ColorStateList.valueOf(16701922 | 0xFF000000));
    int width = (int)context.getResources().getDimension(2131165613);
    int height = (int)context.getResources().getDimension(2131165613);
    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    // Bounds must be set before drawing, because a drawable paints only within its bounds and
    // those start out empty.
    materialShapeDrawable.setBounds(new Rect(0, 0, width, height));
    materialShapeDrawable.draw(new Canvas(bitmap));
    remoteViews.setImageViewBitmap(2131362833, bitmap);
    // This replaces the whole view set for this id with the one just built.
    appWidgetManager.updateAppWidget(widgetId, remoteViews);
  }
}
