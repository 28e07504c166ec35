/*
 * Renders the capsule battery home-screen widget through RemoteViews. onUpdate fetches the current
 * battery-change intent once and calls updateWidget for each id. updateWidget picks icons and a
 * tint using the same four level bands as the in-app capsule views, and rasterises every drawable
 * to one square size. It also layers a clipped, tinted fill over the plain fill image and draws a
 * rounded background before pushing the views. Only the level number is set as text; the status
 * text is left as laid out.
 */
package com.dalnorio.lib.battery;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RemoteViews;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.dalnorio.lib.base.widgets.BaseWidget;

import unnamed.BitmapUtils;
import unnamed.ReceiverUtils;

public final class CapsuleBatteryWidget
  extends BaseWidget
{
  public void updateWidget(int widgetId, Context context, Intent intent)
  {
    AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
    // This is the same layout that CapsuleBatteryWidgetView inflates, so the view ids below match
    // that view's fields.
    RemoteViews remoteViews = new RemoteViews(context.getPackageName(), 2131558741);
    // A missing level extra reads as 0 and falls into the lowest band.
    int level = intent.getIntExtra("level", 0);
    // One dimension gives the side of every bitmap this method produces.
    int iconSize = (int)context.getResources().getDimension(2131165613);
    Drawable icon1;
    Drawable icon2;
    long color;
    // The thresholds are the same as in the receivers: above 50, 22 to 50, 6 to 21, and 5 or
    // below.
    if (level > 50)
    {
      icon1 = context.getResources().getDrawable(2131232391);
      icon2 = context.getResources().getDrawable(2131232393);
      color = 4283359228L;
    }
    else if (level > 21)
    {
      icon1 = context.getResources().getDrawable(2131232389);
      icon2 = context.getResources().getDrawable(2131232395);
      color = 4294892103L;
    }
    else if (level > 5)
    {
      icon1 = context.getResources().getDrawable(2131232390);
      icon2 = context.getResources().getDrawable(2131232394);
      color = 4294865000L;
    }
    else
    {
      icon1 = context.getResources().getDrawable(2131232388);
      icon2 = context.getResources().getDrawable(2131232394);
      color = 4294865000L;
    }
    // RemoteViews cannot hold these drawables here, so each icon is rendered into an iconSize
    // square bitmap.
    Bitmap upperBitmap = BitmapUtils.drawableToBitmap(icon1, iconSize, iconSize);
    remoteViews.setImageViewBitmap(2131362810, upperBitmap);
    Bitmap lowerBitmap = BitmapUtils.drawableToBitmap(icon2, iconSize, iconSize);
    remoteViews.setImageViewBitmap(2131362816, lowerBitmap);
    Drawable drawable1 = context.getResources().getDrawable(2131232387);
    context.getResources().getDrawable(2131232387).setLevel(10000);
    drawable1.setColorFilter(new PorterDuffColorFilter((int)color, PorterDuff.Mode.SRC_IN));
    // The clip level maps 0 to 1218, 50 to 4998 and 100 to 8778 out of 10000, so the tinted part
    // never covers the full width or none of it.
    Drawable drawable2 = (Drawable)new ClipDrawable(drawable1, 3, 1);
    // Maps the 0..100 battery level onto the visible part of the capsule fill
    drawable2.setLevel((int)(level * 100 * 0.756F + 1218.0F));
    Bitmap levelBitmap = BitmapUtils.drawableToBitmap(drawable2, iconSize, iconSize);
    // This second image view is hidden, leaving the level image as the only fill shown.
    remoteViews.setViewVisibility(2131362820, View.GONE);
    // The fill resource is decoded untinted and serves as the base. The clipped, tinted bitmap is
    // drawn over it at the origin, so the base shows wherever the clip cuts the tint off.
    Bitmap bg = BitmapFactory.decodeResource(context.getResources(), 2131232387);
    Bitmap result = BitmapUtils.resizeBitmap(bg, iconSize, iconSize);
    Canvas canvas = new Canvas(result);
    Paint paint = new Paint();
    canvas.drawBitmap(levelBitmap, 0.0F, 0.0F, paint);
    remoteViews.setImageViewBitmap(2131362819, result);
    remoteViews.setTextViewText(2131362813, (CharSequence)String.valueOf(level));
    // The background is a rounded square whose corner radius comes from a dimension and whose
    // colour is fixed. It is rasterised at the same iconSize.
    MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable(new ShapeAppearanceModel().withCornerSize(context.getResources().getDimension(2131167280)));
    materialShapeDrawable.setFillColor(ColorStateList.valueOf(-1446158));
    Bitmap backgroundBitmap = BitmapUtils.drawableToBitmap((Drawable)materialShapeDrawable, iconSize, iconSize);
    remoteViews.setImageViewBitmap(2131362833, backgroundBitmap);
    appWidgetManager.updateAppWidget(widgetId, remoteViews);
  }
  
  @Override
  public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] widgetIds)
  {
    super.onUpdate(context, appWidgetManager, widgetIds);
    // The battery intent is fetched once and shared by every id in this call.
    Intent intent = ReceiverUtils.registerActionReceiver("android.intent.action.BATTERY_CHANGED", context.getApplicationContext(), (String)null, 2);
    int[] ids = widgetIds;
    int i = 0;
    int count = widgetIds.length;
    while (i < count)
    {
      int id = ids[i];
      i++;
      // Failures are swallowed one id at a time, so a failing widget does not stop the rest. This
      // includes the NullPointerException that a null intent would raise at getIntExtra.
      try
      {
        this.updateWidget(id, context, intent);
      }
      catch (Exception e) {}
    }
  }
}
