/*
 * Draws the first capsule battery design as an app widget through RemoteViews. onUpdate fetches
 * one battery-changed intent and passes it to updateBatteryWidget for each widget id.
 * updateBatteryWidget picks the icon and tint by level, renders each drawable to a bitmap, sets
 * the level text and pushes the views. It uses the same layout resource as
 * Capsule1BatteryWidgetView and the same bands and clip formula as Capsule1BatteryReceiver.
 */
package com.dalnorio.lib.battery;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.widget.RemoteViews;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.dalnorio.lib.base.widgets.BaseWidget;

import unnamed.BitmapUtils;
import unnamed.CommonUtils;

public final class Capsule1BatteryWidget extends BaseWidget {
   @Override
   public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
      super.onUpdate(context, appWidgetManager, appWidgetIds);
      // One intent serves every id. If it is null, getIntExtra throws inside updateBatteryWidget,
      // and the catch below skips that id.
      Intent intent = CommonUtils.registerActionReceiver("android.intent.action.BATTERY_CHANGED", context.getApplicationContext(), null, 2);
      int count = appWidgetIds.length;

      for(int i = 0; i < count; ++i) {
         int appWidgetId = appWidgetIds[i];

         // A failure for one id is swallowed, so the remaining ids still update.
         try {
            this.updateBatteryWidget(appWidgetId, context, intent);
         } catch (Exception e) {
         }
      }
   }

   public final void updateBatteryWidget(int appWidgetId, Context context, Intent intent) {
      AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
      RemoteViews views = new RemoteViews(context.getPackageName(), 2131558735);
      int level = intent.getIntExtra("level", 0);
      // s is the dimension truncated to whole pixels and is passed as both width and height for
      // every bitmap this method builds.
      int s = (int)context.getResources().getDimension(2131165613);
      Drawable bg;
      long color;
      if (level > 50) {
         bg = context.getResources().getDrawable(2131232385);
         color = 4287228671L;
      } else if (level > 21) {
         bg = context.getResources().getDrawable(2131232384);
         color = 4294825796L;
      } else if (level > 11) {
         bg = context.getResources().getDrawable(2131232383);
         color = 4294814313L;
      } else {
         bg = context.getResources().getDrawable(2131232382);
         color = 4294866294L;
      }

      views.setImageViewBitmap(2131362810, BitmapUtils.drawableToBitmap(bg, s, s));
      Drawable clip = context.getResources().getDrawable(2131232381);
      clip.setColorFilter(new PorterDuffColorFilter((int)color, PorterDuff.Mode.SRC_IN));
      // 3 and 1 are Gravity.LEFT and ClipDrawable.HORIZONTAL, so the bar grows from the left. A
      // level of 12 gives 1200 * 0.756 + 1218 = 2125.
      Drawable mask = new ClipDrawable(clip, 3, 1);
      // 0..100 % mapped to clip levels 1218..8778
      mask.setLevel((int)((float)(level * 100) * 0.756F + (float)1218));
      views.setImageViewBitmap(2131362819, BitmapUtils.drawableToBitmap(mask, s, s));
      views.setTextViewText(2131362813, String.valueOf(level));
      // Corners are sized from a dimension resource. The fill of -1 is 0xFFFFFFFF, which is opaque
      // white.
      MaterialShapeDrawable background = new MaterialShapeDrawable(new ShapeAppearanceModel().withCornerSize(context.getResources().getDimension(2131167280)));
      background.setFillColor(ColorStateList.valueOf(-1));
      views.setImageViewBitmap(2131362833, BitmapUtils.drawableToBitmap(background, s, s));
      // Nothing reaches the widget until this call, so an exception earlier leaves that id showing
      // its previous views.
      appWidgetManager.updateAppWidget(appWidgetId, views);
   }
}
