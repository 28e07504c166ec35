/*
 * Draws the second capsule battery design as an app widget. onUpdate obtains a battery-changed
 * intent once and calls updateBatteryWidget for every widget id. updateBatteryWidget picks the
 * icon and tint by level and draws each drawable into its own square bitmap. It then sets the
 * level text and a fixed background resource before pushing the views. The layout resource matches
 * the one Capsule2BatteryWidgetView inflates.
 */
package com.dalnorio.lib.battery;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.widget.RemoteViews;

import com.dalnorio.lib.base.widgets.BaseWidget;

import unnamed.CommonUtils;

public final class Capsule2BatteryWidget extends BaseWidget {
   @Override
   public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
      super.onUpdate(context, appWidgetManager, appWidgetIds);
      // The same intent is reused for each id; a null intent makes updateBatteryWidget throw, and
      // the catch below skips that id.
      Intent intent = CommonUtils.registerActionReceiver("android.intent.action.BATTERY_CHANGED", context.getApplicationContext(), null, 2);
      int count = appWidgetIds.length;

      for(int i = 0; i < count; ++i) {
         int appWidgetId = appWidgetIds[i];

         // Swallowing the exception keeps one broken id from stopping the update of the others.
         try {
            this.updateBatteryWidget(appWidgetId, context, intent);
         } catch (Exception e) {
         }
      }
   }

   public final void updateBatteryWidget(int appWidgetId, Context context, Intent intent) {
      AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
      RemoteViews views = new RemoteViews(context.getPackageName(), 2131558737);
      int level = intent.getIntExtra("level", 0);
      // Truncated to whole pixels; every bitmap built below is s by s.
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

      // A drawable's bounds start empty, so each one gets its bounds set to the s by s square
      // before it is drawn into a fresh ARGB_8888 bitmap.
      Bitmap.Config config = Bitmap.Config.ARGB_8888;
      Bitmap bitmap = Bitmap.createBitmap(s, s, config);
      bg.setBounds(new Rect(0, 0, s, s));
      bg.draw(new Canvas(bitmap));
      views.setImageViewBitmap(2131362810, bitmap);
      Drawable clip = context.getResources().getDrawable(2131232381);
      clip.setColorFilter(new PorterDuffColorFilter((int)color, PorterDuff.Mode.SRC_IN));
      // 3 and 1 mean Gravity.LEFT and ClipDrawable.HORIZONTAL. A level of 5 gives 500 * 0.756 +
      // 1218 = 1596.
      Drawable mask = new ClipDrawable(clip, 3, 1);
      // 0..100 % mapped to clip levels 1218..8778
      mask.setLevel((int)((float)(level * 100) * 0.756F + (float)1218));
      Bitmap maskBitmap = Bitmap.createBitmap(s, s, config);
      Canvas canvas = new Canvas(maskBitmap);
      mask.setBounds(new Rect(0, 0, s, s));
      mask.draw(canvas);
      views.setImageViewBitmap(2131362819, maskBitmap);
      views.setTextViewText(2131362813, String.valueOf(level));
      // Unlike Capsule1BatteryWidget, the container image comes from a drawable resource rather
      // than a built shape.
      views.setImageViewResource(2131362833, 2131230974);
      // The views reach the widget only here, so an exception earlier leaves that id's previous
      // views.
      appWidgetManager.updateAppWidget(appWidgetId, views);
   }
}
