package com.sp.slidingmenu.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.search.view.ObservableNestedScrollView;
import com.sp.slidingmenu.custom.SidebarTaboolaNews;
import com.welrovan.sidebar.widget.FavoriteAppContainerView;

import java.util.ArrayList;

/**
 * The custom sidebar: a search bar over a scrolling list of sections (recent apps, news, guide,
 * calendar quote) chosen by the "sidebar_list_cfg" preference. A spinner shows while the content
 * (layout_custom_content) is inflated off the main thread (DispatchRunnable kind 12); kind 13 then
 * adds the content and removes the spinner.
 */
public class SidebarLayoutCustom extends FrameLayout {
    /** Which sidebar style is on show. */
    public static int sidebarMode;

    public boolean contentInflated;
    public boolean loaded;
    /** Cleared once the spinner has been added, so it is added at most once. */
    public boolean showLoading = true;
    public ProgressBar loadingView;

    public ConstraintLayout contentView;
    /** The sections, one under another, inside scrollView. */
    public LinearLayout listWidget;
    public ObservableNestedScrollView scrollView;
    public View searchBar;
    public View searchIcon;
    public View searchBgContainer;
    public View settingButton;
    /** The sections in the order they were added. */
    public final ArrayList containers = new ArrayList();
    public FavoriteAppContainerView favoriteAppView;
    public SidebarGuideView guideView;
    public SidebarCalendarQuoteView calendarQuoteView;
    public SidebarTaboolaNews taboolaNews;
    /** The blur level the search bar's background was last drawn with. */
    public int blurLevel;

    public SidebarLayoutCustom(Context context) {
        super(context);
    }

    public SidebarLayoutCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The search bar's blurred background changed level: it is drawn again. */
    public void updateBlur(int level) {
        this.blurLevel = level;
        if (searchBar != null) {
            searchBar.invalidate();
        }
    }
}
