package com.gardera.launcher.shortcuts;

import android.content.Context;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardera.launcher.model.data.WorkspaceItemInfo;
import com.gardera.launcher.popup.PopupContainerWithArrow;

/**
 * One app shortcut row of the long-press menu: the shortcut's icon and its label. A click starts
 * the shortcut (its tag is the shortcut as an item).
 */
public class DeepShortcutView extends FrameLayout {
    public View iconView;
    public TextView bubbleText;
    public WorkspaceItemInfo info;
    public ShortcutInfo detail;

    public DeepShortcutView(Context context) {
        this(context, null);
    }

    public DeepShortcutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ensureChildren();
    }

    /** Finds the icon and the label among the children, making them when the layout has none. */
    public void ensureChildren() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (bubbleText == null && child instanceof TextView) bubbleText = (TextView) child;
            else if (iconView == null && child instanceof ImageView) iconView = child;
        }
        if (iconView == null) {
            iconView = new ImageView(getContext());
            addView(iconView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    Gravity.START | Gravity.CENTER_VERTICAL));
        }
        if (bubbleText == null) {
            bubbleText = new TextView(getContext());
            bubbleText.setSingleLine(true);
            bubbleText.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            addView(bubbleText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    /** Shows the shortcut: its short label (the long one when it fits) and its icon. */
    public void applyShortcutInfo(WorkspaceItemInfo info, ShortcutInfo detail, PopupContainerWithArrow container) {
        ensureChildren();
        this.info = info;
        this.detail = detail;
        setTag(info);
        CharSequence label = detail.getLongLabel();
        if (label == null || label.length() == 0) label = detail.getShortLabel();
        bubbleText.setText(label);
        try {
            LauncherApps apps = (LauncherApps) getContext().getSystemService(Context.LAUNCHER_APPS_SERVICE);
            Drawable icon = apps == null ? null
                    : apps.getShortcutIconDrawable(detail, getResources().getDisplayMetrics().densityDpi);
            if (icon != null && iconView instanceof ImageView) ((ImageView) iconView).setImageDrawable(icon);
        } catch (RuntimeException e) {
            // Without the shortcut host permission the icon stays empty.
        }
        setVisibility(VISIBLE);
    }
}
