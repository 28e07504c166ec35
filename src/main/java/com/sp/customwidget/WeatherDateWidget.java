/*
 * Describes the weather-and-date widget to the launcher's widget system. It gives the layout, a
 * fixed 4 by 1 size with resizing turned off, a hard-coded English label, and one drawable used as
 * both the preview and the icon.
 */
package com.sp.customwidget;

import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.view.View;

import com.sp.launcher.R;
import com.gardera.launcher.widget.CustomAppWidget;

public final class WeatherDateWidget implements CustomAppWidget {
    private final Context context;

	public WeatherDateWidget(Context context) {
		super();
		// A null context fails here with NullPointerException instead of on first use.
		if (context == null) {
			throw new NullPointerException();
		}
		this.context = context;
	}

    public final Context getContext() {
        return this.context;
    }

	public int getWidgetLayout() {
		return R.layout.weather_date_clock_view;
	}

	@Override
	public void updateTheme(boolean[] trueArr, View view) {}

	public int getSpanX() {
        return 4;
    }

	public int getSpanY() {
        return 1;
    }

	public int getMinSpanX() {
        return 4;
    }

	public int getMinSpanY() {
        return 1;
    }

	public int getResizeMode() {
        // Paired with minimum spans equal to the default spans, so no size other than 4 by 1 is
        // offered.
        return AppWidgetProviderInfo.RESIZE_NONE;
    }

	public String getLabel() {
		return "Weather & Date";
    }

	public int getPreviewImage() {
		return R.drawable.green_leafy_lawn_preview;
    }

	public int getIcon() {
		return R.drawable.green_leafy_lawn_preview;
    }
}
