package com.sp.launcher;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The app drawer's window over the home screen: a tab bar (the drawer's tools), the paged apps
 * view as content, and a fade view over it while it opens or closes.
 */
public class AppsCustomizeTabHost extends FrameLayout {
    public Context context;
    public Context launcherContext;
    public Object launcher;
    public AppsCustomizePagedView pagedView;
    public View contentView;
    public View tabBar;
    public View overlayView;
    public View fadeView;
    public View guideView;
    public View spinner;

    public AppsCustomizeTabHost(Context context) {
        this(context, null);
    }

    public AppsCustomizeTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.launcherContext = context;
        this.launcher = context;
    }

    /** Makes the content: the paged apps view, filling the drawer. */
    public void setup(Launcher launcher) {
        this.launcher = launcher;
        this.launcherContext = launcher;
        setBackgroundColor(Color.argb(0xE6, 0x20, 0x20, 0x20));
        if (pagedView == null) {
            pagedView = new AppsCustomizePagedView(launcher);
            contentView = pagedView;
            addView(pagedView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // The tab bar's search button opens the drawer's app search.
            android.widget.ImageView search = new android.widget.ImageView(launcher);
            search.setImageResource(android.R.drawable.ic_menu_search);
            search.setOnClickListener(new unnamed.DrawerClickListener(this, 2));
            tabBar = search;
            int size = (int) (48 * getResources().getDisplayMetrics().density);
            addView(search, new LayoutParams(size, size, android.view.Gravity.TOP | android.view.Gravity.END));
        }
        // A tap on the empty drawer stays in the drawer.
        setClickable(true);
    }
}
