/*
 * Draws the third capsule battery design as an app widget. onUpdate fetches one battery-changed
 * intent and calls updateBatteryWidget for each widget id. updateBatteryWidget chooses a tint, a
 * body image and a top image by level and renders them as dimen-sized bitmaps. It lays the clipped
 * tinted bar over a resized bitmap of the same bar resource, then pushes the views. Unlike the
 * other two widgets, it draws separate body and top images and hides one view.
 */
package com.dalnorio.lib.battery;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.widget.RemoteViews;

import com.dalnorio.lib.base.widgets.BaseWidget;

import unnamed.BitmapUtils;
import unnamed.CommonUtils;

public final class Capsule3BatteryWidget extends BaseWidget {
   @Override
   public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
      super.onUpdate(context, appWidgetManager, appWidgetIds);
      // A null intent makes updateBatteryWidget throw for every id, and each throw is caught
      // below.
      Intent intent = CommonUtils.registerActionReceiver("android.intent.action.BATTERY_CHANGED", context.getApplicationContext(), null, 2);
      int count = appWidgetIds.length;

      for(int i = 0; i < count; ++i) {
         int appWidgetId = appWidgetIds[i];

         // An exception for one id is discarded so the loop continues with the rest.
         try {
            this.updateBatteryWidget(appWidgetId, context, intent);
         } catch (Exception e) {
         }
      }
   }

   public final void updateBatteryWidget(int appWidgetId, Context context, Intent intent) {
      AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
      RemoteViews views = new RemoteViews(context.getPackageName(), 2131558739);
      // drawableTop holds the level extra, or 0 when it is missing.
      int drawableTop = intent.getIntExtra("level", 0);
      int dimen = (int)context.getResources().getDimension(2131165613);
      long color;
      int bodyRes;
      int topRes;
      // Bands are above 50, 22 to 50, 6 to 21, and 5 or less. The two lowest bands share the top
      // image and the color and differ only in body; level 6 takes the inner first branch and
      // level 5 the else.
      if (drawableTop > 50) {
         color = 4283359228L;
         bodyRes = 2131232391;
         topRes = 2131232393;
      } else if (drawableTop > 21) {
         bodyRes = 2131232389;
         topRes = 2131232395;
         color = 4294892103L;
      } else {
         topRes = 2131232394;
         if (drawableTop > 5) {
            color = 4294865000L;
            bodyRes = 2131232390;
         } else {
            color = 4294865000L;
            bodyRes = 2131232388;
         }
      }

      Drawable bg1 = context.getResources().getDrawable(bodyRes);
      // dimen is passed as both width and height, so every bitmap this method sends is square.
      views.setImageViewBitmap(2131362810, BitmapUtils.drawableToBitmap(bg1, dimen, dimen));
      Drawable bg2 = context.getResources().getDrawable(topRes);
      views.setImageViewBitmap(2131362816, BitmapUtils.drawableToBitmap(bg2, dimen, dimen));
      Drawable mask = context.getResources().getDrawable(2131232387);
      context.getResources().getDrawable(2131232387).setLevel(10000);
      mask.setColorFilter(new PorterDuffColorFilter((int)color, PorterDuff.Mode.SRC_IN));
      // 3 and 1 mean Gravity.LEFT and ClipDrawable.HORIZONTAL. A level of 75 gives 7500 * 0.756 +
      // 1218 = 6888.
      Drawable clip = new ClipDrawable(mask, 3, 1);
      // 0..100 % mapped to clip levels 1218..8778
      clip.setLevel((int)((float)(drawableTop * 100) * 0.756F + (float)1218));
      Bitmap levelBitmap = BitmapUtils.drawableToBitmap(clip, dimen, dimen);
      // 8 is View.GONE, so this view is hidden and takes no space in the widget.
      views.setViewVisibility(2131362820, 8);
      // The bar resource is decoded as a plain bitmap and resized to dimen. The clipped tinted bar
      // is drawn over it at the origin with a default Paint, so the decoded bitmap shows outside
      // the clip.
      Bitmap convertedMask = BitmapFactory.decodeResource(context.getResources(), 2131232387);
      Bitmap bg3 = BitmapUtils.resizeBitmap(convertedMask, dimen, dimen);
      (new Canvas(bg3)).drawBitmap(levelBitmap, 0.0F, 0.0F, new Paint());
      views.setImageViewBitmap(2131362819, bg3);
      views.setTextViewText(2131362813, String.valueOf(drawableTop));
      views.setImageViewResource(2131362833, 2131230975);
      // Views reach the widget only with this call; an exception earlier leaves the id unchanged.
      appWidgetManager.updateAppWidget(appWidgetId, views);
   }
}
