package com.sp.launcher;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import unnamed.AppInfo;

/**
 * An app's icon in the drawer (layout apps_customize_application): the icon over the title, the
 * app as its tag; the drawer listens to its taps.
 */
public class PagedViewIcon extends TextView {
    public AppInfo info;
    public boolean showDivider;

    public PagedViewIcon(Context context) {
        this(context, null);
    }

    public PagedViewIcon(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagedViewIcon(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Shows the app: its title and icon (the launcher's icon for it), and takes it as tag. */
    public void applyFromAppInfo(AppInfo info, Object listener) {
        this.info = info;
        setTag(info);
        setText(info.title);
        setContentDescription(info.contentDescription != null ? info.contentDescription : info.title);
        Context context = getContext();
        if (context instanceof Launcher) {
            Launcher launcher = (Launcher) context;
            Drawable icon = launcher.getItemIcon(info);
            if (icon != null) {
                int size = launcher.getIconSize();
                icon.setBounds(0, 0, size, size);
                setCompoundDrawables(null, icon, null, null);
            }
        }
        if (listener instanceof View.OnClickListener) setOnClickListener((View.OnClickListener) listener);
        if (listener instanceof View.OnLongClickListener) setOnLongClickListener((View.OnLongClickListener) listener);
    }

    public void setShowDivider(boolean show) {
        showDivider = show;
        invalidate();
    }
}
