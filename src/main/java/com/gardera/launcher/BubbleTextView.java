package com.gardera.launcher;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.DeviceProfile;
import unnamed.LauncherAppState;

/**
 * The icon view's base: a TextView holding the item's icon as its top compound drawable (left when
 * laid out horizontally) and the label as its text.
 */
public class BubbleTextView extends TextView {
    /** The icon last set, shown or not. */
    public Drawable icon;
    public boolean iconVisible = true;
    public boolean layoutHorizontal;
    /** Set by the folder when its labels are hidden. */
    public boolean hideLabel;
    /** Set by the icon layout settings when labels draw a shadow. */
    public boolean showShadow = true;

    public BubbleTextView(Context context) {
        this(context, null, 0);
    }

    public BubbleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
        applyCompoundDrawables(iconVisible ? icon : null);
    }

    public void applyCompoundDrawables(Drawable d) {
        if (iconVisible || d == null) {
            if (d == null && (icon != null || !iconVisible)) {
                // A hidden icon keeps its room, so the label does not move; with none set yet (a
                // folder's name), the room of the device's icon size, under the folder's preview.
                d = new ColorDrawable(Color.TRANSPARENT);
                if (icon != null) {
                    d.setBounds(icon.getBounds());
                } else {
                    int size = ((DeviceProfile) LauncherAppState.getInstance(getContext()).profile.target).iconPx;
                    d.setBounds(0, 0, size, size);
                }
            }
        }
        if (layoutHorizontal)
            setCompoundDrawablesRelative(d, null, null, null);
        else
            setCompoundDrawables(null, d, null, null);
    }

    public void setIconVisible(boolean visible) {
        iconVisible = visible;
        applyCompoundDrawables(visible ? icon : null);
    }

    public boolean shouldTextBeVisible() {
        return !hideLabel;
    }

    public void setTextVisibility(boolean visible) {
        setTextColor(getTextColors().withAlpha(visible ? 255 : 0));
    }

    /** Queues a load of the full icon when the bound item has only a low-res one. */
    public void reapplyLoad() {
    }
}
