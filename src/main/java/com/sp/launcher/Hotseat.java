/*
 * Implements the dock as a paged view of cell layouts, each page a single line of icons, plus an
 * optional search bar. The search bar lives in the drag layer but follows the dock's alpha,
 * translation, visibility and insets. populateCells builds the pages and gives each a screen id of
 * 1000 plus 100 per page, which getCellLayoutByScreenId, getCurrentCellLayout and the static
 * screen-id helpers decode. Touches go from onInterceptTouchEvent and onTouchEvent into a
 * SwipeGestureDetector, which calls back OnFling; that opens a folder, runs a per-item swipe
 * action stored in preferences, or opens the app drawer. setupSearchBar must run before touches
 * arrive, because it sets the launcher the touch and fling code reads and the gap that setInsets
 * uses.
 */
package com.sp.launcher;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.content.res.Configuration;

import com.sp.slidingmenu.BaseActivity;
import com.sp.slidingmenu.lib.SlidingMenu;
import com.gardera.launcher.model.data.ItemInfo;

import java.util.ArrayList;

import unnamed.ActionUtils;
import unnamed.CellInfo;
import unnamed.DeviceProfile;
import unnamed.DispatchRunnable2;
import unnamed.FocusKeyListener;
import unnamed.HotseatClickListener;
import unnamed.IconUtils;
import unnamed.Insettable;
import unnamed.LauncherAppState;
import unnamed.LauncherCallbacks;
import unnamed.LauncherUtils;
import unnamed.PagedLayoutParams;
import unnamed.SearchBarDrawable;
import unnamed.SwipeGestureDetector;
import unnamed.SwipeGestureListener;
import unnamed.TabIndicatorDrawable;

public class Hotseat extends HotseatPagedView implements SwipeGestureListener, Insettable {

    /**
     * Both static flags are overwritten by each constructor call, so the static helpers below see
     * the values of the most recently built hotseat; isTransposedLayout needs both to be true.
     */
    public static boolean transposeLayout = false;
    public static boolean landscape = false;
    /**
     * Null until setupSearchBar runs; determineScrollingStart dereferences it, and the fling and
     * touch paths only act when it is a Launcher.
     */
    public LauncherCallbacks launcher;
    /**
     * Inflated without attaching to this view and added to the drag layer, so the setAlpha,
     * setTranslationY, setVisibility and setInsets overrides copy their values onto it by hand.
     */
    public ViewGroup qsbContainer;
    /**
     * Last insets applied; setInsets adds only the difference between the new and stored values,
     * so a second call with the same rect leaves margins, padding and size unchanged.
     */
    public Rect insets = new Rect();
    /**
     * Set in setupSearchBar; setInsets puts half of it under the search bar when a bottom inset
     * exists and all of it otherwise.
     */
    public int searchBottomGap;
    /**
     * Bottom inset last applied by setInsets, also used as the offset of the background drawable.
     */
    public int insetBottom = 0;
    public TabIndicatorDrawable backgroundDrawable;
    public CellLayout cellLayout;
    public final SwipeGestureDetector gestureHandler;
    public float downX, downY;
    public View searchButtonContainer;
    public View voiceButtonContainer;
    /**
     * Static, so at most one delayed dispatch from runDockAppSwipeAction is pending across all
     * instances; a newer swipe cancels the older one.
     */
    private static DispatchRunnable2 pendingDispatch;

    public Hotseat(Context paramContext, AttributeSet paramAttributeSet,
                   int paramInt) {
        super(paramContext, paramAttributeSet, paramInt);

        // The static flags are set before verticalLayout, which is derived from them.
        transposeLayout = paramContext.getResources()
                .getBoolean(R.bool.hotseat_transpose_layout_with_orientation);

        landscape = paramContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;

        verticalLayout = (isTransposedLayout());
        setWillNotDraw(false);
        overScrollEnabled = false;
        hotseatMode = true;
        // The detector reports completed swipes back to OnFling through this listener field.
        gestureHandler = new SwipeGestureDetector();
        gestureHandler.listener = this;

        // Initiate Background
        if (PreferenceManager.getDefaultSharedPreferences(getContext()).
                getBoolean("pref_dock_background_enable", false)) {
            // Runs here only when the background is enabled; insetBottom is still 0, so the
            // drawable gets no offset until setInsets or a later updateBackground call.
            updateBackground();
        }

    }

    public Hotseat(Context paramContext, AttributeSet paramAttributeSet) {
        this(paramContext, paramAttributeSet, 0);
    }

    public static boolean isTransposedLayout() {
        return landscape && transposeLayout;
    }

    @Override
    public final void determineScrollingStart(MotionEvent paramMotionEvent) {
        BitmapDrawable wallpaperDrawable = Launcher.wallpaperDrawable;
        // Nothing starts while the workspace is absent or has not finished switching state.
        if ((launcher.getWorkspace() == null) || (!launcher.getWorkspace()
                .isFinishedSwitchingState()))
            return;
        float gestureLength = paramMotionEvent.getX() - this.downX;
        float gestureHeight = paramMotionEvent.getY() - this.downY;
        float gestureLengthAbs = Math.abs(gestureLength);
        float gestureHeightAbs = Math.abs(gestureHeight);
        // A move with no vertical component returns here, before the ratio below divides by it.
        if (Float.compare(gestureHeightAbs, 0.0F) == 0)
            return;
        // Angle of the move away from the vertical axis in radians: 0 for straight up or down,
        // rising towards pi/2 for sideways moves; e.g. dx 10 and dy 10 give about 0.785.
        float gestureRatio = (float) Math.atan(gestureLengthAbs / gestureHeightAbs);
        // Once either axis passes the touch slop, the pending long press on the current page is
        // cancelled; clearing allowLongPress makes this happen once per gesture.
        if (((gestureLengthAbs > this.touchSlop) || (gestureHeightAbs > this.touchSlop)) && this.allowLongPress) {
            this.allowLongPress = false;
            View currentLayout = getChildAt(this.currentPage);
            if (currentLayout != null)
                currentLayout.cancelLongPress();
        }
        // Above pi/3, or 60 degrees, the move is mostly horizontal and no scroll start is checked.
        if (gestureRatio > 1.0471976F)
            return;
        if (gestureRatio > 0.5235988F) {
            // Between 30 and 60 degrees the factor grows from 1 to 5; at 45 degrees (0.785 -
            // 0.524) / 0.524 is 0.5, and sqrt(0.5) * 4 + 1 is about 3.83.
            float scaleRatio = (float) Math.sqrt((gestureRatio - 0.5235988F) / 0.5235988F) * 4.0F + 1.0F;
            float scaleFactor = scaleRatio * 1.0F;
            checkScrollingStart(paramMotionEvent, scaleFactor);
            return;
        }
        // Moves within 30 degrees of vertical use a factor of 1.
        checkScrollingStart(paramMotionEvent, 1.0F);

    }

    @Override
    public final void disableLongPress() {
        // The flag and the view's long-clickable state change together; determineScrollingStart
        // also clears the flag once a move passes the slop.
        this.allowLongPress = false;
        setLongClickable(false);
    }

    @Override
    public final void enableLongPress() {
        this.allowLongPress = true;
        setLongClickable(true);
    }

    /**
     * Looks up the swipe action configured for the dock item with this id and gesture, plays a
     * feedback animation and runs the action; with no match it opens the app drawer for hotseat
     * items or clicks the item, but only in the untransposed layout.
     */
    public static void runDockAppSwipeAction(int gesture, CellInfo i, Launcher launcher, long id) {

        Animation animation = null;

        String data[] = null;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(launcher);
        // The preference holds flat records of five fields joined by "::": item id, gesture,
        // action, and two strings passed on to ActionUtils.runAction; e.g. "12::3::a::b::c" is a
        // single record.
        String packs = prefs.getString("pref_dock_app_up_and_down", null);
        if (packs != null) {
            data = packs.split("::");
        }
        if (data != null) {
            // Steps one whole record at a time; the first record whose id and gesture match and
            // whose action field is not "0" wins and ends the method.
            for (int index = 0; index < data.length; index = index + 5) {
                if (data[index].equals("" + id) && data[index + 1].equals("" + gesture) && !data[index + 2].equals("" + 0)) {
                    // check for animation
                    if (i != null) {
                        // Only gestures 3 and 4 load an animation; any other gesture runs the
                        // action without one.
                        switch (gesture) {
                            case 3:
                                animation = AnimationUtils.loadAnimation(launcher, R.anim.guestures_dock_up);
                                break;
                            case 4:
                                animation = AnimationUtils.loadAnimation(launcher, R.anim.guestures_dock_down);
                                break;
                        }
                        if (animation != null && i.view != null) {
                            DispatchRunnable2 runnable = new DispatchRunnable2(i, 25);
                            i.view.startAnimation(animation);
                            // The earlier runnable is removed before the new one is stored, so
                            // only the latest swipe's dispatch fires.
                            if (pendingDispatch != null) {
                                launcher.getWindow().getDecorView()
                                        .getHandler()
                                        .removeCallbacks(pendingDispatch);
                            }
                            pendingDispatch = runnable;
                            // The dispatch runs 130 ms after the animation starts on the item
                            // view.
                            launcher.getWindow().getDecorView()
                                    .getHandler()
                                    .postDelayed(runnable, 130L);
                        }
                    }

                    // action
                    ActionUtils.runAction(9, launcher, ActionUtils.parseAction(data[index + 2]), data[index + 3], data[index + 4]);
                    return;
                }
            }
        }

        // Any unmatched gesture, whatever its number, falls back to this; in the transposed layout
        // it does nothing.
        if (!isTransposedLayout()) {
            if (i != null && i.containerId == Launcher.CONTAINER_HOTSEAT) {
                launcher.showAppDrawer(true, true);
            } else if (i != null && i.view != null) {
                // no action configured, click the item itself
                i.view.performClick();
            }
        }
    }

    @Override
    public final void OnFling(int gesture) {
        // Acts only for a real Launcher while touchState is 5, the same state in which
        // onTouchEvent feeds the detector; any exception in the body is swallowed.
        if ((this.launcher instanceof Launcher) && this.touchState == 5) {
            try {
                Launcher localLauncher = (Launcher) launcher;
                CellLayout currentCellLayout = getCurrentCellLayout();

                // The current page's tag names the cell under the touch; when it holds no view,
                // only gesture 3 does anything.
                if (currentCellLayout != null && currentCellLayout.getTag() != null && (currentCellLayout.getTag() != null) && (currentCellLayout.getTag().view != null)) {
                    CellInfo cellInfo = currentCellLayout.getTag();
                    View view = cellInfo.view;

                    // A closed folder opens on any swipe when openFolderOnSwipe is set, ahead of
                    // any configured action.
                    if ((view instanceof FolderIcon) && Launcher.openFolderOnSwipe && (!((FolderIcon) view).folder.folderInfo.opened)) {
                        localLauncher.openFolder((FolderIcon) view, true);
                        return;
                    }

                    Context localContext = getContext();
                    long id = -1;
                    // A tag that is not an ItemInfo, or a null tag, leaves id at -1 and the fling
                    // is ignored.
                    try {
                        ItemInfo info = ((ItemInfo) cellInfo.view.getTag());
                        id = info.id;
                    } catch (Exception ignored) {
                    }
                    if (id != -1) {
                        runDockAppSwipeAction(gesture, cellInfo, localLauncher, id);
                        return;
                    }
                } else {
                    if (gesture == 3) {
                        if (localLauncher != null) {
                            localLauncher.showAppDrawer(true, true);
                        }
                    }
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Does nothing, so adding a child triggers no hotseat-specific work.
     */
    @Override
    public final void onChildViewAdded(View parent, View child) {
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        BitmapDrawable wallpaperDrawable = Launcher.wallpaperDrawable;
        // The down point is the origin used by
        // determineScrollingStart.
        if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_DOWN) {
            this.downX = event.getX();
            this.downY = event.getY();
            // The swipe detector measures the swipe from here.
            this.gestureHandler.onTouchEvent(event);
        }
        // Interception is left to the parent; only the down event is observed here.
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (!(this.launcher instanceof Launcher)) {
            return super.onTouchEvent(event);
        }
        // In touchState 5 every event goes to the swipe detector and is consumed; with the sidebar
        // enabled and unlocked, the sliding menu's above view is also marked unable to drag.
        if (touchState == 5) {
            if (BaseActivity.sidebarEnabled && !Launcher.slidingMenuLocked
                    && ((Launcher) launcher).slidingHelper.slidingMenu != null) {
                ((SlidingMenu) ((Launcher) launcher).slidingHelper
                        .slidingMenu).viewAbove.unableToDrag = true;
            }
            this.gestureHandler.onTouchEvent(event);

            return true;
        }

        return super.onTouchEvent(event);
    }

    @Override
    public final void setAlpha(float alpha) {
        // The search bar is not a child of this view, so it needs the same alpha set explicitly.
        super.setAlpha(alpha);
        if (qsbContainer != null)
            qsbContainer.setAlpha(alpha);
    }

    @Override
    public final void setInsets(Rect insets) {
        // Margins shift by the change from the stored insets, not by the insets themselves; e.g. a
        // top inset going from 24 to 0 lowers topMargin by 24.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
        lp.topMargin += insets.top - this.insets.top;
        lp.leftMargin += insets.left - this.insets.left;
        lp.rightMargin += insets.right - this.insets.right;
        LauncherAppState localLauncherAppState = LauncherAppState
                .getInstance(getContext());
        boolean isLandscapeTransposed = false;
        if (localLauncherAppState != null)
            isLandscapeTransposed = ((DeviceProfile) localLauncherAppState.profile.target)
                    .isLandscapeTransposed();
        boolean hasPermanentMenuKey = ViewConfiguration.get(getContext())
                .hasPermanentMenuKey();
        String deviceBrand = Build.BRAND;
        // Bottom and right insets are applied only on devices without a permanent menu key and
        // whose Build.BRAND is not the one value tested here.
        if ((!hasPermanentMenuKey) && (!"Meizu".equals(deviceBrand))) {
            boolean isStandardLayout = !isLandscapeTransposed;
            this.insetBottom = IconUtils.getNavigationBarHeight(getResources());
            // In the standard layout the dock grows into the bottom inset through bottom padding
            // and height; in the transposed landscape layout it grows into the right inset
            // instead.
            if (isStandardLayout) {
                setPadding(getPaddingLeft(), getPaddingTop(),
                        getPaddingRight(),
                        getPaddingBottom() + insets.bottom
                                - this.insets.bottom);
                lp.height += insets.bottom - this.insets.bottom;
            } else {
                setPadding(getPaddingLeft(), getPaddingTop(),
                        getPaddingRight() + insets.right
                                - this.insets.right, getPaddingBottom());
                lp.width += insets.right - this.insets.right;
                // This cancels the rightMargin change made above, so in the transposed case the
                // right margin stays where it was and width and padding absorb the inset.
                lp.rightMargin -= insets.right - this.insets.right;
            }
            // insetBottom ends as the raw bottom inset, and the background drawable is offset by
            // it.
            insetBottom = insets.bottom;
            if (backgroundDrawable != null)
                backgroundDrawable.setOffset(insetBottom);
        }

        // Stored only after every delta has been computed against the previous value.
        this.insets = insets;
        if (qsbContainer != null) {
            FrameLayout.LayoutParams lp2 = (FrameLayout.LayoutParams) qsbContainer.getLayoutParams();
            lp2.width = lp.width;
            lp2.gravity = lp.gravity;
            lp2.leftMargin = lp.leftMargin;
            lp2.rightMargin = lp.rightMargin;
            lp2.topMargin = lp.topMargin;
            // Puts the search bar above the inset: e.g. gap 16, inset 48 and dock margin 0 give 48
            // + 0 + 8 = 56; with no inset the result is 16.
            lp2.bottomMargin = this.insetBottom + lp.bottomMargin
                    + (this.insetBottom != 0 ? this.searchBottomGap / 2 : this.searchBottomGap);
            qsbContainer.setLayoutParams(lp2);
        }
    }

    @Override
    public final void setOnLongClickListener(OnLongClickListener paramOnLongClickListener) {
        // Long presses are routed to the current page's cell layout, so a current page must exist
        // when this is called.
        getCurrentCellLayout().setOnLongClickListener(paramOnLongClickListener);
    }

    @Override
    public final void setTranslationY(float translationY) {
        super.setTranslationY(translationY);
        if (qsbContainer != null)
            qsbContainer.setTranslationY(translationY);
    }

    @Override
    public final void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (qsbContainer != null)
            qsbContainer.setVisibility(visibility);
    }

    /**
     * Empties the child at this index without requesting a layout pass; immediate is not used.
     */
    @Override
    public final void clearPage(int page, boolean immediate) {
        ((CellLayout) getChildAt(page)).removeAllViewsInLayout();
    }

    /**
     * Returns i unchanged unless the layout is transposed, where the screen id counts from the
     * bottom: with 5 rows, screenId 0 gives 4. Also caches the current page in cellLayout.
     */
    public final int getTransposedIndex(int i, int screenId) {
        cellLayout = getCurrentCellLayout();
        int index = i;
        if (isTransposedLayout()) {
            index = cellLayout.getCountY() - screenId - 1;
        }
        return index;
    }

    /**
     * For ids from 1000 on, only the units digit is kept, so 1203 gives 3; smaller ids are used as
     * they are, and a transposed layout always gives 0.
     */
    public static int getColumnFromScreenId(int screenId) {
        int column = 0;

        if(screenId >= 1000) {
            column = (screenId % 1000) % 100 % 10;
        }else{
            column = screenId;
        }

        if (isTransposedLayout()) {
            column = 0;
        }

        return column;
    }

    /**
     * Decodes the id the same way as getColumnFromScreenId but returns 0 unless transposed;
     * transposed, the row counts from the bottom, so 4 rows and id 1201 give 4 - 1 - 1 = 2.
     */
    public final int getHotseatRow(int screenId) {
        int row = screenId;

        if (screenId >= 1000) {
            row = (screenId % 1000) % 100 % 10;
        }

        cellLayout = getCurrentCellLayout();

        if (isTransposedLayout()) {
            return cellLayout.getCountY() - 1 - row;
        }

        return 0;
    }

    // Hotseat screen ids from 1000 on encode the page in the hundreds digit
    public static void splitScreenIdToCell(ItemInfo info) {
        // E.g. 1203 gives a remainder of 203, page 2 and index 3; the tens digit of the remainder
        // is dropped, and ids below 1000 are left alone.
        if (info.screenId >= 1000L) {
            int temp = (int) info.screenId % 1000;
            int hashIdOffset = temp / 100;
            int uniqueId = temp % 100;
            int indexInLayout = uniqueId % 10;

            info.screenId = indexInLayout;
            info.hotseatPage = hashIdOffset;
        }
    }

    /**
     * Stores the callbacks and installs the key listener on every call, then builds the search bar
     * only when the preference (defaulting to a resource value) is on, the profile is not
     * landscape-transposed and the callbacks are a Launcher.
     */
    public final void setupSearchBar(LauncherCallbacks cb) {
        this.launcher = cb;
        setOnKeyListener(new FocusKeyListener(2));
        DeviceProfile deviceProfile = (DeviceProfile) LauncherAppState.getInstance(getContext()).profile.target;

        Context context = getContext();

        boolean showSearchBar = PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean("pref_hotseat_search", context.getResources().getBoolean(R.bool.show_hotseat_search));

        if (showSearchBar && !deviceProfile.isLandscapeTransposed()) {

            if (!(this.launcher instanceof Launcher)) return;

            qsbContainer = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.hotseat_qsb_container, this, false);

            // Read here and consumed later by setInsets; it stays 0 when no search bar is made.
            searchBottomGap = (int) getResources().getDimension(R.dimen.dynamic_grid_search_bottom_gap);

            // add searchbar background
            if (qsbContainer != null) {
                int color = LauncherUtils.getSearchBarColor(getContext());
                SearchBarDrawable searchDrawable = new SearchBarDrawable(getContext(), 1, color, 1);
                qsbContainer.setBackgroundDrawable(searchDrawable);
            }

            // item click
            if ((searchButtonContainer = qsbContainer.findViewById(R.id.hotseat_search_button_container)) != null) {
                searchButtonContainer.setOnClickListener(new HotseatClickListener(this, 0));
            }
            if ((voiceButtonContainer = qsbContainer.findViewById(R.id.hotseat_voice_button_container)) != null) {
                voiceButtonContainer.setOnClickListener(new HotseatClickListener(this, 1));
            }
            // Added to the drag layer rather than to this view, which is why the visual setters
            // mirror their values onto it.
            this.launcher.getDragLayer().addView(qsbContainer);
        } else {
            return;
        }
    }

    /**
     * Rebuilds every page from scratch; odd pages are inserted at the front, so with four pages
     * the child order is 3, 1, 0, 2.
     */
    public final void populateCells(int count) {
        removeAllViews();
        PagedLayoutParams params = new PagedLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        LauncherAppState app = LauncherAppState.getInstance(getContext());
        DeviceProfile profile = (DeviceProfile) app.profile.target;

        int invDensityHor = profile.hotseatBarSize;
        int invDensityPad = profile.hotseatCellPadding;
        if (count > 0) {
            for (int c = 0; c < count; c++) {
                HotseatCellLayout cellLayout = new HotseatCellLayout(getContext());
                int index = c;
                if (index % 2 == 1) {
                    index = 0;
                }

                cellLayout.setIsHotseat(true);
                if (verticalLayout) {
                    float vPadding = invDensityPad * 2 * profile.paddingScale;
                    cellLayout.setPadding(0, (int) (profile.hotseatTopPadding + vPadding), 0, (int) vPadding);
                } else if (IconUtils.isSuper13Launcher) {
                    cellLayout.setPadding((int) (invDensityPad * profile.paddingScale), 0, (int) (invDensityPad * 2 * profile.paddingScale), 0);
                } else {
                    cellLayout.setPadding((int) (invDensityPad * profile.paddingScale), 0, (int) (invDensityPad * 2 * profile.paddingScale), 0);
                }

                // Page c gets id 1000 + 100c, so page 2 gets 1200, the form that
                // getCellLayoutByScreenId decodes.
                cellLayout.mHotseatScreenId = (1000 + c * 100);
                // The dock icon count stored for this id goes to the second grid dimension in the
                // vertical layout and to the first otherwise, with the other dimension fixed at 1.
                if (verticalLayout) {
                    cellLayout.setGridSize(1,
                            LauncherUtils.getDockIconCountById(getContext(), cellLayout.mHotseatScreenId));
                } else {
                    cellLayout.setGridSize(LauncherUtils.getDockIconCountById(getContext(),
                            cellLayout.mHotseatScreenId), 1);
                }

                addView(cellLayout, index, params);
            }
            requestLayout();
        }

        // Keeps currentPage inside the new page count; with a count of 0 it becomes -1.
        if (currentPage >= count)
            setCurrentPage(currentPage = count - 1);
    }

    /**
     * Rebuilds the front-insertion order that populateCells uses: four children give the list [3,
     * 1, 0, 2], so currentPage 0 maps to page 3, the first child. currentPage must be below the
     * child count or the lookup throws.
     */
    public final CellLayout getCurrentCellLayout() {
        int currentScreen = this.currentPage;
        int count = getChildCount();
        ArrayList<Integer> indexes = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            indexes.add(i % 2 == 1 ? 0 : i, i);
        }

        currentScreen = indexes.get(currentScreen);
        return getCellLayoutByScreenId(currentScreen);
    }

    public final CellLayout getCellLayoutByScreenId(int screenId) {
        int count = getChildCount();
        CellLayout cl;
        for (int i = 0; i < count; i++) {
            cl = (CellLayout) getChildAt(i);
            // The page number comes from the id, so 1200 gives 2; null is returned when no child
            // matches.
            if ((((cl.mHotseatScreenId - 1000L) / 100L)) == screenId) return cl;
        }

        return null;
    }

    /**
     * Rebuilds the dock background from preferences on each call, or clears it when the background
     * is disabled.
     */
    public final void updateBackground() {
        if (PreferenceManager.getDefaultSharedPreferences(getContext())
                .getBoolean("pref_dock_background_enable", false)) {
            // The default shape depends on IconUtils.isSelfLauncher.
            int defaultShape = IconUtils.isSelfLauncher ? 5 : 2;
            int shape = PreferenceManager.getDefaultSharedPreferences(getContext())
                    .getInt("pref_dock_background_shape", defaultShape);
            int color = LauncherUtils.getDockBackgroundColor(getContext());
            int alpha = PreferenceManager.getDefaultSharedPreferences(getContext())
                    .getInt("pref_dock_background_alpha", 80);
            boolean cutForNavbar = PreferenceManager.getDefaultSharedPreferences(getContext())
                    .getBoolean("pref_dock_navigation_bar_enable", false);
            // transparency percentage to 0..255
            int gradient = (int) (((100 - alpha) / 100f) * 255);
            // With the default alpha of 80 the drawable gets (100 - 80) / 100 * 255 = 51.
            backgroundDrawable = new TabIndicatorDrawable(getContext(), shape, color, gradient, cutForNavbar);
            backgroundDrawable.isBottomOverlay = false;
            backgroundDrawable.invalidateSelf();
            // move it up, if necessary
            backgroundDrawable.setOffset(insetBottom);

            setBackgroundDrawable(backgroundDrawable);
        } else {

            setBackgroundDrawable(null);
        }
    }
}
