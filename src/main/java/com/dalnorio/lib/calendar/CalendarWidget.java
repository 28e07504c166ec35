/*
 * Builds each calendar widget from one layout, with a white rounded background bitmap and a
 * collection view whose items come from CalendarEventWidgetService. Each id passed to onUpdate
 * gets its own RemoteViews and adapter intent.
 */
package com.dalnorio.lib.calendar;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.widget.RemoteViews;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.dalnorio.lib.base.widgets.BaseWidget;
import com.dalnorio.lib.calendar.service.CalendarEventWidgetService;

public final class CalendarWidget extends BaseWidget {
    @Override
    public final void onUpdate(Context context, AppWidgetManager widgetManager, int[] appWidgetIds) {
        super.onUpdate(context, widgetManager, appWidgetIds);
        for (int appWidgetId : appWidgetIds) {
            AppWidgetManager widgetManager2 = AppWidgetManager.getInstance(context);
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), 2131558809);
            MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable(new ShapeAppearanceModel().withCornerSize(context.getResources().getDimension(2131167280)));
            // -1 is opaque white as an ARGB int. The bitmap is 60 pixels taller than wide, so a
            // 300-pixel dimension gives 300 by 360.
            materialShapeDrawable.setFillColor(ColorStateList.valueOf(-1));
            int dimension = (int) context.getResources().getDimension(2131165613);
            int dimension2 = dimension + 60;
            Bitmap bitmap = Bitmap.createBitmap(dimension, dimension2, Bitmap.Config.ARGB_8888);
            materialShapeDrawable.setBounds(new Rect(0, 0, dimension, dimension2));
            materialShapeDrawable.draw(new Canvas(bitmap));
            remoteViews.setImageViewBitmap(2131362833, bitmap);
            Intent intent = new Intent(context, CalendarEventWidgetService.class);
            // Adds the widget id under the key appWidgetId, the value of
            // AppWidgetManager.EXTRA_APPWIDGET_ID.
            intent.putExtra("appWidgetId", appWidgetId);
            // unique data so each widget gets its own adapter intent
            intent.setData(Uri.parse(intent.toUri(1)));
            // Intent comparison ignores extras, so without the data URI every widget's intent
            // would match and the system could reuse one adapter. toUri(1), the intent-scheme
            // form, carries the id extra into the URI.
            remoteViews.setRemoteAdapter(2131362100, intent);
            widgetManager2.updateAppWidget(appWidgetId, remoteViews);
        }
    }
}
