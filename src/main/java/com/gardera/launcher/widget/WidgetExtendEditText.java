package com.gardera.launcher.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/** The search field of the widgets sheet; a tap on its bar opens the soft keyboard (ActionClickListener 17). */
public class WidgetExtendEditText extends EditText {
    public WidgetExtendEditText(Context context) {
        super(context);
    }

    public WidgetExtendEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
