/*
 * Shows the installed apps as a checkable grid split into pages and tracks which components the
 * user has picked. The owning activity fills selectedApps and may set selectLimit, then calls
 * populateApps. populateApps builds the ordered items list, with selected apps first and each
 * group sorted by name, works out pageCount from the grid size and posts a follow-up action.
 * syncPages creates pageCount empty AppsSelectPage children, and syncPageItems fills one page with
 * tiles for its slice of items, checking those found in selectedApps. Taps on those tiles come
 * back to onClick, which adds or removes components within the limit.
 */
package com.sp.launcher.appselect;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.sp.launcher.Launcher;
import com.sp.launcher.LauncherModel;
import com.sp.launcher.PagedView;
import com.sp.launcher.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import unnamed.AppInfo;
import unnamed.AppsSelectPage;
import unnamed.BitmapIconDrawable;
import unnamed.CheckableTextView;
import unnamed.ControllerHost;
import unnamed.DeviceProfile;
import unnamed.IconUtils;
import unnamed.LauncherAppState;
import unnamed.MarkerSpec;
import unnamed.PagedLayoutParams;
import unnamed.TargetActionRunnable;

public class SimpleAllAppsView extends PagedView implements View.OnClickListener {
    public static final int defaultValue = 0;
    public int pageCount;
    /**
     * Ordered AppInfo list shared with the pages; syncPageItems indexes into it, so populateApps
     * must build it before any page is synced.
     */
    public ArrayList items;
    /**
     * Insertion-ordered set of ComponentName; it decides which tiles start checked and what
     * getSelectedComponents returns.
     */
    public LinkedHashSet selectedApps;
    /**
     * Most components onClick will let selectedApps hold; removals are never blocked.
     */
    public int selectLimit = 1000;
    public DeviceProfile sourceModel;
    public LauncherModel launcherModel;

    public SimpleAllAppsView(Context context, AttributeSet attrs) {
        this(context, attrs, defaultValue);
    }

    public SimpleAllAppsView(Context context, AttributeSet attrs, int defStyle) {
        // The defStyle argument is not forwarded; the superclass always receives 0.
        super(context, attrs, defaultValue);
        LauncherAppState launcherAppState = LauncherAppState.getInstance(context);
        ControllerHost profile = launcherAppState.profile;
        // Without a launcher profile, the hosting activity is finished and the model fields and
        // selectedApps stay unassigned.
        if (profile == null) {
            ((Activity) context).finish();
        } else {
            sourceModel = (DeviceProfile) profile.target;
            launcherModel = launcherAppState.model;
            setAlwaysDrawnWithCacheEnabled(false);
            context.getPackageManager();
            new HashMap();

            selectedApps = new LinkedHashSet();
        }
    }

    @Override
    public final MarkerSpec getPageIndicatorMarker(int pageIndex) {
        // Every page gets the same marker drawable, whatever pageIndex is.
        return new MarkerSpec(R.drawable.ic_pageindicator_current_night);
    }

    public final ArrayList getSelectedComponents() {
        // Returns a copy in the set's insertion order, so callers can change it without touching
        // the selection.
        return new ArrayList<>(selectedApps);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        View indicator = getPageIndicator();
        // 5dp is converted to pixels for the current display density and set as the indicator's
        // top margin.
        if (indicator != null) {
            ((ViewGroup.MarginLayoutParams) indicator.getLayoutParams()).topMargin = IconUtils.dpToPx(5.0f, getResources().getDisplayMetrics());
        }
    }

    @Override
    public final void onChildViewAdded(View parent, View child) {
        super.onChildViewAdded(parent, child, false);
    }

    @Override
    public final void onClick(View view) {
        Object tag = view.getTag();
        // Only tiles tagged with an AppInfo in syncPageItems take part; clicks on other views are
        // ignored.
        if (tag instanceof AppInfo) {
            ComponentName componentName = ((AppInfo) tag).componentName;
            if (selectedApps.contains(componentName)) {
                selectedApps.remove(componentName);
            } else {
                // The limit is checked before adding: with a limit of 4 and 4 already chosen, a
                // fifth tap shows the toast and the set stays at 4.
                if (selectedApps.size() >= selectLimit) {
                    Toast.makeText(getContext(), getContext().getString(R.string.app_select_limit, selectLimit), Toast.LENGTH_SHORT).show();
                    // selectedApps is left unchanged here; the tile's mLocked flag is set before
                    // toggle, so CheckableTextView's handling of that flag decides how the tile
                    // reacts.
                    if (view instanceof CheckableTextView) {
                        CheckableTextView checkableTextView = (CheckableTextView) view;
                        checkableTextView.mLocked = true;
                        checkableTextView.toggle();
                        return;
                    }
                    return;
                }
                selectedApps.add(componentName);
            }
        }
    }

    public final void populateApps(int type) {
        ArrayList apps;
        switch (type) {
            case -200:
                // Works on a clone so the filter and sort calls below do not change the model's
                // shared list.
                apps = (ArrayList) launcherModel.allAppsList.data.clone();

                // Selected apps are listed first
                ArrayList selectedApps1 = new ArrayList();
                // Selected entries are picked from the unfiltered clone, before filterAppList and
                // filterFolderApps run, so they are put at the front whatever those filters
                // remove.
                for (int i = 0; i < apps.size(); i++) {
                    AppInfo appInfo = (AppInfo) apps.get(i);
                    if (selectedApps.contains(appInfo.componentName)) {
                        selectedApps1.add(appInfo);
                    }
                }
                Launcher.filterAppList(getContext(), apps);
                getContext();
                Launcher.filterFolderApps(apps);
                // Taking them out of the remainder keeps each selected app from appearing twice
                // after the addAll at the front.
                apps.removeAll(selectedApps1);
                Collections.sort(apps, LauncherModel.getAppNameComparator());
                Collections.sort(selectedApps1, LauncherModel.getAppNameComparator());
                apps.addAll(0, selectedApps1);
                break;
            // Same ordering as -200 but without filterFolderApps. Selected entries are removed
            // from the remainder by comparing ComponentNames rather than by AppInfo equality.
            case -101:
            case -100:
                apps = (ArrayList) launcherModel.allAppsList.data.clone();

                // Selected apps are listed first
                ArrayList selectedApps2 = new ArrayList();
                for (int i = 0; i < apps.size(); i++) {
                    AppInfo appInfo = (AppInfo) apps.get(i);
                    if (selectedApps.contains(appInfo.componentName)) {
                        selectedApps2.add(appInfo);
                    }
                }
                Launcher.filterAppList(getContext(), apps);
                getContext();
                ArrayList selectedComponents = getSelectedComponents();
                ArrayList appInfos = new ArrayList();
                for (AppInfo appInfo : (ArrayList<AppInfo>) apps) {
                    for (int index = 0; index < selectedComponents.size(); index++) {
                        // compareTo returns 0 when the package and class names are equal; the
                        // break stops at the first match, so each AppInfo is collected once.
                        if (((ComponentName) selectedComponents.get(index)).compareTo(appInfo.componentName) == 0) {
                            appInfos.add(appInfo);
                            break;
                        }
                    }
                }
                apps.removeAll(appInfos);
                appInfos.clear();
                Collections.sort(apps, LauncherModel.getAppNameComparator());
                Collections.sort(selectedApps2, LauncherModel.getAppNameComparator());
                // The final order is the selected apps by name, then the rest by name; for
                // example, selected Maps and Clock with others Notes and Camera gives Clock, Maps,
                // Camera, Notes.
                apps.addAll(0, selectedApps2);
                break;
            default:
                apps = null;

        }
        this.items = apps;

        // These grid sizes must equal the ones syncPages gives each AppsSelectPage, or pageCount
        // would not match what the pages hold.
        int columns = 4;
        int rows = 4;
        // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE.
        if (getResources().getConfiguration().orientation == 2) {
            rows = 3;
        }
        if (getResources().getBoolean(R.bool.is_tablet)) {
            columns = 7;
            rows = 4;
        }
        // Rounds up so a partial last page is kept: 17 apps on a 4 by 4 portrait phone give
        // ceil(17/16) = 2 pages. A phone in landscape holds 12 apps per page, and a tablet holds
        // 28 in either orientation.
        this.pageCount = (int) Math.ceil(((float) this.items.size()) / ((float) (columns * rows)));
        int padding = getResources().getDimensionPixelSize(R.dimen.apps_select_view_padding);
        setPadding(padding, padding, padding, padding);
        setPageSpacing(padding);
        post(new TargetActionRunnable(this, 29));
    }

    @Override
    public final void syncPageItems(int page, boolean immediate) {
        AppsSelectPage appsSelectPage = (AppsSelectPage) getPageAt(page);
        // Views are cleared first so syncing the same page again rebuilds its tiles rather than
        // adding more.
        appsSelectPage.removeAllViewsInLayout();

        int cellCount = appsSelectPage.columns * appsSelectPage.rows;
        // Page p covers items from p*cellCount up to, but not including, p*cellCount + cellCount,
        // cut off at items.size(); with 16 cells, page 1 covers indices 16 to 31.
        int startIndex = page * cellCount;

        SimpleAllAppsView owner = appsSelectPage.owner;
        List items = owner.items;
        Set selectedApps = owner.selectedApps;

        int endIndex = Math.min(startIndex + cellCount, items.size());
        for (int index = startIndex; index < endIndex; ++index) {
            AppInfo appInfo = (AppInfo) items.get(index);
            CheckableTextView checkableTextView = new CheckableTextView(appsSelectPage.getContext());
            checkableTextView.mLocked = false;
            checkableTextView.setGravity(Gravity.CENTER_HORIZONTAL);
            checkableTextView.setMaxLines(1);
            checkableTextView.setEllipsize(TextUtils.TruncateAt.END);
            checkableTextView.mCheckMark = checkableTextView.getContext().getResources().getDrawable(R.drawable.folder_select);
            Drawable icon = new BitmapIconDrawable(appInfo.icon, 0, false);
            // The icon is a square 80% of the cell width, placed above the label as the top
            // compound drawable.
            int iconSize = (int) (appsSelectPage.cellWidth * 0.8);
            icon.setBounds(new Rect(0, 0, iconSize, iconSize));
            checkableTextView.setCompoundDrawables(null, icon, null, null);
            checkableTextView.setText(appInfo.title);
            checkableTextView.setTextSize(owner.sourceModel.desktopTextSize);
            // This view is the click listener, so taps reach onClick carrying the AppInfo set by
            // setTag.
            checkableTextView.setOnClickListener(owner);
            // The checked state is read from selectedApps each time the page is rebuilt.
            checkableTextView.setChecked(selectedApps.contains(appInfo.componentName));
            checkableTextView.setTag(appInfo);

            // Tiles fill the page row by row from their offset within it: with 4 columns, offset 5
            // lands at column 1, row 1.
            int col = (index - startIndex) % appsSelectPage.columns;
            int row = (index - startIndex) / appsSelectPage.columns;
            SimpleCellLayout.LayoutParams layoutParams = new SimpleCellLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.column = col;
            layoutParams.row = row;
            if (layoutParams.column >= 0 && layoutParams.column <= appsSelectPage.columns - 1 && layoutParams.row >= 0 && layoutParams.row <= appsSelectPage.rows - 1) {
                appsSelectPage.addView(checkableTextView, layoutParams);
            }
        }
    }

    @Override
    public final void syncPages() {
        // Drops all existing pages so the new pageCount fully replaces the old layout.
        removeAllViews();
        Context context = getContext();
        PagedLayoutParams pagedLayoutParams = new PagedLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Builds one page per pageCount, each pointing back to this view as owner so syncPageItems
        // can read items and selectedApps through it.
        for (int type = 0; type < pageCount; ++type) {
            AppsSelectPage appsSelectPage = new AppsSelectPage(context);
            appsSelectPage.owner = this;
            Resources resources = context.getResources();
            appsSelectPage.cellWidth = resources.getDimensionPixelSize(R.dimen.apps_select_cell_width);
            appsSelectPage.cellHeight = resources.getDimensionPixelSize(R.dimen.apps_select_cell_height);
            // The horizontal and vertical gaps share one dimension.
            appsSelectPage.horizontalGap = appsSelectPage.verticalGap = resources.getDimensionPixelSize(R.dimen.apps_select_icon_gap);
            int rows = 4;
            boolean isLandscape = appsSelectPage.getResources().getConfiguration().orientation == 2;
            appsSelectPage.columns = 4;
            if (isLandscape) {
                rows = 3;
            }
            appsSelectPage.rows = rows;
            // Tablet sizing overrides the orientation choice, giving 7 columns by 4 rows in both
            // orientations.
            if (appsSelectPage.getResources().getBoolean(R.bool.is_tablet)) {
                appsSelectPage.columns = 7;
                appsSelectPage.rows = 4;
            }
            addView(appsSelectPage, pagedLayoutParams);
        }
    }
}
