package com.sp.customwidget.contact;

import android.content.Context;
import android.view.View;

import com.gardera.launcher.widget.CustomAppWidget;
import com.sp.launcher.R;

/**
 * The contact widget's row in the widget list: picking it opens ContactsSelectActivity first, and
 * the launcher puts a {@link ContactWidget} (one cell, the contact's picture and name) on the page
 * once a contact is picked (see com.gardera.launcher.widget.PickedOwnWidgets).
 */
public class ContactAppWidget implements CustomAppWidget {
    private final Context mContext;

    public ContactAppWidget(Context context) {
        mContext = context;
    }

    @Override
    public String getLabel() {
        return mContext.getString(R.string.contact_widget_title);
    }

    @Override
    public int getPreviewImage() {
        return R.drawable.contact_photo_add;
    }

    @Override
    public int getIcon() {
        return R.drawable.contact_photo_add;
    }

    /** What ContactWidget inflates into itself. */
    @Override
    public int getWidgetLayout() {
        return R.layout.contact_widget_application;
    }

    @Override
    public int getSpanX() {
        return 1;
    }

    @Override
    public int getSpanY() {
        return 1;
    }

    @Override
    public int getMinSpanX() {
        return 1;
    }

    @Override
    public int getMinSpanY() {
        return 1;
    }

    @Override
    public int getResizeMode() {
        return 0;
    }

    @Override
    public void updateTheme(boolean[] flags, View widgetView) {
    }
}
