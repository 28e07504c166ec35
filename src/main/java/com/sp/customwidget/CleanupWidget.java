/*
 * Describes a fixed-size cleanup widget to the launcher: its label, icon, preview image, layout
 * and resize mode all come from constants or resources. The label is resolved through the stored
 * context when it is asked for. The theme hook does nothing.
 */
package com.sp.customwidget;

import com.sp.launcher.R;
import android.content.Context;
import android.view.View;

import com.gardera.launcher.widget.CustomWidget;

public class CleanupWidget implements CustomWidget {

    /**
     * Kept only so getLabel can resolve the localized title string.
     */
    Context mContext;

    public CleanupWidget(Context context){
        mContext = context;
    }

    @Override
    public String getLabel() {
        return mContext.getResources().getString(R.string.widget_cleanup_title);
    }

    @Override
    public int getSpanX() {
        return 4;
    }

    @Override
    public int getSpanY() {
        return 1;
    }

    @Override
    public int getMinSpanX() {
        return 4;
    }

    @Override
    public int getMinSpanY() {
        return 1;
    }

    @Override
    public int getIcon() {
        return R.mipmap.default_widget_cleanup;
    }

    @Override
    public int getPreviewImage() {
        return R.mipmap.default_widget_cleanup_preview;
    }

    @Override
    public int getWidgetLayout() {
        return R.layout.widget_cleanup;
    }

    @Override
    public int getResizeMode() {
        return 0x00000003;
    }

    @Override
    public void updateTheme(boolean[] mChosenColor, View mView) {

    }
}
