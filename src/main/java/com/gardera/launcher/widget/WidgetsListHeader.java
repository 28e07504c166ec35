package com.gardera.launcher.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.LinearLayout;

/**
 * The header of one package in a package-grouped widget list; a click flips isExpanded and its
 * toggle together (SwitchClickListener kind 12).
 */
public class WidgetsListHeader extends LinearLayout {
    /** Who hears that the header was expanded or collapsed. */
    public interface OnExpansionChangeListener {
    }

    public boolean isExpanded;
    public CheckBox expandToggle;

    public WidgetsListHeader(Context context) {
        this(context, null);
    }

    public WidgetsListHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        expandToggle = new CheckBox(context);
        expandToggle.setClickable(false);
        addView(expandToggle);
    }
}
