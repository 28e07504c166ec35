package com.sp.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.gardera.launcher.WorkspaceLib;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.AppInfo;
import unnamed.LauncherShortcutInfo;

/**
 * The home screen pages: one CellLayout per screen, each known by its screen id (screenOrder
 * keeps their order). Items are placed with addInScreen; the dock's items go to the dock's cell
 * layout (container -101).
 */
public class Workspace extends SmoothPagedView implements WorkspaceLib, unnamed.DropTarget, unnamed.DragSource {
    public static final long CONTAINER_DESKTOP = -100L;
    public static final long CONTAINER_HOTSEAT = -101L;
    public static final long EXTRA_EMPTY_SCREEN_ID = -201L;

    /** Workspace states: 0 normal, 1 spring loaded, 2 small, 3 overview. */
    public static final int STATE_NORMAL = 0;
    public static final int STATE_SPRING_LOADED = 1;
    public static final int STATE_SMALL = 2;
    public static final int STATE_OVERVIEW = 3;

    public static boolean mSwipeGestureOn;
    public static boolean mPinchGestureOn;
    public static boolean mDoubleTapGestureOn;
    public static boolean sTwoFingersUpDownOn;
    public static boolean sTwoFingersRotateOn;

    public Launcher mLauncher;
    public final HashMap<Long, CellLayout> workspaceScreens = new HashMap<>();
    public final ArrayList<Long> screenOrder = new ArrayList<>();
    public int state = STATE_NORMAL;
    public unnamed.WorkspaceState mState = unnamed.WorkspaceState.NORMAL;
    public boolean mVertical;
    public boolean mIsDragOccuring;
    public boolean isSwitchingState;
    public boolean hotseatUpdatesEnabled = true;
    public boolean showSearchBar;
    public int dragMode;
    public int dragOverX = -1;
    public int dragOverY = -1;
    public boolean isNeedRefreshDrawer;
    public int[] mTargetCell = new int[2];
    public final float[] dragViewVisualCenter = new float[2];
    public CellLayout dragTargetLayout;
    public CellLayout hotseatLayout;
    public Runnable mRemoveEmptyScreenRunnable;
    public final ArrayList<Runnable> deferredTasks = new ArrayList<>();
    public int savedScrollX = -1;

    public Workspace(Context context) {
        this(context, null);
    }

    public Workspace(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Workspace(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (context instanceof Launcher) mLauncher = (Launcher) context;
        setMotionEventSplittingEnabled(true);
    }

    // ---- screens ----

    /** Adds an empty page for the screen id at the end; returns it. */
    public CellLayout insertNewWorkspaceScreen(long screenId) {
        return insertNewWorkspaceScreen(screenId, getChildCount());
    }

    public CellLayout insertNewWorkspaceScreen(long screenId, int insertIndex) {
        CellLayout existing = workspaceScreens.get(screenId);
        if (existing != null) return existing;
        CellLayout page = new CellLayout(getContext());
        page.setGridSize(Launcher.gridColumns, Launcher.gridRows);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        page.setPadding(pad, pad, pad, pad);
        page.setOnLongClickListener(mLauncher);
        page.setSoundEffectsEnabled(false);
        insertIndex = Math.max(0, Math.min(insertIndex, getChildCount()));
        workspaceScreens.put(screenId, page);
        screenOrder.add(insertIndex, screenId);
        addView(page, insertIndex, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return page;
    }

    /** Removes every page; the pages are made again as items are bound. */
    public void removeAllWorkspaceScreens() {
        removeAllViews();
        workspaceScreens.clear();
        screenOrder.clear();
        currentPage = 0;
        nextPage = INVALID_PAGE;
        scrollTo(0, 0);
    }

    public CellLayout getScreenWithId(long screenId) {
        return workspaceScreens.get(screenId);
    }

    public long getIdForScreen(CellLayout layout) {
        for (java.util.Map.Entry<Long, CellLayout> entry : workspaceScreens.entrySet()) {
            if (entry.getValue() == layout) return entry.getKey();
        }
        return -1L;
    }

    public long getScreenIdForPageIndex(int index) {
        return index >= 0 && index < screenOrder.size() ? screenOrder.get(index) : -1L;
    }

    public int getPageIndexForScreenId(long screenId) {
        return indexOfChild(workspaceScreens.get(screenId));
    }

    public ArrayList<Long> getScreenOrder() {
        return screenOrder;
    }

    public static HashMap<Long, CellLayout> getWorkspaceScreens(Workspace workspace) {
        return workspace.workspaceScreens;
    }

    public static ArrayList<Long> getScreenOrder(Workspace workspace) {
        return workspace.screenOrder;
    }

    public static void onScreensRemoved(Workspace workspace) {
        workspace.setCurrentPage(Math.min(workspace.currentPage, workspace.getChildCount() - 1));
        if (workspace.pageIndicator != null) workspace.setPageIndicator(workspace.pageIndicator);
    }

    public boolean hasExtraEmptyScreen() {
        return workspaceScreens.containsKey(EXTRA_EMPTY_SCREEN_ID) && getChildCount() > 1;
    }

    public void addExtraEmptyScreenOnDrag() {
        if (!workspaceScreens.containsKey(EXTRA_EMPTY_SCREEN_ID)) {
            insertNewWorkspaceScreen(EXTRA_EMPTY_SCREEN_ID);
        }
    }

    /** The extra empty page an item was dropped on becomes a page of its own, with a new screen id, which it returns. */
    public long commitExtraEmptyScreen() {
        long id = 0;
        for (Long screenId : screenOrder) id = Math.max(id, screenId + 1);
        screenOrder.set(screenOrder.indexOf(EXTRA_EMPTY_SCREEN_ID), id);
        workspaceScreens.put(id, workspaceScreens.remove(EXTRA_EMPTY_SCREEN_ID));
        return id;
    }

    /** Removes the pages that hold no item, but never the first page (as Launcher3 keeps its first screen). */
    public void stripEmptyScreens() {
        ArrayList<Long> removed = new ArrayList<>();
        for (Long id : screenOrder) {
            CellLayout page = workspaceScreens.get(id);
            if (id.equals(screenOrder.get(0))) continue;
            if (page != null && page.getShortcutsAndWidgets().getChildCount() == 0) removed.add(id);
        }
        if (removed.size() == screenOrder.size() && !removed.isEmpty()) removed.remove(0);
        for (Long id : removed) {
            CellLayout page = workspaceScreens.remove(id);
            screenOrder.remove(id);
            removeView(page);
        }
        if (!removed.isEmpty()) onScreensRemoved(this);
    }

    public static CellLayout getHotseatLayout(Workspace workspace) {
        return workspace.hotseatLayout;
    }

    public static void setHotseatUpdatesEnabled(Workspace workspace, boolean enabled) {
        workspace.hotseatUpdatesEnabled = enabled;
    }

    // ---- items ----

    /**
     * Puts an item view in the cell (x, y) of a screen (container -100) or of the dock (container
     * -101, x being its place). The page is made when the screen is new. Returns false when the
     * cell does not exist.
     */
    public boolean addInScreen(View child, long container, long screenId, int x, int y, int spanX, int spanY) {
        return addInScreen(child, container, screenId, x, y, spanX, spanY, false);
    }

    /**
     * Puts a new shortcut at (cellX, cellY) of a page or the dock and stores it. insertAtFirst is
     * handed to addInScreen; the intersect cell is where a drop landed and is not used here.
     */
    public void addApplicationShortcut(com.gardera.launcher.model.data.ItemInfo info, CellLayout target, long container,
            long screenId, int cellX, int cellY, boolean insertAtFirst, int intersectX, int intersectY) {
        if (mLauncher == null) return;
        View view = mLauncher.createShortcut(info);
        LauncherModel.addOrMoveItemInDatabase(mLauncher, info, container, screenId, cellX, cellY);
        addInScreen(view, container, screenId, cellX, cellY, 1, 1, insertAtFirst);
    }

    public boolean addInScreen(View child, long container, long screenId, int x, int y, int spanX, int spanY, boolean insert) {
        CellLayout layout;
        if (container == CONTAINER_HOTSEAT) {
            layout = hotseatLayout;
            if (layout == null) return false;
            if (layout.getCountY() == 1) {
                y = 0;
            }
        } else {
            layout = getScreenWithId(screenId);
            if (layout == null) layout = insertNewWorkspaceScreen(screenId);
        }
        CellLayout.LayoutParams lp;
        ViewGroup.LayoutParams generic = child.getLayoutParams();
        if (generic instanceof CellLayout.LayoutParams) {
            lp = (CellLayout.LayoutParams) generic;
            lp.cellX = x;
            lp.cellY = y;
            lp.cellHSpan = spanX;
            lp.cellVSpan = spanY;
        } else {
            lp = new CellLayout.LayoutParams(x, y, spanX, spanY);
        }
        Object tag = child.getTag();
        int childId = tag instanceof com.gardera.launcher.model.data.ItemInfo
                ? (int) ((com.gardera.launcher.model.data.ItemInfo) tag).id : View.generateViewId();
        if (!layout.addViewToCellLayout(child, insert ? 0 : -1, childId, lp, true)) return false;
        child.setHapticFeedbackEnabled(false);
        if (mLauncher != null) child.setOnLongClickListener(mLauncher);
        return true;
    }

    public boolean addInScreenFromBind(View child, long container, long screenId, int x, int y, int spanX, int spanY) {
        return addInScreen(child, container, screenId, x, y, spanX, spanY, false);
    }

    public CellLayout getParentCellLayoutForView(View v) {
        ArrayList<CellLayout> layouts = getWorkspaceAndHotseatCellLayouts();
        for (CellLayout layout : layouts) {
            if (layout.getShortcutsAndWidgets().indexOfChild(v) > -1) return layout;
        }
        return null;
    }

    public ArrayList<CellLayout> getWorkspaceAndHotseatCellLayouts() {
        ArrayList<CellLayout> layouts = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof CellLayout) layouts.add((CellLayout) getChildAt(i));
        }
        if (hotseatLayout != null) layouts.add(hotseatLayout);
        return layouts;
    }

    /** Every item view on the pages and in the dock. */
    public ArrayList<View> getAllItemViews() {
        ArrayList<View> views = new ArrayList<>();
        for (CellLayout layout : getWorkspaceAndHotseatCellLayouts()) {
            ShortcutsAndWidgetsContainer container = layout.getShortcutsAndWidgets();
            for (int i = 0; i < container.getChildCount(); i++) views.add(container.getChildAt(i));
        }
        return views;
    }

    /** The item views on pages and dock that start this intent's activity (the icon editor renames and re-icons them). */
    public java.util.List<View> getViewForIntent(android.content.Intent intent) {
        ArrayList<View> views = new ArrayList<>();
        if (intent == null) return views;
        for (View view : getAllItemViews()) {
            if (!(view.getTag() instanceof com.gardera.launcher.model.data.ItemInfo)) continue;
            android.content.Intent itemIntent = ((com.gardera.launcher.model.data.ItemInfo) view.getTag()).getIntent();
            if (itemIntent == null) continue;
            if (intent.getComponent() != null ? intent.getComponent().equals(itemIntent.getComponent())
                    : intent.filterEquals(itemIntent)) views.add(view);
        }
        return views;
    }

    /** Removes the views whose tag the filter accepts, from pages and dock. */
    public void removeItemsByFilter(java.util.function.Predicate<Object> filter) {
        for (CellLayout layout : getWorkspaceAndHotseatCellLayouts()) {
            ShortcutsAndWidgetsContainer container = layout.getShortcutsAndWidgets();
            for (int i = container.getChildCount() - 1; i >= 0; i--) {
                View child = container.getChildAt(i);
                if (filter.test(child.getTag())) layout.removeView(child);
            }
        }
    }

    public CellLayout getCurrentDropLayout() {
        return (CellLayout) getPageAt(getNextPage());
    }

    public static CellLayout getDragTargetLayout(Workspace workspace) {
        return workspace.dragTargetLayout != null ? workspace.dragTargetLayout : workspace.getCurrentDropLayout();
    }

    public static float[] getDragViewVisualCenter(Workspace workspace) {
        return workspace.dragViewVisualCenter;
    }

    public static int[] findNearestArea(Workspace workspace, int pixelX, int pixelY, int spanX, int spanY,
                                        CellLayout layout, int[] recycle) {
        return layout.findNearestArea(pixelX, pixelY, spanX, spanY, recycle);
    }

    public void setDragMode(int mode) {
        if (mode != dragMode) {
            dragMode = mode;
            invalidate();
        }
    }

    // ---- state ----

    public boolean isInOverviewMode() {
        return state == STATE_OVERVIEW;
    }

    public void exitOverviewMode(boolean animated) {
        if (state == STATE_OVERVIEW) {
            state = STATE_NORMAL;
            mState = unnamed.WorkspaceState.NORMAL;
            setScaleX(1f);
            setScaleY(1f);
            for (CellLayout layout : getWorkspaceAndHotseatCellLayouts()) layout.setBackgroundAlpha(0f);
            if (mLauncher != null && mLauncher.overviewPanel != null) mLauncher.overviewPanel.setVisibility(View.GONE);
        }
    }

    public void enterOverviewMode() {
        enterOverviewMode(true);
    }

    public void enterOverviewMode(boolean animated) {
        state = STATE_OVERVIEW;
        mState = unnamed.WorkspaceState.OVERVIEW;
        setScaleX(0.7f);
        setScaleY(0.7f);
        for (int i = 0; i < getChildCount(); i++) ((CellLayout) getChildAt(i)).setBackgroundAlpha(1f);
        if (mLauncher != null && mLauncher.overviewPanel != null) mLauncher.overviewPanel.setVisibility(View.VISIBLE);
    }

    public boolean isSwitchingState() {
        return isSwitchingState;
    }

    /** Changes the workspace state (0 normal, 1 spring loaded, 2 small, 3 overview). */
    public void setState(int newState, int animate) {
        if (newState == STATE_OVERVIEW) {
            enterOverviewMode(animate != 0);
        } else {
            if (state == STATE_OVERVIEW) exitOverviewMode(animate != 0);
            state = newState;
            mState = unnamed.WorkspaceState.values()[Math.max(0, Math.min(newState, 3))];
        }
    }

    public void resumeScrolling() {
        isSwitchingState = false;
        touchState = TOUCH_STATE_REST;
    }

    public void setOverviewConfig() {
        for (int i = 0; i < getChildCount(); i++) ((CellLayout) getChildAt(i)).setBackgroundAlpha(isInOverviewMode() ? 1f : 0f);
    }

    /** The page the home button returns to ("pref_default_home_screen_page"). */
    public int getDefaultPage() {
        unnamed.PrefsHelper prefs = unnamed.PrefsHelper.getInstance(getContext());
        int page = prefs.getInt(unnamed.PrefsHelper.getPrefsName(getContext()), "pref_default_home_screen_page", 0);
        return Math.max(0, Math.min(page, getPageCount() - 1));
    }

    /** Makes the current page the one the home button returns to. */
    public void setDefaultPage() {
        unnamed.PrefsHelper.getInstance(getContext()).putInt(getCurrentPage(),
                unnamed.PrefsHelper.getPrefsName(getContext()), "pref_default_home_screen_page");
    }

    public static void setDragOverX(Workspace workspace, int x) {
        workspace.dragOverX = x;
    }

    public static void setDragOverY(Workspace workspace, int y) {
        workspace.dragOverY = y;
    }

    public static com.gardera.launcher.DragControllerLib getDragController(Workspace workspace) {
        return workspace.mLauncher != null ? workspace.mLauncher.dragController : null;
    }

    public static unnamed.IconCache getIconCache(Workspace workspace) {
        return workspace.mLauncher != null && workspace.mLauncher.model != null ? workspace.mLauncher.model.iconCache : null;
    }

    /**
     * After an icon left the dock: the dock's icons close up to the left and the dock loses the
     * freed cell (it keeps one at least).
     */
    public void removeCellToHotseat() {
        CellLayout dock = hotseatLayout;
        if (dock == null) return;
        ShortcutsAndWidgetsContainer items = dock.getShortcutsAndWidgets();
        ArrayList<View> views = new ArrayList<>();
        for (int i = 0; i < items.getChildCount(); i++) views.add(items.getChildAt(i));
        views.sort((a, b) -> mVertical
                ? Integer.compare(((CellLayout.LayoutParams) a.getLayoutParams()).cellY,
                        ((CellLayout.LayoutParams) b.getLayoutParams()).cellY)
                : Integer.compare(((CellLayout.LayoutParams) a.getLayoutParams()).cellX,
                        ((CellLayout.LayoutParams) b.getLayoutParams()).cellX));
        int count = Math.max(1, views.size());
        boolean vertical = mVertical;
        dock.setGridSize(vertical ? 1 : count, vertical ? count : 1);
        for (int i = 0; i < views.size(); i++) {
            CellLayout.LayoutParams lp = (CellLayout.LayoutParams) views.get(i).getLayoutParams();
            lp.cellX = vertical ? 0 : i;
            lp.cellY = vertical ? i : 0;
        }
        dock.setGridSize(vertical ? 1 : count, vertical ? count : 1);
        dock.requestLayout();
    }

    /** Stores where each dock icon now sits (its cell is its place in the dock). */
    public void updateDockLocationsInDatabase(HotseatCellLayout dock) {
        ShortcutsAndWidgetsContainer items = dock.getShortcutsAndWidgets();
        for (int i = 0; i < items.getChildCount(); i++) {
            View v = items.getChildAt(i);
            if (!(v.getTag() instanceof com.gardera.launcher.model.data.ItemInfo)) continue;
            CellLayout.LayoutParams lp = (CellLayout.LayoutParams) v.getLayoutParams();
            int place = mVertical ? lp.cellY : lp.cellX;
            LauncherModel.moveItemInDatabase(getContext(), (com.gardera.launcher.model.data.ItemInfo) v.getTag(),
                    CONTAINER_HOTSEAT, place, lp.cellX, lp.cellY);
        }
    }

    public boolean isFinishedSwitchingState() {
        return !isSwitchingState;
    }

    public boolean isSmall() {
        return state == STATE_SMALL || state == STATE_OVERVIEW;
    }

    public void setIsShowSearchBar(boolean show) {
        showSearchBar = show;
        requestLayout();
    }

    /** A clock widget leaves the page: its seconds updates stop (it and any clock inside it). */
    public void removeTimeTickObserver(View view, long screenId) {
        if (view instanceof unnamed.WidgetCallbacks) ((unnamed.WidgetCallbacks) view).removeSecondUpdate();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) removeTimeTickObserver(group.getChildAt(i), screenId);
        }
    }

    /** The minute tick, handed to a clock widget. */
    public static void notifyWidgetCallbacks(unnamed.WidgetCallbacks callbacks) {
        callbacks.onTimeTick();
    }

    public void updateTimeTickView() {
        invalidate();
    }

    public void setFinalScrollForPageChange(int pageIndex) {
        View page = getPageAt(pageIndex);
        if (page != null) {
            savedScrollX = getScrollX();
            setScrollX(getScrollForPage(pageIndex));
        }
    }

    public void resetFinalScrollForPageChange(int pageIndex) {
        if (savedScrollX != -1) {
            setScrollX(savedScrollX);
            savedScrollX = -1;
        }
    }

    public static void applyDeferredUpdate(Workspace workspace) {
        ArrayList<Runnable> tasks = new ArrayList<>(workspace.deferredTasks);
        workspace.deferredTasks.clear();
        for (Runnable task : tasks) task.run();
    }

    public static void deferTask(Workspace workspace, Runnable task) {
        workspace.deferTask(task);
    }

    public void deferTask(Runnable task) {
        if (isPageMoving()) deferredTasks.add(task);
        else task.run();
    }

    @Override
    public void onPageEndMoving() {
        super.onPageEndMoving();
        applyDeferredUpdate(this);
    }

    /**
     * Two-finger gestures as TwoFingerGestureListener numbers them: 10 pinch in, 11 pinch out,
     * 12 rotate counter-clockwise, 13 rotate clockwise; the launcher runs the action set for each.
     */
    public void handleTwoFingersGesture(int gesture) {
        twoFingerGestureRan = true;
        if (mLauncher == null) return;
        if (gesture == 10 || gesture == 11) {
            if (mPinchGestureOn) mLauncher.onWorkspaceGesture(gesture == 10 ? "pref_guesture_pinch_in" : "pref_guesture_pinch_out");
        } else if (sTwoFingersRotateOn) {
            mLauncher.onWorkspaceGesture(gesture == 12 ? "pref_guesture_two_fingers_rotate_ccw" : "pref_guesture_two_fingers_rotate_cw");
        }
    }

    // ---- gestures: the home screen watches each touch for the gestures that have an action ----
    private TwoFingerGestureListener twoFingerListener;
    private unnamed.PinchGestureDetector pinchDetector;
    private unnamed.TouchGestureDetector rotateDetector;
    private android.view.GestureDetector doubleTapDetector;
    private final unnamed.SwipeGestureDetector swipeDetector = new unnamed.SwipeGestureDetector();
    private int gesturePointers;
    private boolean twoFingerGestureRan;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mLauncher != null && !isInOverviewMode() && !mIsDragOccuring) watchGestures(ev);
        return super.dispatchTouchEvent(ev);
    }

    private void watchGestures(MotionEvent ev) {
        if (twoFingerListener == null) {
            twoFingerListener = new TwoFingerGestureListener(this);
            pinchDetector = new unnamed.PinchGestureDetector(getContext(), twoFingerListener);
            rotateDetector = new unnamed.TouchGestureDetector(getContext(), twoFingerListener);
            doubleTapDetector = new android.view.GestureDetector(getContext(), new android.view.GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    if (mDoubleTapGestureOn && mLauncher != null) mLauncher.onWorkspaceGesture("pref_guesture_desktop_double_tap");
                    return true;
                }
            });
            swipeDetector.listener = this::onVerticalSwipe;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            gesturePointers = 1;
            twoFingerGestureRan = false;
        }
        gesturePointers = Math.max(gesturePointers, ev.getPointerCount());
        doubleTapDetector.onTouchEvent(ev);
        if (mPinchGestureOn) pinchDetector.onTouchEvent(ev);
        if (sTwoFingersRotateOn) rotateDetector.onTouchEvent(ev);
        swipeDetector.onTouchEvent(ev);
    }

    /** A swipe (SwipeGestureDetector: 3 up, 4 down) with one finger, or two, when the pages did not scroll. */
    private void onVerticalSwipe(int direction) {
        if ((direction != 3 && direction != 4) || mLauncher == null || isPageMoving()) return;
        if (gesturePointers >= 2) {
            if (sTwoFingersUpDownOn && !twoFingerGestureRan) {
                mLauncher.onWorkspaceGesture(direction == 3 ? "pref_guesture_two_fingers_up" : "pref_guesture_two_fingers_down");
            }
        } else if (mSwipeGestureOn) {
            mLauncher.onWorkspaceGesture(direction == 3 ? "pref_guesture_swipe_up" : "pref_guesture_swipe_down");
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (isInOverviewMode() && ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        super.requestChildFocus(child, focused);
        int page = indexOfChild(child);
        if (page != -1 && page != currentPage && !isInTouchMode()) snapToPage(page);
    }

    // ---- drag and drop: a long-pressed icon is picked up and put down on a free cell of the page ----

    /** The item view being dragged; it hides while the drag controller carries its item. */
    public View dragChild;

    /** Picks up the icon (its tag is its item) and hands the drag to the drag controller. */
    public boolean startDrag(View child) {
        return startDrag(child, null);
    }

    /** As startDrag(child), with the drag's options (a long-press menu's pre-drag condition). */
    public boolean startDrag(View child, com.gardera.launcher.DragOptions options) {
        if (!(child.getTag() instanceof com.gardera.launcher.model.data.ItemInfo)
                || mLauncher == null || mLauncher.dragController == null) return false;
        unnamed.DragObject d = new unnamed.DragObject();
        d.dragInfo = d.dragItem = d.item = (com.gardera.launcher.model.data.ItemInfo) child.getTag();
        d.dragSource = this;
        d.source = this;
        d.dragView = makeDragView(child);
        dragChild = child;
        child.setVisibility(View.INVISIBLE);
        mLauncher.dragController.startDrag(d, options);
        return true;
    }

    /** The drag's picture: the item view as it looks, shown over the drag layer where the view is, its centre under the finger. */
    private DragView makeDragView(View child) {
        android.graphics.Bitmap picture = android.graphics.Bitmap.createBitmap(Math.max(1, child.getWidth()),
                Math.max(1, child.getHeight()), android.graphics.Bitmap.Config.ARGB_8888);
        child.draw(new android.graphics.Canvas(picture));
        DragView view = new DragView(getContext(), picture, picture.getWidth() / 2, picture.getHeight() / 2);
        int[] centre = {picture.getWidth() / 2, picture.getHeight() / 2};
        mLauncher.dragLayer.getDescendantCoordRelativeToSelf(child, centre);
        view.show(mLauncher.dragLayer, centre[0], centre[1]);
        return view;
    }

    /**
     * Picks up an item view that another source holds (an open folder's app): the drag is that
     * source's, which takes its view out itself.
     */
    public boolean beginDragShared(View child, com.gardera.launcher.DragSourceLib source, com.gardera.launcher.DragOptions options) {
        if (!(child.getTag() instanceof com.gardera.launcher.model.data.ItemInfo)
                || mLauncher == null || mLauncher.dragController == null) return false;
        unnamed.DragObject d = new unnamed.DragObject();
        d.dragInfo = d.dragItem = d.item = (com.gardera.launcher.model.data.ItemInfo) child.getTag();
        d.dragSource = source;
        d.source = source;
        d.dragView = makeDragView(child);
        mLauncher.dragController.startDrag(d, options);
        return true;
    }

    @Override
    public boolean isDropEnabled() {
        return !isInOverviewMode();
    }

    /** The pages and, below them, the dock: the workspace takes the drops on both. */
    @Override
    public void getHitRectRelativeToDragLayer(android.graphics.Rect outRect) {
        if (mLauncher != null && mLauncher.dragLayer != null) {
            mLauncher.dragLayer.getDescendantRectRelativeToSelf(this, outRect);
            if (mLauncher.mHotseat != null && mLauncher.mHotseat.isShown()) {
                android.graphics.Rect dock = new android.graphics.Rect();
                mLauncher.dragLayer.getDescendantRectRelativeToSelf(mLauncher.mHotseat, dock);
                outRect.union(dock);
            }
        } else {
            getHitRect(outRect);
        }
    }

    /** The drag's point in the drag layer (its x, y are relative to the hit rectangle). */
    private int[] dragLayerPoint(com.gardera.launcher.DropTargetLib.DragObjectLib d) {
        android.graphics.Rect hit = new android.graphics.Rect();
        getHitRectRelativeToDragLayer(hit);
        return new int[]{d.x + hit.left, d.y + hit.top};
    }

    /** The dock when the point is over it, else the page shown (the one a turn goes to). */
    private CellLayout dropLayoutAt(int[] point) {
        if (hotseatLayout != null && mLauncher != null && mLauncher.dragLayer != null && hotseatLayout.isShown()) {
            android.graphics.Rect dock = new android.graphics.Rect();
            mLauncher.dragLayer.getDescendantRectRelativeToSelf(hotseatLayout, dock);
            if (dock.contains(point[0], point[1])) return hotseatLayout;
        }
        return getCurrentDropLayout();
    }

    /** Where the item goes for the drag layer point, as dropCell(layout, x, y, item) finds it; a page is taken where it rests once turned. */
    private int[] dropCell(int[] point, CellLayout layout, com.gardera.launcher.model.data.ItemInfo item) {
        android.graphics.Rect r = new android.graphics.Rect();
        if (layout == hotseatLayout || mLauncher == null || mLauncher.dragLayer == null) {
            if (mLauncher != null && mLauncher.dragLayer != null) mLauncher.dragLayer.getDescendantRectRelativeToSelf(layout, r);
            return dropCell(layout, point[0] - r.left, point[1] - r.top, item);
        }
        mLauncher.dragLayer.getDescendantRectRelativeToSelf(this, r);
        int page = indexOfChild(layout);
        int scrollX = verticalLayout ? getScrollX() : getScrollForPage(page);
        int scrollY = verticalLayout ? getScrollForPage(page) : getScrollY();
        return dropCell(layout, point[0] - r.left + scrollX - layout.getLeft(), point[1] - r.top + scrollY - layout.getTop(), item);
    }

    /**
     * The cell under the layout's point (x, y) when another item takes it (a folder's drop, else
     * none); otherwise the top-left cell of the free cells nearest the point where the item's whole
     * span fits, the dragged view's own counted free (-1s when there are none).
     */
    private int[] dropCell(CellLayout layout, int x, int y, com.gardera.launcher.model.data.ItemInfo item) {
        int[] cell = new int[2];
        layout.pointToCellExact(x, y, cell);
        View there = layout.getChildAt(cell[0], cell[1]);
        if (there != null && there != dragChild) return cell;
        boolean own = dragChild != null && getParentCellLayoutForView(dragChild) == layout;
        if (own) layout.markCellsAsUnoccupiedForView(dragChild);
        layout.findNearestArea(x, y, item.spanX, item.spanY, cell);
        if (own) layout.markCellsAsOccupiedForView(dragChild);
        return cell;
    }

    /** Takes the drop where the item's whole span has free cells near it (the cell under it free or its own), or on an app or a folder that takes it. */
    @Override
    public boolean acceptDrop(unnamed.DragObject d) {
        int[] point = dragLayerPoint(d);
        CellLayout layout = dropLayoutAt(point);
        if (layout == null || d.dragInfo == null) return false;
        int[] cell = dropCell(point, layout, d.dragInfo);
        if (cell[0] < 0) return false;
        View there = layout.getChildAt(cell[0], cell[1]);
        return there == null || there == dragChild || willCreateFolder(there, d.dragInfo)
                || there instanceof FolderIcon && ((FolderIcon) there).canAcceptDrop(d.dragInfo);
    }

    /** An app (of a page or the drawer) dropped on another app of a page makes a folder of the two. */
    private boolean willCreateFolder(View there, com.gardera.launcher.model.data.ItemInfo dragged) {
        return there != dragChild && there.getTag() instanceof com.gardera.launcher.model.data.WorkspaceItemInfo
                && (dragged instanceof com.gardera.launcher.model.data.WorkspaceItemInfo || dragged instanceof AppInfo)
                && (dragged.itemType == 0 || dragged.itemType == 1);
    }

    /** Puts a new folder in the target's cell, with the target and the dropped item inside, and stores them. */
    private void createUserFolder(CellLayout layout, View there, int[] cell, long container, long screenId, unnamed.DragObject d) {
        unnamed.FolderInfo2 folder = new unnamed.FolderInfo2();
        folder.title = getContext().getString(R.string.folder_name);
        layout.removeView(there);
        LauncherModel.addItemToDatabase(getContext(), folder, container, screenId, cell[0], cell[1]);
        Launcher.folderMap.put(folder.id, folder);
        com.gardera.launcher.model.data.ItemInfo dropped = d.dragInfo instanceof AppInfo ? new LauncherShortcutInfo((AppInfo) d.dragInfo) : d.dragInfo;
        com.gardera.launcher.model.data.ItemInfo[] items = {(com.gardera.launcher.model.data.ItemInfo) there.getTag(), dropped};
        for (com.gardera.launcher.model.data.ItemInfo item : items) {
            item.rank = folder.contents.size();
            folder.add((com.gardera.launcher.model.data.WorkspaceItemInfo) item);
            LauncherModel.addOrMoveItemInDatabase(getContext(), item, folder.id, 0, item.rank, 0);
        }
        if (dragChild != null) {
            CellLayout parent = getParentCellLayoutForView(dragChild);
            if (parent != null) parent.removeView(dragChild);
        }
        if (mLauncher != null) addInScreen(mLauncher.createShortcut(folder), container, screenId, cell[0], cell[1], 1, 1);
    }

    /** Moves the item to the free cells nearest the drop and stores its new place; an app from the drawer gets a new icon there. */
    @Override
    public void onDrop(unnamed.DragObject d, com.gardera.launcher.DragOptions options) {
        int[] point = dragLayerPoint(d);
        CellLayout layout = dropLayoutAt(point);
        int[] cell = dropCell(point, layout, d.dragInfo);
        // In the dock an item's screen is its place there.
        long container = layout == hotseatLayout ? CONTAINER_HOTSEAT : CONTAINER_DESKTOP;
        long screenId = layout == hotseatLayout ? cell[mVertical ? 1 : 0] : getIdForScreen(layout);
        if (screenId == EXTRA_EMPTY_SCREEN_ID) screenId = commitExtraEmptyScreen();
        View there = layout.getChildAt(cell[0], cell[1]);
        if (there != null && willCreateFolder(there, d.dragInfo)) {
            createUserFolder(layout, there, cell, container, screenId, d);
            return;
        }
        if (there instanceof FolderIcon && ((FolderIcon) there).canAcceptDrop(d.dragInfo)) {
            CellLayout parent = dragChild != null ? getParentCellLayoutForView(dragChild) : null;
            if (parent != null) parent.removeView(dragChild);
            ((FolderIcon) there).onDropItem(d);
            return;
        }
        if (d.dragInfo instanceof AppInfo) {
            addApplicationShortcut(new LauncherShortcutInfo((AppInfo) d.dragInfo), layout, container, screenId, cell[0], cell[1], false, cell[0], cell[1]);
            return;
        }
        // An item of another source (an open folder's app) gets its view here.
        View child = dragChild != null || mLauncher == null ? dragChild : mLauncher.createShortcut(d.dragInfo);
        if (child != null) {
            CellLayout parent = getParentCellLayoutForView(child);
            if (parent != null) parent.removeView(child);
            addInScreen(child, container, screenId, cell[0], cell[1], d.dragInfo.spanX, d.dragInfo.spanY);
        }
        LauncherModel.moveItemInDatabase(getContext(), d.dragInfo, container, screenId, cell[0], cell[1]);
    }

    @Override
    public void onDragEnter(unnamed.DragObject d) {
        dragTargetLayout = dropLayoutAt(dragLayerPoint(d));
        dragEdge = 0;
    }

    /** The side the drag last turned the pages to (-1, 1), 0 while it is away from the edges. */
    private int dragEdge;

    /** Over a page's side edge the drag turns the page that way, once each time it reaches the edge. */
    @Override
    public void onDragOver(com.gardera.launcher.DropTargetLib.DragObjectLib d) {
        int[] point = dragLayerPoint(d);
        dragTargetLayout = dropLayoutAt(point);
        int edge = 0;
        if (dragTargetLayout != hotseatLayout && mLauncher != null && mLauncher.dragLayer != null) {
            android.graphics.Rect r = new android.graphics.Rect();
            mLauncher.dragLayer.getDescendantRectRelativeToSelf(this, r);
            int zone = Math.round(40 * getResources().getDisplayMetrics().density);
            int along = verticalLayout ? point[1] : point[0];
            int start = verticalLayout ? r.top : r.left;
            int end = verticalLayout ? r.bottom : r.right;
            edge = along < start + zone ? -1 : along > end - zone ? 1 : 0;
        }
        if (edge != 0 && edge != dragEdge) {
            int page = getNextPage() + edge;
            if (page >= 0 && page < getPageCount()) {
                snapToPage(page);
                dragTargetLayout = getCurrentDropLayout();
            }
        }
        dragEdge = edge;
    }

    @Override
    public void onDragExit(com.gardera.launcher.DropTargetLib.DragObjectLib d) {
        dragTargetLayout = null;
        dragEdge = 0;
    }

    /** The drag ended (here or on another target): the icon shows again where it now is. */
    @Override
    public void onDropCompleted(View target, com.gardera.launcher.DropTargetLib.DragObjectLib d, boolean isFlingToDelete, boolean success) {
        if (dragChild != null) dragChild.setVisibility(View.VISIBLE);
        dragChild = null;
    }
}
