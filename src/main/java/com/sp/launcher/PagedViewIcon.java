package com.sp.launcher;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import unnamed.AppEntryInfo;
import unnamed.AppInfo;

/**
 * An app's icon in the drawer (layout apps_customize_application): the icon over the title, the
 * app as its tag; the drawer listens to its taps.
 */
public class PagedViewIcon extends TextView {
    public AppInfo info;
    public boolean showDivider;
    /** The icon the edit mode last acted on; cleared when another one is tapped. */
    public boolean isActive;
    /** The grid's edge flags: the icon is in an edge column, and in the first column. */
    public boolean atEdge;
    public boolean atStart;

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

    /** Shows a drawer entry that is no app (one of the launcher's own actions), as its tag. */
    public void applyFromEntry(AppEntryInfo entry, Object listener) {
        setTag(entry);
        setText(entry.title);
        setContentDescription(entry.contentDescription != null ? entry.contentDescription : entry.title);
        Drawable icon = entry.icon;
        if (icon != null) {
            Context context = getContext();
            int size = context instanceof Launcher ? ((Launcher) context).getIconSize() : icon.getIntrinsicWidth();
            icon.setBounds(0, 0, size, size);
            setCompoundDrawables(null, icon, null, null);
        }
        if (listener instanceof View.OnClickListener) setOnClickListener((View.OnClickListener) listener);
    }

    /** Marks the icon the drawer's A-Z bar jumped to (its activated state). */
    public void setHighlighted(boolean highlighted) {
        setActivated(highlighted);
    }

    public void setEdgeFlags(boolean atEdge, boolean atStart) {
        this.atEdge = atEdge;
        this.atStart = atStart;
    }

    public void setShowDivider(boolean show) {
        showDivider = show;
        invalidate();
    }
}
