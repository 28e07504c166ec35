package com.sp.customwidget.rahmen;

import android.content.Context;
import android.view.View;

import com.gardera.launcher.widget.CustomAppWidget;
import com.sp.launcher.R;

/**
 * The photo-frame widget's row in the widget list: picking it opens SelectRahmenActivity first (its
 * frames are all 4 x 3), then the launcher puts a {@link FrameRahmenWidgetView} on the page and the
 * photo is picked and cropped (see com.gardera.launcher.widget.PickedOwnWidgets).
 */
public class PhotoFrameAppWidget implements CustomAppWidget {
    private final Context mContext;

    public PhotoFrameAppWidget(Context context) {
        mContext = context;
    }

    @Override
    public String getLabel() {
        return mContext.getString(R.string.frame_widget_title);
    }

    @Override
    public int getPreviewImage() {
        return R.drawable.photo_frame_heart_front;
    }

    @Override
    public int getIcon() {
        return R.drawable.photo_frame_heart_front;
    }

    /** What FrameRahmenWidgetView inflates into itself. */
    @Override
    public int getWidgetLayout() {
        return R.layout.rahmen_photo_widget;
    }

    @Override
    public int getSpanX() {
        return 4;
    }

    @Override
    public int getSpanY() {
        return 3;
    }

    @Override
    public int getMinSpanX() {
        return 4;
    }

    @Override
    public int getMinSpanY() {
        return 3;
    }

    @Override
    public int getResizeMode() {
        return 0;
    }

    @Override
    public void updateTheme(boolean[] flags, View widgetView) {
    }
}
