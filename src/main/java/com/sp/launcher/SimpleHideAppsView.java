/*
 * Lays out the app list in apps as a set of SimpleHideCellLayout grid pages and launches an app
 * when its icon is tapped. syncPages must run first: it discards all pages and builds pageCount
 * empty grids, sizing each from the screen diagonal and orientation. syncPageItems then fills one
 * page with the slice of apps that falls on it. Each icon view carries its AppInfo as its tag, and
 * this view is both its click and touch listener, so onClick and onTouch find the app through that
 * tag.
 */
package com.sp.launcher;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.ViewGroup;
import android.view.Gravity;
import android.content.res.Configuration;

import java.util.Objects;

import java.util.ArrayList;

import unnamed.AppInfo;
import unnamed.AppSelectTextView;
import unnamed.BitmapIconDrawable;
import unnamed.ItemSelection;
import unnamed.LauncherUtils2;
import unnamed.PagedLayoutParams;

/**
 * Shows the apps in "apps" as pages of icons. Each page is a SimpleHideCellLayout grid of countX by
 * countY cells, and every page reads the same list.
 */
class SimpleHideAppsView extends PagedView implements View.OnClickListener, View.OnTouchListener {
  /**
   * Shared by every page; syncPageItems takes each page's slice by index, so reordering the list
   * changes which page shows which app.
   */
  public ArrayList<AppInfo> apps;
  public final Context context;
  /**
   * Number of grids syncPages creates; it must be set before syncPages runs, and zero leaves no
   * pages.
   */
  public int pageCount;
  /**
   * Lets the press-down animation start once per gesture; onTouch clears it, and nothing in this
   * class sets it back to true after construction.
   */
  public boolean tapAnimEnabled;

  public SimpleHideAppsView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  /**
   * Starts with an empty list and the press animation enabled, and turns off drawing-cache use for
   * this view.
   */
  public SimpleHideAppsView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, 0);
    apps = new ArrayList();
    tapAnimEnabled = true;
    this.context = context;
    setAlwaysDrawnWithCacheEnabled(false);
  }

  @Override
  public final void onChildViewAdded(View parent, View child) {
    super.onChildViewAdded(parent, child, false);
  }

  @Override
  public final void onClick(View v) {
    // Only icon views built by syncPageItems carry an AppInfo tag; any other view is ignored.
    Object tag = v.getTag();
    if (tag instanceof AppInfo) {
      ComponentName componentName = ((AppInfo) tag).componentName;
      Context context = getContext();
      Intent intent = LauncherUtils2.createLauncherIntent(componentName.getPackageName(), componentName.getClassName());
      // A failed launch, such as a missing activity, is caught and the tap does nothing.
      try {
        context.startActivity(intent);
      } catch (Exception e) {
      }
    }
  }

  @Override
  public final boolean onTouch(View v, MotionEvent event) {
    if (v.getTag() instanceof AppInfo) {
      // setFillAfter keeps the animation's end state, so the icon stays pressed until the release
      // animation replaces it.
      if (event.getAction() == MotionEvent.ACTION_DOWN && tapAnimEnabled) {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.menu_customize_icon_down);
        animation.setFillAfter(true);
        v.startAnimation(animation);
        tapAnimEnabled = false;
      } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.menu_customize_icon_up);
        animation.setFillAfter(true);
        DeferredPageRefresh refresh = new DeferredPageRefresh(this, 1);

        v.startAnimation(animation);
        // Posting needs the context to be an Activity and the decor view to have a handler; if
        // either fails, the exception is caught and the release animation still runs, but nothing
        // is posted.
        try {
          ((Activity) getContext()).getWindow().getDecorView().getHandler().removeCallbacks(refresh);
          ((Activity) getContext()).getWindow().getDecorView().getHandler().postDelayed(refresh, 100);
        } catch (Exception e) {
        }
      }
    }
    // Returning false leaves the event unconsumed, so the view still gets its click and onClick
    // runs.
    return false;
  }

  @Override
  public final void syncPageItems(int i, boolean immediate) {
    // Page i shows apps from i*max up to (i+1)*max, exclusive; for example, a 4 by 3 grid holds
    // 12, so page 2 with 30 apps shows indices 24 to 29.
    SimpleHideCellLayout simpleHidePage = (SimpleHideCellLayout) getPageAt(i);
    simpleHidePage.removeAllViewsInLayout();
    int countX = simpleHidePage.countX;
    int countY = simpleHidePage.countY;
    int max = countX * countY;

    int startIndex = i * max;
    SimpleHideAppsView simpleHideApps = simpleHidePage.hideAppsView;
    ArrayList items = simpleHideApps.apps;
    // If the list is null, the host, cast to HideAppsShowActivity, is asked to rebuild it and the
    // field is read again before sizing.
    if (items == null) {
      Objects.toString(items);
      ((HideAppsShowActivity) simpleHideApps.context).updateAppList(true);
      items = simpleHideApps.apps;
    }

    int count = Math.min(max + startIndex, items.size());
    for (int n = startIndex; n < count; n++) {

      AppInfo info = (AppInfo) items.get(n);
      AppSelectTextView text = new AppSelectTextView(simpleHidePage.getContext());
      text.setGravity(Gravity.CENTER_HORIZONTAL);
      text.setMaxLines(1);
      text.setEllipsize(TextUtils.TruncateAt.END);
      text.setCompoundDrawablesWithIntrinsicBounds(null, new BitmapIconDrawable(info.iconBitmap, 0, false), null, null);

      // On large tablets the label gets no text, so only the icon shows.
      if (!simpleHidePage.getResources().getBoolean(R.bool.is_large_tablet)) {
        CharSequence title = info.title;
        text.setText(title);
        if (title != null) {
          text.setTextColor(simpleHidePage.getResources().getColor(android.R.color.white));

          Typeface tf = ItemSelection.loadThemeFont(simpleHidePage.getContext());
          if (tf != null) {
            text.setTypeface(tf, ItemSelection.getThemeFontStyle(simpleHidePage.getContext()));
          }
        }
      }

      text.setOnClickListener(simpleHideApps);
      text.setOnTouchListener(simpleHideApps);
      text.setTag(info);
      // Cells fill row by row: in a 4-column grid, item 29 on page 2 has k = 5, giving cellX 1 and
      // cellY 1.
      int k = n - startIndex;
      int cellX = k % countX;
      int cellY = k / countX;

      SimpleHideCellLayout.LayoutParams param = new SimpleHideCellLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
      param.cellX = cellX;
      param.cellY = cellY;
      // Only cells inside the countX by countY grid are added.
      if (cellX >= 0 && cellX <= countX - 1 && cellY >= 0 && cellY <= countY - 1) {
        simpleHidePage.addView(text, param);
      }
    }
    simpleHidePage.invalidate();
  }

  @Override
  public final void syncPages() {
    // All old pages and their icons are dropped, so each page must be filled again by
    // syncPageItems.
    removeAllViews();
    // One params object is passed to every addView call in the loop.
    PagedLayoutParams param = new PagedLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    Context context = getContext();
    for (int i = 0; i < pageCount; i++) {
      SimpleHideCellLayout simpleHidePage = new SimpleHideCellLayout(context);
      simpleHidePage.hideAppsView = this;
      Resources res = context.getResources();
      boolean largeTable = res.getBoolean(R.bool.is_large_tablet);
      if (!largeTable) {
        simpleHidePage.cellWidth = res.getDimensionPixelSize(R.dimen.apps_select_cell_width);
        simpleHidePage.cellHeight = res.getDimensionPixelSize(R.dimen.apps_select_cell_height);
      } else {
        simpleHidePage.cellWidth = res.getDimensionPixelSize(R.dimen.apps_select_cell_width_large);
        simpleHidePage.cellHeight = res.getDimensionPixelSize(R.dimen.apps_select_cell_height_large);
      }

      int configurationOrientation = simpleHidePage.getResources().getConfiguration().orientation;
      boolean isLandscape = configurationOrientation == Configuration.ORIENTATION_LANDSCAPE;
      boolean smallScreen = false;
      Activity activity = (Activity) context;
      Display display = activity.getWindowManager().getDefaultDisplay();
      DisplayMetrics displayMetrics = new DisplayMetrics();
      display.getMetrics(displayMetrics);
      int dpi = displayMetrics.densityDpi;
      int width = display.getWidth();
      int height = display.getHeight();
      // Screen diagonal in inches
      float inc = (float) Math.sqrt((width * width) + (height * height)) / dpi;
      // A diagonal of 4.1 inches or more gives 4 columns by 4 rows, or 3 rows in landscape;
      // smaller screens get 4 by 2 in landscape or 3 by 3 in portrait. For example, 1080 by 1920
      // at 480 dpi is about 4.59 inches and gives 4 by 4, while 480 by 800 at 240 dpi is about
      // 3.89 and gives 3 by 3.
      if (inc >= 4.1F) {
        simpleHidePage.countX = 4;
        simpleHidePage.countY = isLandscape ? 3 : 4;
      } else {
        smallScreen = true;
        if (isLandscape) {
          simpleHidePage.countX = 4;
          simpleHidePage.countY = 2;
        } else {
          simpleHidePage.countX = 3;
          simpleHidePage.countY = 3;
        }
      }

      if (!largeTable) {
        Point size = new Point();
        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        // getRealSize includes system decoration; if calling it raises an Error, such as on a
        // platform without the method, getSize fills size instead.
        try {
          defaultDisplay.getRealSize(size);
        } catch (Error e) {
          defaultDisplay.getSize(size);
        }
        DisplayMetrics realMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(realMetrics);
        int minSide = Math.min(size.x, size.y);
        int titleHeight = 0;
        // Twice the title height is kept free only in landscape on a large-diagonal screen.
        if (isLandscape && !smallScreen) {
          titleHeight = 2 * res.getDimensionPixelSize(R.dimen.hide_app_title_height);
        }
        int cellsWidth = simpleHidePage.cellWidth * simpleHidePage.countX;
        // Both gap divisors are the cell count plus 3; for example, minSide 1080, a 120 px title
        // and three 200 px rows give (1080-120-600)/6 = 60 px heightGap.
        int gapCount = simpleHidePage.countX + 3;
        int cellsHeight = simpleHidePage.cellHeight * simpleHidePage.countY;
        int heightGapCount = simpleHidePage.countY + 3;
        // Both gaps use the shorter screen side; the horizontal gap uses the total cell width and
        // the vertical gap the total cell height. For example, minSide 1080 with four 200 px cells
        // gives (1080-800)/7 = 40. If the cells exceed minSide, the gaps go negative.
        simpleHidePage.widthGap = (minSide - cellsWidth) / gapCount;
        simpleHidePage.heightGap = (minSide - titleHeight - cellsHeight) / heightGapCount;
      } else {
        // Large tablets use a fixed gap that is doubled horizontally: a 20 px gap gives widthGap
        // 40 and heightGap 20.
        simpleHidePage.widthGap = simpleHidePage.heightGap = res.getDimensionPixelSize(R.dimen.hide_apps_select_icon_gap);
        simpleHidePage.widthGap *= 2;
      }
      addView(simpleHidePage, param);
    }
  }
}
