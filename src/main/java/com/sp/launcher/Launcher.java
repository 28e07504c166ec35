package com.sp.launcher;

import android.animation.AnimatorSet;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;

import com.gardera.launcher.AbstractFloatingView;
import com.gardera.launcher.DragControllerLib;
import com.gardera.launcher.DragOptions;
import com.gardera.launcher.LauncherLib;
import com.gardera.launcher.model.data.FolderInfo;
import com.gardera.launcher.model.data.ItemInfo;
import com.gardera.launcher.model.data.ItemInfoWithIcon;
import com.gardera.launcher.popup.ArrowPopupAnchorView;
import com.gardera.launcher.quickoption.QuickOptionPopup;
import com.sp.launcher.popup.PQuickOptionPopup;
import com.sp.slidingmenu.lib.SlidingMenu;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;

import unnamed.LauncherAppWidgetInfo;
import unnamed.LauncherCallbacks;
import unnamed.LauncherHolder;

/**
 * The home screen. It shows the workspace pages, the dock and the page indicator, places the
 * items the launcher model binds to it (bindItems and the other bind calls), and starts an app
 * when its icon is tapped.
 */
public class Launcher extends com.sp.slidingmenu.BaseActivity implements LauncherLib<Launcher>, LauncherCallbacks, LauncherHolder,
        LauncherModel.Callbacks, View.OnClickListener, View.OnLongClickListener,
        SharedPreferences.OnSharedPreferenceChangeListener {
    public static final String TAG = "Launcher";
    public static final long CONTAINER_DESKTOP = -100L;
    public static final long CONTAINER_HOTSEAT = -101L;
    public static final int ITEM_TYPE_APPLICATION = 0;
    public static final int ITEM_TYPE_SHORTCUT = 1;
    public static final int ITEM_TYPE_FOLDER = 2;

    // Grid of a workspace page and size of the dock.
    public static int gridColumns = 4;
    public static int gridRows = 5;
    public static int hotseatCount = 4;

    // Flags and shared drawables the other parts read and set.
    public static boolean teachingMode;
    public static boolean isTeachingMode;
    public static boolean teachingEnabled;
    public static boolean C2;
    public static boolean isGuestMode;
    public static boolean guestModeEnabled;
    public static boolean searchLaunched;
    public static boolean isSmallPhone;
    public static boolean isSmallScreen;
    public static boolean isPrimeUser;
    public static boolean sThemeChanged;
    public static boolean restoreTransforms;
    public static boolean iconShadowEnabled;
    public static boolean isClearAdDialogShowing;
    public static boolean accessibilityAnnounce;
    public static boolean hideFolderLabels;
    public static boolean openFolderOnSwipe;
    public static boolean slidingMenuLocked;
    public static boolean isActive;
    public static boolean touchBlocked;
    public static boolean isNewInstall;
    public static boolean loadAllPages = true;
    public static boolean smallIconMode;
    public static boolean hasCustomContentPage;
    /** The drawer shows the groups the drawer settings make (AppsDrawerGroupsActivity). */
    public static boolean drawerGroupsEnabled = true;
    public static int openAnimationType;
    public static int noticeCount;
    public static int dialogClickCount;
    public static long clickDelay = 100L;
    public static float durationScale = 1.0f;
    public static Point displaySize = new Point();
    public static BitmapDrawable roundMaskDrawable;
    public static BitmapDrawable defaultIconDrawable;
    public static BitmapDrawable sharedIconDrawable;
    public static BitmapDrawable wallpaperDrawable;
    public static BitmapDrawable sharedDrawable;
    public static BitmapDrawable appIcon;
    public static BitmapDrawable sharedBitmapDrawable;
    public static BitmapDrawable sDrawable;
    public static BitmapDrawable fallbackDrawable;
    public static BitmapDrawable backgroundDrawable;
    public static BitmapDrawable defaultWallpaperDrawable;
    public static BitmapDrawable sBitmapDrawable;
    public static BitmapDrawable bitmapDrawable;
    public static BitmapDrawable defaultDrawable;
    public static ComponentName phoneBadgeApp;
    public static ComponentName smsBadgeApp;
    public static ComponentName calendarBadgeApp;
    public static ComponentName mailBadgeApp;
    /** Folders by id, as the workspace binds them. */
    public static final HashMap<Long, FolderInfo> folderMap = new HashMap<>();
    public static final HashMap<Long, FolderInfo> folders = folderMap;
    /** Widgets bound while the launcher was not attached, by id. */
    public static final HashMap pendingWidgets = new HashMap();

    // Views.
    public FrameLayout launcherView;
    public DragLayer dragLayer;
    public Workspace workspace;
    public SmoothPagedView pagedView;
    public HotseatCellLayout hotseat;
    public Hotseat mHotseat;
    public PageIndicator pageIndicator;
    public View rootView;
    public ViewGroup rootLayer;
    public View searchBar;
    public View adLoadingView;
    public View overlayView;
    public View teachingOverlayView;
    public View folderIconPreview;
    public View tNineSearchView;
    public AppsCustomizeTabHost appsCustomizeTabHost;
    public AppsCustomizePagedView appsCustomizeContent;
    public AppsCustomizePagedView appsCustomizePagedView;
    public LayoutInflater inflater;
    public unnamed.DragController dragController;

    // State.
    public SharedPreferences prefs;
    /** The wallpaper's colour, which the OS 26 widgets and the search button tint themselves by. */
    public final unnamed.WallpaperColorViewModel wallpaperColorViewModel = new unnamed.WallpaperColorViewModel();
    /** The widget that asked for a permission last (OS 26 calendar); it reloads once it is granted. */
    public com.sp.customwidget.OSBasicWidget permissionRequestWidget;
    public Bundle savedState;
    public boolean initialized;
    public boolean uiReady;
    public boolean restoring;
    public boolean contentViewSet;
    public boolean isPaused = true;
    public boolean resumed;
    public boolean pendingModelReload;
    public boolean workspaceLoading = true;
    public boolean searchViewShown;
    public boolean searchBarShown;
    public boolean appsLoadingShown;
    public boolean scaleIconsEnabled;
    public boolean dragging;
    public boolean overviewFromMenu;
    public int overviewRequest;
    public int launcherState;
    public int pendingState;
    public float savedTranslationY = -1.0f;
    public SpannableStringBuilder typedText;
    public AnimatorSet currentAnimation;
    public AnimatorSet stateAnimator;
    public Runnable pendingBindTask;
    public Runnable pendingResumeTask;
    public Dialog activeDialog;
    public ActivityResultLauncher pickImageLauncher;
    public BroadcastReceiver closeDialogsReceiver;
    public ContentObserver contentObserver;
    public final int[] cellPosBuffer = new int[2];
    public final ArrayList<Integer> boundPages = new ArrayList<>();
    public final ArrayList<View> newAppViews = new ArrayList<>();
    public final ArrayList appsList = new ArrayList();
    public final ArrayList allApps = new ArrayList();
    public final ArrayList<Runnable> onResumeCallbacks = new ArrayList<>();
    public final Handler handler = new Handler(Looper.getMainLooper());

    // ---- life cycle ----

    /** The home screen is BaseActivity's content; its sliding menu is the sidebar. */
    public Launcher() {
        super(R.string.app_name);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The sidebar setting (Desktop > Side bar) decides whether BaseActivity puts the sidebar behind the home.
        sidebarEnabled = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("pref_desktop_enable_side_bar", true);
        super.onCreate(savedInstanceState);
        slidingHelper.slidingMenu = (View) super.slidingHelper.content;
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        inflater = getLayoutInflater();
        wallpaperColorViewModel.update(this);
        getWindowManager().getDefaultDisplay().getRealSize(displaySize);
        durationScale = android.provider.Settings.Global.getFloat(getContentResolver(),
                android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 1.0f);
        dragController = new unnamed.DragController();
        blurProvider = com.gardera.launcher.blur.BlurWallpaperProvider.getInstance(this);
        appWidgetHost = new com.gardera.launcher.LauncherAppWidgetHost(this);
        // The device profile first: the layout's views read it as they inflate (SearchDropTargetBar).
        initDeviceProfile(createDeviceProfile());
        launcherView = (FrameLayout) inflater.inflate(R.layout.launcher, null);
        setContentView(launcherView);
        contentViewSet = true;
        savedState = savedInstanceState;
        restoreState(savedInstanceState);
        setupViews();
        initialized = true;
        // As the first commit's start sequence (UiTaskRunnable 0): settings changed later reach the home at once.
        prefs.registerOnSharedPreferenceChangeListener(this);
        setupGestures();
        startModel();
        androidx.core.content.ContextCompat.registerReceiver(this, applyThemeReceiver,
                new android.content.IntentFilter("ACTION_APPLY_THEME"), androidx.core.content.ContextCompat.RECEIVER_NOT_EXPORTED);
        androidx.core.content.ContextCompat.registerReceiver(this, iconPackReceiver,
                new android.content.IntentFilter("com.iconpack.config.ACTION"), androidx.core.content.ContextCompat.RECEIVER_NOT_EXPORTED);
        pickedWidgetsReceiver = com.gardera.launcher.widget.PickedOwnWidgets.register(this);
        unreadCounts = com.gardera.launcher.notification.UnreadCounts.register(this);
        // The notification toolbar (LauncherService's command 100) shows as the home starts.
        startService(new Intent("com.sp.launcher.ACTION_NOTIFICATION_TOOLBAR", null, this, LauncherService.class).putExtra("extra_tools_notify_operation", 100));
        // The toolbar's "All apps" starting the home: the drawer opens, as in onNewIntent.
        if (getIntent().getBooleanExtra("EXTRA_IS_START_ALL_APPS", false)) showAppsView(false, true);
    }

    /** The missed-call, unread-SMS and notification counts the home's icons show. */
    public com.gardera.launcher.notification.UnreadCounts unreadCounts;

    /** The contact and photo-frame pickers' answers: the widget then goes on the page. */
    public BroadcastReceiver pickedWidgetsReceiver;

    /** The theme store's ACTION_APPLY_THEME: the theme it names is applied on the home (ThemeStateObserver 0). */
    public final BroadcastReceiver applyThemeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            com.welrovan.lib.theme.beans.ThemeDataBeans theme = new com.welrovan.lib.theme.beans.ThemeDataBeans();
            theme.mThemePackageName = intent.getStringExtra("EXTRA_THEME_PKG");
            theme.mThemeName = intent.getStringExtra("EXTRA_THEME_NAME");
            new unnamed.ThemeStateObserver(Launcher.this, 0).onChanged(theme);
        }
    };

    /** The icon-pack screen's com.iconpack.config.ACTION: the home's icons are made again with the stored pack when it comes back. */
    public final BroadcastReceiver iconPackReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            iconCache.flush();
            sThemeChanged = true;
        }
    };

    /** Registers with the launcher model and has it load and bind the items. */
    public void startModel() {
        model = unnamed.LauncherAppState.getInstance(this).setLauncher2(this);
        iconCache = model.iconCache;
        if (!restoring) {
            model.startLoader(loadAllPages ? -1 : workspace.getCurrentPage(), true);
        }
    }

    /** The process's launcher model: LauncherAppState's, which listens for package changes. */
    public static LauncherModel getModel(Context context) {
        return unnamed.LauncherAppState.getInstance(context).model;
    }

    public LauncherModel model;
    public unnamed.IconCache iconCache;
    /** The icon editor while its dialog is open (startEditIcon makes it, its buttons clear it). */
    public unnamed.IconEditDialog iconEditDialog;
    /** The dock's swipe-gesture dialog: made on first use, kept so AppChooserActivity can hand back the picked app. */
    public unnamed.DockGestureDialog mDockGestureDialog;
    /** The picture over the home while a theme is switched; its dialog's dismiss (DismissHandler 0) clears it. */
    public unnamed.ThemeSwitchState themeSwitchState;
    /** The blurred wallpaper the blur views and widgets draw behind them. */
    public com.gardera.launcher.blur.BlurWallpaperProvider blurProvider;
    /** The host of the launcher's app widgets: listens while the launcher is started. */
    public com.gardera.launcher.LauncherAppWidgetHost appWidgetHost;
    public SearchDropTargetBar searchDropTargetBar;
    /** The widgets each package offers, for the long-press menu; a change redraws the badges. */
    public com.gardera.launcher.popup.PopupDataProvider popupDataProvider =
            new com.gardera.launcher.popup.PopupDataProvider(key -> handler.post(this::refreshBadges));
    /** The window's system-bar controller (the first commit's start sequence sets it). */
    public androidx.core.view.WindowInsetsControllerCompat systemUiController;
    /** The app drawer's root view, once initAppsView has made it. */
    public View appsView;
    public boolean mPendingAction;
    /** The device profile the home's grid is laid out with (initDeviceProfile keeps it). */
    public unnamed.DeviceProfile deviceProfile;
    /** Busy while a folder animates; the animation's end (AnimatorCallbacks 12) clears it. */
    public final unnamed.FolderAnimator folderController = new unnamed.FolderAnimator();

    /**
     * The process's device profile for this display (made on first use, from the smallest and
     * largest sizes the display takes, its real size and this window's).
     */
    public unnamed.DeviceProfile createDeviceProfile() {
        return createDeviceProfile(this);
    }

    /** The profile for the context's display; the provider makes it so when a preload comes before the home has started. */
    public static unnamed.DeviceProfile createDeviceProfile(Context context) {
        android.view.Display display = ((android.view.WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point smallest = new Point();
        Point largest = new Point();
        Point real = new Point();
        display.getCurrentSizeRange(smallest, largest);
        display.getRealSize(real);
        android.util.DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return unnamed.LauncherAppState.getInstance(context).createDeviceProfile(context, Math.min(smallest.x, smallest.y),
                Math.min(largest.x, largest.y), real.x, real.y, dm.widthPixels, dm.heightPixels, false);
    }

    /** Keeps the profile and takes its grid: the pages' columns and rows and the dock's size. */
    public void initDeviceProfile(unnamed.DeviceProfile profile) {
        deviceProfile = profile;
        if (profile == null) return;
        if (profile.numColumns >= 1) gridColumns = (int) profile.numColumns;
        if (profile.numRows >= 1) gridRows = (int) profile.numRows;
        if (profile.hotseatCount >= 1) hotseatCount = (int) profile.hotseatCount;
    }

    /** Takes the profile (initDeviceProfile) and gives the pages and the dock already made its grid. */
    public void applyDeviceProfile(unnamed.DeviceProfile profile) {
        initDeviceProfile(profile);
        if (workspace != null) {
            for (int i = 0; i < workspace.getChildCount(); i++) {
                if (!(workspace.getChildAt(i) instanceof CellLayout)) continue;
                CellLayout page = (CellLayout) workspace.getChildAt(i);
                if (page != hotseat && (page.getCountX() != gridColumns || page.getCountY() != gridRows)) {
                    page.setGridSize(gridColumns, gridRows);
                }
            }
        }
        if (hotseat != null && hotseat.getCountX() != hotseatCount) hotseat.setGridSize(hotseatCount, 1);
    }

    /**
     * Places a widget on its page, in a view the widget host makes: a system widget (item type 4)
     * by its id, one of the launcher's own (type 5) by its widget class; a widget whose provider
     * is gone gets no view.
     */
    public void bindItem(unnamed.LauncherItem item) {
        if (item.itemType == 5 && com.gardera.launcher.widget.PickedOwnWidgets.bind(this, item)) return;
        if (item.itemType == 5 && item.providerName != null && appWidgetHost != null) {
            // The launcher's own widget: its view is made again from the widget class stored as its provider.
            for (com.gardera.launcher.widget.CustomAppWidget widget : com.gardera.launcher.widget.WidgetsFullSheet.customWidgets(this)) {
                com.gardera.launcher.LauncherAppWidgetProviderInfo info = com.gardera.launcher.LauncherAppWidgetProviderInfo.fromCustomWidget(this, widget);
                if (!item.providerName.equals(info.provider)) continue;
                android.appwidget.AppWidgetHostView view = appWidgetHost.createWidgetView(this, item.appWidgetId, info);
                if (view.getChildCount() > 0 && view.getChildAt(0) instanceof com.sp.customwidget.freestyle.FreeStyleWidgetView) {
                    // A free-style widget's shape and apps are stored under its item id.
                    ((com.sp.customwidget.freestyle.FreeStyleWidgetView) view.getChildAt(0)).setWidgetId((int) item.id);
                }
                if (view.getChildCount() > 0 && view.getChildAt(0) instanceof com.sp.customwidget.WidgetSetWrapView) {
                    // A widget set's chosen look ("widget_set_cfg_" + id) is stored under its item id too.
                    ((com.sp.customwidget.WidgetSetWrapView) view.getChildAt(0)).setAppWidget((int) item.id);
                }
                view.setTag(item);
                item.hostView = view;
                addItemView(view, item);
                return;
            }
        }
        if (item.itemType != 4 || item.appWidgetId == unnamed.LauncherAppWidgetInfo.NO_ID || appWidgetHost == null) return;
        android.appwidget.AppWidgetProviderInfo provider =
                android.appwidget.AppWidgetManager.getInstance(this).getAppWidgetInfo(item.appWidgetId);
        if (provider == null) return;
        android.appwidget.AppWidgetHostView view = appWidgetHost.createView(this, item.appWidgetId, provider);
        view.setTag(item);
        item.hostView = view;
        addItemView(view, item);
    }

    /** Finds the views of the launcher layout and wires them together. */
    public void setupViews() {
        dragLayer = (DragLayer) findViewById(R.id.drag_layer);
        workspace = (Workspace) dragLayer.findViewById(R.id.workspace);
        pagedView = workspace;
        hotseat = (HotseatCellLayout) findViewById(R.id.hotseat_layout);
        mHotseat = (Hotseat) findViewById(R.id.hotseat);
        mHotseat.setupSearchBar(this);
        pageIndicator = (PageIndicator) findViewById(R.id.page_indicator);
        rootView = launcherView;
        rootLayer = dragLayer;
        dragLayer.setup(this, dragController);
        dragController.addDropTarget(workspace);
        dragController.addDragListener(pageEditor);
        setupDropTargets();
        workspace.mLauncher = this;
        workspace.hotseatLayout = hotseat;
        hotseat.setGridSize(hotseatCount, 1);
        hotseat.mHotseatScreenId = 1000L;
        workspace.setOnLongClickListener(this);
        workspace.setHapticFeedbackEnabled(false);
        if (workspace.getChildCount() == 0) workspace.insertNewWorkspaceScreen(0L);
        workspace.setPageIndicator(pageIndicator);
        // The page overview's buttons: 0 widgets, 1 wallpapers, 2 themes, 3 settings.
        overviewPanel = (ViewGroup) findViewById(R.id.overview_panel);
        for (int i = 0; i < overviewPanel.getChildCount(); i++) {
            overviewPanel.getChildAt(i).setOnClickListener(new unnamed.LauncherClickListener(this, i));
        }
        uiReady = true;
    }

    /** The buttons shown under the pages in the overview. */
    public ViewGroup overviewPanel;

    public void restoreState(Bundle state) {
        if (state == null) return;
        int page = state.getInt("launcher.current_screen", -1);
        if (page > -1 && workspace != null) workspace.setCurrentPage(page);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (workspace != null) outState.putInt("launcher.current_screen", workspace.getNextPage());
    }

    @Override
    public void onStart() {
        super.onStart();
        appWidgetHost.startListening();
    }

    @Override
    protected void onStop() {
        super.onStop();
        appWidgetHost.stopListening();
    }

    @Override
    public void onResume() {
        super.onResume();
        isPaused = false;
        resumed = true;
        isActive = true;
        // The icon settings (GridCustomizationsProvider) flushed the icon cache: the home loads its icons again.
        if (sThemeChanged) {
            sThemeChanged = false;
            pendingModelReload = true;
        }
        if (pendingModelReload && model != null) {
            pendingModelReload = false;
            model.startLoader(-1, true);
        }
        ArrayList<Runnable> callbacks = new ArrayList<>(onResumeCallbacks);
        onResumeCallbacks.clear();
        for (Runnable r : callbacks) r.run();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPaused = true;
        resumed = false;
        isActive = false;
        if (dragController != null) dragController.cancelDrag();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(applyThemeReceiver);
        unregisterReceiver(iconPackReceiver);
        unregisterReceiver(pickedWidgetsReceiver);
        unreadCounts.unregister();
        // The model keeps binding to the launcher that replaced this one, if any.
        if (model != null && model.callbacks != null && model.callbacks.get() == this) {
            model.initialize(null);
        }
        if (dragController != null) dragController.cancelDrag();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        com.sp.customwidget.OSBasicWidget widget = permissionRequestWidget;
        permissionRequestWidget = null;
        if (widget != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            widget.updateData();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Home pressed while home shows (the system pauses it first, so its window's focus tells): back to the first page.
        if (Intent.ACTION_MAIN.equals(intent.getAction()) && workspace != null && hasWindowFocus()) {
            closeAllOverlays();
            workspace.snapToPage(workspace.getDefaultPage());
        }
        // The notification toolbar's "All apps" (LauncherService): the drawer opens over the home.
        if (intent.getBooleanExtra("EXTRA_IS_START_ALL_APPS", false)) showAppsView(false, true);
    }

    @Override
    public void onBackPressed() {
        // What is open over the home (a folder, the long-press menu, a resize frame, the widget list) closes first.
        ViewGroup content = findViewById(android.R.id.content);
        View top = content.getChildAt(content.getChildCount() - 1);
        if (top instanceof com.gardera.launcher.widget.WidgetsFullSheet) {
            ((com.gardera.launcher.widget.WidgetsFullSheet) top).close();
        } else if (AbstractFloatingView.getOpenView(this, AbstractFloatingView.TYPE_ALL) != null) {
            AbstractFloatingView.closeAllOpenViews(this);
        } else if (slidingHelper.slidingMenu instanceof SlidingMenu && ((SlidingMenu) slidingHelper.slidingMenu).isMenuShowing()) {
            // The sidebar open: Back closes it.
            ((SlidingMenu) slidingHelper.slidingMenu).showContent(true);
        } else if (isAllAppsVisible()) {
            showWorkspace(true);
        } else if (workspace != null && workspace.isInOverviewMode()) {
            workspace.exitOverviewMode(true);
        } else if (workspace != null && workspace.getNextPage() != workspace.getDefaultPage()) {
            workspace.snapToPage(workspace.getDefaultPage());
        }
    }

    /** Runs the task now, or once the activity is attached and resumed. Returns true when deferred. */
    public boolean postIfAttached(Runnable task) {
        if (isPaused) {
            onResumeCallbacks.add(task);
            return true;
        }
        return false;
    }

    public void runDeferredAction() {
        if (pendingBindTask != null) {
            Runnable task = pendingBindTask;
            pendingBindTask = null;
            task.run();
        }
    }

    // ---- binding: the model calls these on the main thread ----

    /** Clears pages and dock before a full bind. */
    @Override
    public void startBinding() {
        workspaceLoading = true;
        boundPages.clear();
        workspace.removeAllWorkspaceScreens();
        workspace.insertNewWorkspaceScreen(0L);
        hotseat.removeAllViewsInLayout();
        folderMap.clear();
    }

    /** Makes a page for every screen id, in order. */
    public void bindScreens(ArrayList<Long> orderedScreenIds) {
        for (Long id : orderedScreenIds) {
            if (workspace.getScreenWithId(id) == null) workspace.insertNewWorkspaceScreen(id);
        }
        workspace.setPageIndicator(pageIndicator);
    }

    public void bindItems(ArrayList items) {
        bindItems(items, null, -1L);
    }

    @Override
    public void bindItems(ArrayList<ItemInfo> items, int start, int end) {
        bindItems(new ArrayList<>(items.subList(Math.max(0, start), Math.min(end, items.size()))));
    }

    @Override
    public void bindFolders(HashMap<Long, unnamed.FolderInfo2> boundFolders) {
        folderMap.putAll(boundFolders);
    }

    /**
     * Places items on the pages and in the dock. Apps and shortcuts get an icon; items of other
     * containers (inside folders) are left to their folder.
     */
    public void bindItems(ArrayList items, Object animate, long screenId) {
        if (items == null) return;
        for (Object o : items) {
            if (!(o instanceof ItemInfo)) continue;
            ItemInfo item = (ItemInfo) o;
            if (item.container != CONTAINER_DESKTOP && item.container != CONTAINER_HOTSEAT) continue;
            if (item.container == CONTAINER_DESKTOP && item.screenId < 0) continue;
            View view;
            switch (item.itemType) {
                case ITEM_TYPE_APPLICATION:
                case ITEM_TYPE_SHORTCUT:
                case 6:
                    view = createShortcut(item);
                    break;
                case ITEM_TYPE_FOLDER:
                    if (item instanceof FolderInfo) folderMap.put(item.id, (FolderInfo) item);
                    view = createShortcut(item);
                    break;
                case 4:
                case 5:
                    if (item instanceof unnamed.LauncherItem) bindItem((unnamed.LauncherItem) item);
                    continue;
                default:
                    continue;
            }
            addItemView(view, item);
        }
        workspace.requestLayout();
        if (pageIndicator != null) workspace.setPageIndicator(pageIndicator);
    }

    @Override
    public void finishBindingItems() {
        workspaceLoading = false;
        workspace.setDataIsReady();
        if (savedState == null) workspace.setCurrentPage(workspace.getDefaultPage());
        if (pendingBindTask != null) runDeferredAction();
    }

    /** Newly added apps: new screens first, then the items, then what was removed. */
    public void bindAppsAdded(ArrayList newScreens, ArrayList addNotAnimated, ArrayList addAnimated, ArrayList removed) {
        if (newScreens != null) {
            for (Object id : newScreens) {
                if (id instanceof Long && workspace.getScreenWithId((Long) id) == null) {
                    workspace.insertNewWorkspaceScreen((Long) id);
                }
            }
        }
        bindItems(addNotAnimated);
        bindItems(addAnimated);
        if (removed != null && !removed.isEmpty()) bindItemsRemoved(removed);
    }

    public void bindWorkspaceChanges(ArrayList added, ArrayList removed, ArrayList updated, ArrayList newScreens) {
        bindAppsAdded(newScreens, added, null, removed);
        bindItemsUpdated(updated);
    }

    /** Items whose title, icon or intent changed: their views are made again in place. */
    public void bindItemsUpdated(ArrayList items) {
        if (items == null || items.isEmpty()) return;
        HashMap<Long, ItemInfo> byId = new HashMap<>();
        for (Object o : items) if (o instanceof ItemInfo) byId.put(((ItemInfo) o).id, (ItemInfo) o);
        for (View v : workspace.getAllItemViews()) {
            Object tag = v.getTag();
            if (tag instanceof ItemInfo && byId.containsKey(((ItemInfo) tag).id)) {
                applyItemToView(v, byId.get(((ItemInfo) tag).id));
            }
        }
    }

    public void bindUpdatedItems(ArrayList items) {
        bindItemsUpdated(items);
    }

    public void updateItems(ArrayList items) {
        bindItemsUpdated(items);
    }

    public void refreshItems(ArrayList items) {
        bindItemsUpdated(items);
    }

    /** Drops the views of the removed items (by id). */
    public void bindItemsRemoved(Collection removed) {
        final HashSet<Long> ids = new HashSet<>();
        for (Object o : removed) if (o instanceof ItemInfo) ids.add(((ItemInfo) o).id);
        workspace.removeItemsByFilter(tag -> tag instanceof ItemInfo && ids.contains(((ItemInfo) tag).id));
    }

    /** The long-press menu's "remove": the item leaves the provider and its view leaves its page. */
    public void removeFromHome(ItemInfo item, View optionView) {
        LauncherModel.deleteItemFromDatabase(this, item);
        bindItemsRemoved(java.util.Collections.singletonList(item));
    }

    /** Drops the icons of every item of the packages (uninstalled apps). */
    public void bindPackagesRemoved(final Collection<String> packageNames) {
        workspace.removeItemsByFilter(tag -> tag instanceof ItemInfo
                && packageNames.contains(((ItemInfo) tag).getTargetPackage()));
    }

    /** Every launchable app (the drawer's); a new home's layout is the provider's default one. */
    @Override
    public void bindAllApplications(ArrayList<unnamed.AppInfo> apps) {
        allApps.clear();
        if (apps != null) allApps.addAll(apps);
        appsList.clear();
        appsList.addAll(allApps);
        if (isAllAppsVisible()) appsCustomizeContent.setApps(allApps);
    }

    /** Apps just installed get an icon when "pref_auto_add_new_install" is on (the default). */
    @Override
    public void bindAppsAdded(ArrayList<unnamed.AppInfo> apps) {
        for (unnamed.AppInfo app : apps) if (!allApps.contains(app)) allApps.add(app);
        if (prefs == null || prefs.getBoolean("pref_auto_add_new_install", true)) addAppsToHome(apps);
    }

    @Override
    public void bindAppsUpdated(ArrayList<unnamed.AppInfo> apps) {
        HashMap<ComponentName, unnamed.AppInfo> byComponent = new HashMap<>();
        for (unnamed.AppInfo app : apps) byComponent.put(app.componentName, app);
        for (View v : workspace.getAllItemViews()) {
            Object tag = v.getTag();
            if (tag instanceof ItemInfo && byComponent.containsKey(((ItemInfo) tag).getTargetComponent())) {
                ItemInfo item = (ItemInfo) tag;
                unnamed.AppInfo app = byComponent.get(item.getTargetComponent());
                if (item instanceof ItemInfoWithIcon && app.bitmapInfo != null) {
                    ((ItemInfoWithIcon) item).bitmapInfo = app.bitmapInfo;
                }
                if (app.title != null) item.title = app.title;
                applyItemToView(v, item);
            }
        }
    }

    @Override
    public void bindComponentsRemoved(ArrayList<String> packageNames, ArrayList<unnamed.AppInfo> apps) {
        if (packageNames != null && !packageNames.isEmpty()) bindPackagesRemoved(packageNames);
        if (apps != null) {
            allApps.removeAll(apps);
            appsList.removeAll(apps);
            HashSet<ComponentName> gone = new HashSet<>();
            for (unnamed.AppInfo app : apps) gone.add(app.componentName);
            workspace.removeItemsByFilter(tag -> tag instanceof ItemInfo
                    && gone.contains(((ItemInfo) tag).getTargetComponent()));
        }
    }

    /** Places an icon for each app not yet on the pages or in the dock, and stores it. */
    public void addAppsToHome(Collection<? extends com.gardera.launcher.model.data.AppInfo> apps) {
        if (apps == null || apps.isEmpty() || workspaceLoading) return;
        HashSet<ComponentName> shown = new HashSet<>();
        for (View v : workspace.getAllItemViews()) {
            if (v.getTag() instanceof ItemInfo) shown.add(((ItemInfo) v.getTag()).getTargetComponent());
        }
        // Apps the model already holds on the pages count too (a rebind may not have shown them yet).
        synchronized (LauncherModel.LOCK) {
            for (ItemInfo item : LauncherModel.sAllItems) shown.add(item.getTargetComponent());
        }
        for (com.gardera.launcher.model.data.AppInfo app : apps) {
            if (app.componentName == null || shown.contains(app.componentName)) continue;
            // The home's app items are LauncherShortcutInfos, as the model reads them back (folders sort them so).
            com.gardera.launcher.model.data.WorkspaceItemInfo item = new unnamed.LauncherShortcutInfo(app.makeWorkspaceItem());
            if (!findSpaceForItem(item)) {
                showFullMessage(true);
                return;
            }
            LauncherModel.addItemToDatabase(this, item, item.container, item.screenId, item.cellX, item.cellY);
            addItemView(createShortcut(item), item);
            shown.add(app.componentName);
        }
        if (pageIndicator != null) workspace.setPageIndicator(pageIndicator);
    }

    /** Sets the item's container and cell to the first free cell: the dock, else a page (a new one when all are full). */
    public boolean findSpaceForItem(ItemInfo item) {
        if (hotseat != null && hotseat.findCellForSpan(cellPosBuffer, 1, 1)) {
            item.container = CONTAINER_HOTSEAT;
            item.screenId = cellPosBuffer[0];
            item.cellX = cellPosBuffer[0];
            item.cellY = 0;
            return true;
        }
        for (Long screenId : workspace.getScreenOrder()) {
            CellLayout page = workspace.getScreenWithId(screenId);
            if (page != null && page.findCellForSpan(cellPosBuffer, 1, 1)) {
                item.container = CONTAINER_DESKTOP;
                item.screenId = screenId;
                item.cellX = cellPosBuffer[0];
                item.cellY = cellPosBuffer[1];
                return true;
            }
        }
        long newScreen = 0;
        for (Long id : workspace.getScreenOrder()) newScreen = Math.max(newScreen, id + 1);
        workspace.insertNewWorkspaceScreen(newScreen);
        item.container = CONTAINER_DESKTOP;
        item.screenId = newScreen;
        item.cellX = 0;
        item.cellY = 0;
        return true;
    }

    /** Adds the view at the item's cell, on its page or in the dock. */
    public boolean addItemView(View view, ItemInfo item) {
        if (item.container == CONTAINER_HOTSEAT) {
            int x = (int) (item.screenId >= 1000L ? item.screenId % 10 : item.screenId);
            if (item.cellX >= 0 && item.screenId < 0) x = item.cellX;
            return workspace.addInScreen(view, CONTAINER_HOTSEAT, item.screenId, x, 0, 1, 1);
        }
        return workspace.addInScreen(view, item.container, item.screenId, item.cellX, item.cellY,
                Math.max(1, item.spanX), Math.max(1, item.spanY));
    }

    // ---- icons ----

    /** The icon view of an app, shortcut or folder: its icon over its title; a tap opens it. */
    public View createShortcut(ItemInfo info) {
        // A folder shows as its FolderIcon (its apps' preview), as the first commit's callers inflate it.
        if (info instanceof unnamed.FolderInfo2) {
            return FolderIcon.inflateWithCover(R.layout.folder_icon, this, null, (unnamed.FolderInfo2) info);
        }
        // An app or shortcut shows as the first commit's BubbleTextView, as its callers inflate it: it
        // takes the desktop's label settings (hidden, colour, size) as it is inflated.
        BubbleTextView view = (BubbleTextView) inflater.inflate(R.layout.application, null, false);
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
        applyItemToView(view, info);
        return view;
    }

    public void applyItemToView(View view, ItemInfo info) {
        // The home's app items: the icon at the desktop's (or dock's) icon size, and the title.
        if (view instanceof BubbleTextView && info instanceof unnamed.LauncherShortcutInfo) {
            ((BubbleTextView) view).applyFromShortcutInfo((unnamed.LauncherShortcutInfo) info);
            return;
        }
        view.setTag(info);
        if (!(view instanceof TextView)) return;
        TextView text = (TextView) view;
        text.setText(info.title);
        text.setContentDescription(info.contentDescription != null ? info.contentDescription : info.title);
        Drawable icon = getItemIcon(info);
        if (icon != null) {
            int size = getIconSize();
            icon.setBounds(0, 0, size, size);
            text.setCompoundDrawables(null, icon, null, null);
        }
    }

    /**
     * Icon size: 48dp, less when a page's cell (the screen less the dock and indicator, over the
     * rows) cannot hold the icon and a line of label.
     */
    public int getIconSize() {
        float density = getResources().getDisplayMetrics().density;
        int screenHeight = displaySize.y > 0 ? displaySize.y : getResources().getDisplayMetrics().heightPixels;
        int pagesHeight = workspace != null && workspace.getHeight() > 0 ? workspace.getHeight()
                : screenHeight - (int) (172 * density);
        int cellHeight = pagesHeight / Math.max(1, gridRows);
        int labelHeight = (int) (12 * getResources().getDisplayMetrics().scaledDensity * 1.4f + 20 * density);
        return (int) Math.max(24 * density, Math.min(48 * density, cellHeight - labelHeight));
    }

    /** The item's own icon bitmap, else the icon the package manager has for its activity. */
    public Drawable getItemIcon(ItemInfo info) {
        if (info instanceof ItemInfoWithIcon) {
            ItemInfoWithIcon withIcon = (ItemInfoWithIcon) info;
            if (withIcon.bitmapInfo != null && withIcon.bitmapInfo.bitmap != null
                    && withIcon.bitmapInfo.bitmap.getWidth() > 1) {
                return new BitmapDrawable(getResources(), withIcon.bitmapInfo.bitmap);
            }
        }
        PackageManager pm = getPackageManager();
        Intent intent = info.getIntent();
        try {
            if (intent != null && intent.getComponent() != null) return pm.getActivityIcon(intent.getComponent());
            if (intent != null) return pm.getActivityIcon(intent);
        } catch (PackageManager.NameNotFoundException e) {
            Log.w(TAG, "no icon for " + intent);
        }
        return pm.getDefaultActivityIcon();
    }

    // ---- clicks ----

    @Override
    public void onClick(View v) {
        if (v.getWindowToken() == null || workspace.isPageMoving() && workspace.touchState != 0) return;
        if (v instanceof BubbleTextView && unnamed.ItemSelection.lastInstance != null && unnamed.ItemSelection.lastInstance.active) {
            // Selection mode (the menu's "select"): a tap picks or drops the icon (the item case of
            // LauncherClickListener); with two or more picked the bar's create-folder target shows.
            new unnamed.LauncherClickListener(this, -1).onClick(v);
            searchDropTargetBar.updateTargetVisibility(unnamed.ItemSelection.lastInstance.selectedViews.size(), true);
            return;
        }
        Object tag = v.getTag();
        if (v instanceof FolderIcon) {
            openFolder(v, true);
        } else if (tag instanceof ItemInfo) {
            ItemInfo info = (ItemInfo) tag;
            Intent intent = info.getIntent();
            if (intent != null) startIntent(v, intent, info);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (workspace.isInOverviewMode() || isWorkspaceLocked()) return false;
        if (v instanceof CellLayout || v == workspace) {
            // A long press on an empty part of a page shows the page overview.
            showOverviewPanel(true);
            return true;
        }
        // A long press on an icon of a page or the dock opens its menu and picks it up; the drag
        // starts once the finger moves far enough (the menu's pre-drag condition), and closes the menu.
        if (v.getTag() instanceof ItemInfo && workspace.getParentCellLayoutForView(v) != null) {
            QuickOptionPopup<Launcher> popup = showQuickOptions(v);
            DragOptions options = new DragOptions();
            options.preDragCondition = popup.getPreDragCondition();
            boolean started = workspace.startDrag(v, options);
            dragController.addDragListener(popup);
            return started;
        }
        return false;
    }

    /** Opens the long-press menu (the options QuickOptionPopup offers) of an item view over the drag layer. */
    public QuickOptionPopup<Launcher> showQuickOptions(View v) {
        AbstractFloatingView.closeAllOpenViews(this);
        PQuickOptionPopup<Launcher> popup = new PQuickOptionPopup<>(this, null);
        popup.setLayoutParams(new DragLayer.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        popup.populate(v instanceof ArrowPopupAnchorView ? (ArrowPopupAnchorView) v : new IconAnchor(v), 0, null, null);
        return popup;
    }

    /** A plain icon view (its icon over its label, its tag the item) as the long-press menu's anchor. */
    public static final class IconAnchor implements ArrowPopupAnchorView {
        public final View view;

        public IconAnchor(View view) {
            this.view = view;
        }

        @Override public View getView() { return view; }

        @Override
        public Drawable getIcon() {
            return view instanceof TextView ? ((TextView) view).getCompoundDrawables()[1] : null;
        }

        @Override
        public String getTitle() {
            Object tag = view.getTag();
            return tag instanceof ItemInfo && ((ItemInfo) tag).title != null ? ((ItemInfo) tag).title.toString() : null;
        }

        @Override public float getScaleToResize() { return 1f; }

        /** While the drag is held back the icon hides, leaving its label. */
        @Override
        public void setIconVisible(boolean visible) {
            Drawable icon = getIcon();
            if (icon != null) icon.setAlpha(visible ? 255 : 0);
            view.invalidate();
        }

        // A plain icon has no dot and does not bounce.
        @Override public void setForceHideDot(boolean forceHideDot) { }
        @Override public void stopBounce() { }
        @Override public boolean canShowView() { return true; }
        @Override public android.animation.ObjectAnimator createTextAlphaAnimator(boolean visible) { return null; }
        @Override public void setTextVisibility(boolean visible) { }
        @Override public boolean shouldTextBeVisible() { return true; }
    }

    /** Starts the item's activity as a new task. Returns whether it started. */
    public boolean startIntent(View v, Intent intent, Object tag) {
        if (isAppDrawerIntent(intent)) {
            showAppsView(true, true);
            return true;
        }
        if (intent.getData() != null && "kk_t9_search".equals(intent.getData().getHost())
                && getPackageName().equals(intent.getData().getScheme())) {
            // The tool box's "T9 search" shortcut: the keypad search over the launcher.
            closeTNineSearch();
            tNineSearchView = inflater.inflate(R.layout.tnine_search, dragLayer, false);
            dragLayer.addView(tNineSearchView);
            searchViewShown = true;
            return true;
        }
        if (intent.getData() != null && getPackageName().equals(intent.getData().getScheme())) {
            // ShortcutActivity's other kinds: each runs the action AppChooserAdapter numbers for its label.
            String host = String.valueOf(intent.getData().getHost());
            if ("kk_gestures".equals(host)) {
                com.sp.launcher.setting.pref.SettingsActivity.openSettingsFragment(this, "gueture");
                return true;
            }
            int action = shortcutAction(host);
            if (action != unnamed.ActionUtils.NONE) return unnamed.ActionUtils.runAction(0, this, action, null, null);
        }
        if (isLaunchBlocked(this, intent.getComponent())) return false;
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (v != null) intent.setSourceBounds(getViewBounds(v));
        try {
            // A deep shortcut (its "shortcut_id", as AddItemActivity pins one) starts only through LauncherApps.
            String shortcutId = intent.getStringExtra("shortcut_id");
            if (shortcutId != null) getSystemService(android.content.pm.LauncherApps.class).startShortcut(intent.getPackage(), shortcutId,
                    intent.getSourceBounds(), null, tag instanceof ItemInfo ? ((ItemInfo) tag).user.handle : android.os.Process.myUserHandle());
            else startActivity(intent);
            onActivityLaunched(this);
            // Each launch counts for the drawer's "most used" order.
            if (intent.getComponent() != null) unnamed.FavoriteStore.getInstance(this).scheduleSave(intent.getComponent());
            return true;
        } catch (ActivityNotFoundException | SecurityException e) {
            Toast.makeText(this, getString(R.string.activity_not_found, String.valueOf(tag instanceof ItemInfo ? ((ItemInfo) tag).title : intent)), Toast.LENGTH_SHORT).show();
            Log.e(TAG, "Unable to launch. tag=" + tag + " intent=" + intent, e);
            return false;
        }
    }

    /** The action (ActionUtils) of a ShortcutActivity kind, by its host; NONE for any other. */
    static int shortcutAction(String host) {
        switch (host) {
            case "kk_launcher_expand_otificationbar": return unnamed.ActionUtils.NOTIFICATIONS;
            case "kk_launcher_system_settings": return unnamed.ActionUtils.SYSTEM_SETTINGS;
            case "kk_launcher_default_page": return unnamed.ActionUtils.DEFAULT_PAGE;
            case "kk_launcher_edit_mode": return unnamed.ActionUtils.EDIT_MODE;
            case "kk_launcher_recent_apps": return unnamed.ActionUtils.RECENTS;
            case "kk_launcher_toggle_notificationbar": return unnamed.ActionUtils.TOGGLE_STATUS_BAR;
            case "kk_launcher_search": return unnamed.ActionUtils.SEARCH;
            case "kk_launcher_voice": return unnamed.ActionUtils.VOICE;
            default: return unnamed.ActionUtils.NONE;
        }
    }

    @Override
    public Rect getViewBounds(View v) {
        int[] pos = new int[2];
        v.getLocationOnScreen(pos);
        return new Rect(pos[0], pos[1], pos[0] + v.getWidth(), pos[1] + v.getHeight());
    }

    public static boolean isLaunchBlocked(Launcher launcher, ComponentName component) {
        return false;
    }

    public static void onActivityLaunched(Context context) {
        searchLaunched = false;
    }

    /** Drops the apps the user hid ("pref_hide_apps") from the list, in place. */
    public static void filterAppList(Context context, ArrayList apps) {
        ArrayList visible = LauncherModel.visibleApps(context, new ArrayList<unnamed.AppInfo>(apps));
        apps.retainAll(visible);
    }

    public static void prepareAppList(Context context, ArrayList apps) {
        filterAppList(context, apps);
    }

    public static boolean isAllAppsIntent(Intent intent) {
        return intent != null && intent.getComponent() == null && intent.getAction() == null
                && intent.getCategories() == null;
    }

    // ---- what the library's views and the dock ask of their launcher ----

    @Override
    public Workspace getWorkspace() {
        return workspace;
    }

    @Override
    public DragLayer getDragLayer() {
        return dragLayer;
    }

    @Override
    public DragControllerLib getDragController() {
        return dragController;
    }

    /** The system bars' insets of the window. */
    @Override
    public Rect getInsets() {
        Rect insets = new Rect();
        View decor = getWindow().getDecorView();
        android.view.WindowInsets windowInsets = decor.getRootWindowInsets();
        if (windowInsets != null) {
            insets.set(windowInsets.getSystemWindowInsetLeft(), windowInsets.getSystemWindowInsetTop(),
                    windowInsets.getSystemWindowInsetRight(), windowInsets.getSystemWindowInsetBottom());
        }
        return insets;
    }

    /** The drag layer's bounds: where popups may go. */
    @Override
    public Rect getBoundingBox() {
        return new Rect(0, 0, dragLayer.getWidth(), dragLayer.getHeight());
    }

    /** Shows the item's view again from its tag (after its data changed). */
    @Override
    public void updateView(View view) {
        if (view != null && view.getTag() instanceof ItemInfo) applyItemToView(view, (ItemInfo) view.getTag());
    }

    /** Reloads the items from the model. */
    @Override
    public void refresh() {
        if (model != null) model.startLoader(-1, true);
    }

    @Override
    public void bindAppWidgets(ArrayList appWidgets) {
        bindItems(appWidgets);
    }

    @Override
    public void onItemClicked(View v, ItemInfo info) {
        Intent intent = info.getIntent();
        if (intent != null) startIntent(v, intent, info);
    }

    @Override
    public boolean isBindingItems() {
        return workspaceLoading;
    }

    @Override
    public View.OnClickListener getItemOnClickListener() {
        return this;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_BIND_APPWIDGET && data != null) {
            // The user's answer to "allow the launcher to bind": the widget goes on the page, or its id is freed.
            int appWidgetId = data.getIntExtra(android.appwidget.AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
            com.gardera.launcher.widget.PendingAddWidgetInfo pending = pendingBindWidget;
            pendingBindWidget = null;
            if (resultCode == RESULT_OK && pending != null) {
                com.gardera.launcher.widget.WidgetsFullSheet.place(this, pending, appWidgetId);
            } else if (appWidgetId != -1) {
                appWidgetHost.deleteAppWidgetId(appWidgetId);
            }
        }
        if (requestCode == com.gardera.launcher.quickoption.Widget.REQUEST_PICK_APPWIDGET && data != null) {
            // The system picker's answer (it binds the picked widget): the widget goes on the page, or its id is freed.
            int appWidgetId = data.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
            AppWidgetProviderInfo picked = appWidgetId == -1 ? null : AppWidgetManager.getInstance(this).getAppWidgetInfo(appWidgetId);
            if (resultCode == RESULT_OK && picked != null) {
                com.gardera.launcher.widget.WidgetsFullSheet.place(this, new com.gardera.launcher.widget.PendingAddWidgetInfo(
                        com.gardera.launcher.LauncherAppWidgetProviderInfo.fromProviderInfo(this, picked)), appWidgetId);
            } else if (appWidgetId != -1) {
                appWidgetHost.deleteAppWidgetId(appWidgetId);
            }
        }
        if (requestCode == 1101 && resultCode == RESULT_OK) {
            // The pattern asked for by the hidden-apps gesture (ActionUtils 14) was drawn right.
            HideAppsShowActivity.launch(this, 1001);
        }
        if (requestCode == REQUEST_PICK_FOLDER_APPS) {
            unnamed.FolderInfo2 folder = folderPickingApps;
            folderPickingApps = null;
            if (resultCode == RESULT_OK && data != null && folder != null) {
                setFolderApps(folder, data.<ComponentName>getParcelableArrayListExtra("intent_key_apps"));
            }
        }
    }

    /** The system's "allow the launcher to bind this widget" request (ACTION_APPWIDGET_BIND). */
    public static final int REQUEST_BIND_APPWIDGET = 11;
    /** The widget picked in the widget list while the user is asked to allow its bind. */
    public com.gardera.launcher.widget.PendingAddWidgetInfo pendingBindWidget;

    // ---- folders ----

    /** ChoseAppsActivity's request for the apps of a folder (its Done answers with the ticked components). */
    public static final int REQUEST_PICK_FOLDER_APPS = 34;
    /** The folder whose apps the picker is choosing. */
    public unnamed.FolderInfo2 folderPickingApps;

    /** The open folder's "add apps": the app picker opens with the folder's apps ticked. */
    public void showAddAppsToFolder(unnamed.FolderInfo2 folder) {
        ArrayList<ComponentName> selected = new ArrayList<>();
        for (com.gardera.launcher.model.data.WorkspaceItemInfo item : folder.contents) {
            Intent intent = item.getIntent();
            if (intent != null && intent.getComponent() != null) selected.add(intent.getComponent());
        }
        folderPickingApps = folder;
        Intent pick = new Intent().setClassName(this, "com.sp.launcher.ChoseAppsActivity");
        pick.putParcelableArrayListExtra("bound_selected_apps", selected);
        pick.putExtra("bound_request_code", REQUEST_PICK_FOLDER_APPS);
        pick.putExtra("bound_activity_title", folder.title == null ? null : folder.title.toString());
        startActivityForResult(pick, REQUEST_PICK_FOLDER_APPS);
    }

    /**
     * The picker's answer, the ticked components: apps no longer ticked leave the folder and the
     * provider, newly ticked ones join it (the open folder places them through its listener).
     */
    public void setFolderApps(unnamed.FolderInfo2 folder, ArrayList<ComponentName> picked) {
        java.util.LinkedHashSet<ComponentName> wanted = new java.util.LinkedHashSet<>();
        if (picked != null) wanted.addAll(picked);
        for (com.gardera.launcher.model.data.WorkspaceItemInfo item : new ArrayList<>(folder.contents)) {
            Intent intent = item.getIntent();
            ComponentName cn = intent == null ? null : intent.getComponent();
            if (cn != null && !wanted.remove(cn)) {
                folder.remove(item, false);
                LauncherModel.deleteItemFromDatabase(this, item);
            }
        }
        for (ComponentName cn : wanted) {
            unnamed.LauncherShortcutInfo item = new unnamed.LauncherShortcutInfo(cn, iconCache);
            LauncherModel.addItemToDatabase(this, item, folder.id, 0, folder.contents.size(), 0);
            folder.add(item);
        }
    }

    /**
     * The drop target bar over the pages: its targets (make a folder, app info, edit, remove) take
     * drops and follow each drag. The home has no search bar of its own for the bar to swap with.
     */
    public void setupDropTargets() {
        searchDropTargetBar = (SearchDropTargetBar) dragLayer.findViewById(R.id.search_drop_target_bar);
        searchDropTargetBar.searchBarHidden = true;
        dragController.addDragListener(searchDropTargetBar);
        for (ButtonDropTarget target : new ButtonDropTarget[]{searchDropTargetBar.createFolderTarget,
                searchDropTargetBar.infoTarget, searchDropTargetBar.editTarget, searchDropTargetBar.deleteTarget}) {
            target.launcher = this;
            dragController.addDragListener(target);
            dragController.addDropTarget(target);
        }
    }

    // ---- edit mode: pages ----

    /**
     * While an item is dragged the pages end in an extra empty one (EmptyScreenDragRunnable); an
     * item dropped there makes it a new page. When the drag ends the extra page goes, and so do the
     * pages left empty (WorkspaceUpdateTask mode 2); the page order is stored.
     */
    public final DragControllerLib.DragListenerLib pageEditor = new DragControllerLib.DragListenerLib() {
        @Override
        public void onDragStart(com.gardera.launcher.DropTargetLib.DragObjectLib dragObject, com.gardera.launcher.DragOptions options) {
            setDragging(true);
            workspace.post(new EmptyScreenDragRunnable(workspace));
        }

        @Override
        public void onDragEnd() {
            setDragging(false);
            if (workspace.hasExtraEmptyScreen()) {
                new unnamed.WorkspaceUpdateTask(workspace, 2, workspace.getScreenWithId(Workspace.EXTRA_EMPTY_SCREEN_ID), true).run();
            } else {
                workspace.stripEmptyScreens();
            }
            LauncherModel.updateScreenOrder(Launcher.this, new ArrayList<>(workspace.getScreenOrder()));
        }
    };

    /** Closes an open folder: it fades out, then leaves the drag layer (its onCloseComplete). */
    public void closeFolder(final com.gardera.launcher.AbstractFloatingView folder) {
        if (folder == null || folder.getParent() == null) return;
        folder.mIsOpen = false;
        folder.animate().alpha(0f).scaleX(0.9f).scaleY(0.9f).setDuration(150L).withEndAction(() -> {
            folder.setAlpha(1f);
            folder.setScaleX(1f);
            folder.setScaleY(1f);
            folder.onCloseComplete();
        }).start();
    }

    /** A folder that was dissolved or deleted is forgotten. */
    public void removeFolder(unnamed.FolderInfo2 folder) {
        folderMap.remove(folder.id);
    }

    /** A new icon grows in: from nothing to full size and opacity, the index-th one later. */
    public static android.animation.Animator createAnimator(int index, View view) {
        android.animation.ObjectAnimator animator = android.animation.ObjectAnimator.ofPropertyValuesHolder(view,
                android.animation.PropertyValuesHolder.ofFloat(View.ALPHA, 1f),
                android.animation.PropertyValuesHolder.ofFloat(View.SCALE_X, 1f),
                android.animation.PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f));
        animator.setDuration(450L);
        animator.setStartDelay(index * 85L);
        animator.setInterpolator(new android.view.animation.OvershootInterpolator());
        return animator;
    }

    /** A result kept for later (DeferredTask mode 0), handled as the result it stands for. */
    public void handlePendingRequest(int requestCode, int resultCode, com.gardera.launcher.util.PendingRequestArgs args) {
        onActivityResult(requestCode, resultCode, args.intent);
    }

    // ---- workspace ----

    public Hotseat getHotseat() {
        return mHotseat;
    }

    public HotseatCellLayout getHotseatLayout() {
        return hotseat;
    }

    public View getContentLayout() {
        return launcherView;
    }

    public CellLayout getCellLayout(long container, long screenId) {
        return getCellLayoutById(container, screenId);
    }

    public boolean startActivitySafely(View v, Intent intent, Object tag) {
        return startIntent(v, intent, tag);
    }

    public boolean canDragOutOfFolder() {
        return !isWorkspaceLocked();
    }

    public void hideOverlay() {
        if (overlayView != null) overlayView.setVisibility(View.GONE);
    }

    public void updateOverlay(boolean show) {
        if (overlayView != null) overlayView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public CellLayout getCellLayoutById(long container, long screenId) {
        return container == CONTAINER_HOTSEAT ? hotseat : workspace.getScreenWithId(screenId);
    }

    public boolean isWorkspaceFull(CellLayout layout) {
        return layout == null || !layout.findCellForSpan(null, 1, 1);
    }

    public void showFullMessage(boolean full) {
        if (full) Toast.makeText(this, R.string.out_of_space, Toast.LENGTH_SHORT).show();
    }

    public boolean isWorkspaceLocked() {
        return workspaceLoading || prefs != null && prefs.getBoolean("pref_lock_desktop", false);
    }

    public boolean isAutoPlace() {
        return prefs != null && prefs.getBoolean("pref_auto_place", true);
    }

    public boolean isRtl() {
        return getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    public void showWorkspace(boolean animated) {
        closeAllOverlays();
        workspace.exitOverviewMode(animated);
        workspace.setVisibility(View.VISIBLE);
        hotseat.setVisibility(View.VISIBLE);
        launcherState = 0;
    }

    public void showOverviewPanel(boolean animated) {
        workspace.enterOverviewMode(animated);
        launcherState = 3;
    }

    /** The home screen's state as the idle task and the drawer's caret ask it. */
    public final unnamed.LauncherStateManager stateManager = new unnamed.LauncherStateManager(this);

    public unnamed.LauncherStateManager getStateTracker() {
        return stateManager;
    }

    /** Shows the state: the pages, the drawer, the overview, or the shrunk pages of a drag (spring loaded). */
    public void changeState(unnamed.LauncherState state, boolean animated) {
        switch (state) {
            case ALL_APPS:
                showAppsView(animated, false);
                break;
            case OVERVIEW:
                showOverviewPanel(animated);
                break;
            case SPRING_LOADED:
                hideAppsView();
                workspace.setState(Workspace.STATE_SPRING_LOADED, animated ? 1 : 0);
                launcherState = state.code;
                break;
            default:
                showWorkspace(animated);
                workspace.setState(Workspace.STATE_NORMAL, animated ? 1 : 0);
                break;
        }
    }

    public void closeAllOverlays() {
        hideAppsView();
        closeTNineSearch();
        searchViewShown = false;
    }

    // ---- settings the home screen follows ----

    /** Lays the item views out again with the icon settings; force does it even while items still load. */
    public void updateIconStyle(boolean force) {
        if (workspace == null || !force && workspaceLoading) return;
        for (View view : workspace.getAllItemViews()) {
            CellLayout page = workspace.getParentCellLayoutForView(view);
            if (view instanceof BubbleTextView && view.getTag() instanceof ItemInfo && page != null) {
                // A BubbleTextView reads the label settings as it is inflated: it is made again in its cell.
                int index = page.getShortcutsAndWidgets().indexOfChild(view);
                page.removeView(view);
                View icon = createShortcut((ItemInfo) view.getTag());
                icon.setHapticFeedbackEnabled(false);
                page.addViewToCellLayout(icon, index, view.getId(), (CellLayout.LayoutParams) view.getLayoutParams(), true);
            } else if (view.getTag() instanceof ItemInfo) applyItemToView(view, (ItemInfo) view.getTag());
        }
    }

    /** The dock's search bar takes the colour set for it ("pref_search_bar_color"). */
    public void updateSearchBarStyle() {
        if (searchBar == null || searchBar.getBackground() == null) return;
        int color = PreferenceManager.getDefaultSharedPreferences(this).getInt("pref_search_bar_color", 822083583);
        searchBar.getBackground().mutate().setTint(color);
    }

    /** Reads the wallpaper's colours, which the OS 26 widgets and the search button follow. */
    public void setupWallpaper() {
        wallpaperColorViewModel.update(this);
    }

    /** The local wallpaper copy (LocalWallpaperBlurView) has a new bitmap: colours and glass widgets follow it. */
    public void onLocalWallpaperChanged() {
        setupWallpaper();
        if (workspace != null) {
            for (View view : workspace.getAllItemViews()) view.invalidate();
        }
    }

    /** Which workspace gestures have an action ("pref_guesture_*", 0 is none): the workspace watches only those. */
    public void setupGestures() {
        Workspace.mSwipeGestureOn = gestureAction("pref_guesture_swipe_down", "1") != 0
                || gestureAction("pref_guesture_swipe_up", "8") != 0;
        Workspace.mPinchGestureOn = gestureAction("pref_guesture_pinch_in", "8") != 0
                || gestureAction("pref_guesture_pinch_out", "0") != 0;
        Workspace.mDoubleTapGestureOn = gestureAction("pref_guesture_desktop_double_tap", "0") != 0;
        Workspace.sTwoFingersUpDownOn = gestureAction("pref_guesture_two_fingers_up", "0") != 0
                || gestureAction("pref_guesture_two_fingers_down", "0") != 0;
        Workspace.sTwoFingersRotateOn = gestureAction("pref_guesture_two_fingers_rotate_ccw", "0") != 0
                || gestureAction("pref_guesture_two_fingers_rotate_cw", "0") != 0;
    }

    private int gestureAction(String key, String defaultValue) {
        return unnamed.CommonHelpers.getIntPref(this, key, defaultValue);
    }

    /**
     * The default phone, SMS, calendar and mail apps whose icons show a badge: each is set only
     * when the user picked its package in the badge settings ("pref_show_badge_app", "a.b;c.d;").
     */
    public void loadBadgeApps() {
        String picked = PreferenceManager.getDefaultSharedPreferences(this).getString("pref_show_badge_app", "");
        phoneBadgeApp = badgeApp(picked, new Intent(Intent.ACTION_DIAL));
        smsBadgeApp = badgeApp(picked, new Intent(Intent.ACTION_SENDTO, android.net.Uri.parse("smsto:")));
        calendarBadgeApp = badgeApp(picked, Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_CALENDAR));
        mailBadgeApp = badgeApp(picked, Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_EMAIL));
    }

    private ComponentName badgeApp(String picked, Intent intent) {
        android.content.pm.ResolveInfo info = getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (info == null || info.activityInfo == null || "android".equals(info.activityInfo.packageName)) return null;
        for (String pkg : picked.split(";")) {
            if (pkg.equals(info.activityInfo.packageName)) {
                return new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
            }
        }
        return null;
    }

    /** Redraws the item views, so their badges show the current counts (the apps' icons take them again). */
    public void refreshBadges() {
        if (workspace == null) return;
        for (View view : workspace.getAllItemViews()) {
            if (view instanceof BubbleTextView && view.getTag() instanceof unnamed.LauncherShortcutInfo) {
                ((BubbleTextView) view).applyFromShortcutInfo((unnamed.LauncherShortcutInfo) view.getTag());
            }
            view.invalidate();
        }
        if (appsCustomizeContent != null) appsCustomizeContent.invalidate();
    }

    /** Icon, search bar, badge and gesture settings changed while home runs take effect at once. */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (key == null) return;
        if (key.startsWith("pref_guesture_")) {
            setupGestures();
        } else if (key.equals("pref_show_badge_app")) {
            loadBadgeApps();
            refreshBadges();
        } else if (key.startsWith("pref_more_missed_call_count") || key.startsWith("pref_more_unread_sms_count")) {
            // A counter turned on or off, or its app picked (Settings > Notifications).
            unreadCounts.update();
        } else if (key.startsWith("pref_search_bar")) {
            updateSearchBarStyle();
        } else if (key.startsWith("pref_dock_background") || key.equals("pref_dock_navigation_bar_enable")) {
            mHotseat.updateBackground();
        } else if (key.startsWith("pref_desktop_grid_") || key.equals("pref_dock_icons")) {
            // The settings pages set the process's profile (ProfileListFragment.mProfile) before storing.
            applyDeviceProfile(deviceProfile);
        } else if (key.equals("pref_folder_style")) {
            // A folder takes the style as it is made (Folder.fromXml): the home binds its items again.
            if (isPaused) pendingModelReload = true;
            else if (model != null) model.startLoader(-1, true);
        } else if (key.contains("icon") || key.contains("label")) {
            updateIconStyle(false);
        }
    }

    /** The launcher's settings screen. */
    /** The drawer tab bar's action button (DrawerClickListener 1): the launcher's settings. */
    public void handleDrawerAction() {
        openSettings();
    }

    public void openSettings() {
        startIntent(null, new Intent().setClassName(this, "com.sp.launcher.setting.pref.SettingsActivity"), null);
    }

    @Override
    public com.gardera.launcher.popup.PopupDataProvider getPopupDataProvider() {
        return popupDataProvider;
    }

    // ---- app drawer ----

    /** The host of the drawer shortcut's intent, "<package>://kk_launcher_custompageview/": it opens the drawer. */
    public static final String APP_DRAWER_SHORTCUT = "kk_launcher_custompageview";

    public boolean isAppDrawerIntent(Intent intent) {
        android.net.Uri data = intent.getData();
        return data != null && getPackageName().equals(data.getScheme()) && APP_DRAWER_SHORTCUT.equals(data.getHost());
    }

    /** Opens the app drawer over the home screen: every app, in the sort setting's order. */
    public void showAppsView(boolean animated, boolean resetPage) {
        initAppsView();
        appsCustomizeContent.setApps(allApps);
        // The drawer groups are read again; their pages follow the apps.
        if (drawerGroupsEnabled) new unnamed.AppsLoaderTask(appsCustomizeContent, 1).run();
        if (resetPage) appsCustomizeContent.setCurrentPage(0);
        appsCustomizeTabHost.setVisibility(View.VISIBLE);
        appsCustomizeTabHost.bringToFront();
        launcherState = 2;
    }

    /** Makes the app drawer, hidden, over the pages (once): appsView is its root. */
    public void initAppsView() {
        if (appsCustomizeTabHost != null) return;
        appsCustomizeTabHost = new AppsCustomizeTabHost(this);
        appsCustomizeTabHost.setup(this);
        appsCustomizeContent = appsCustomizeTabHost.pagedView;
        appsCustomizePagedView = appsCustomizeContent;
        appsView = appsCustomizeTabHost;
        appsCustomizeTabHost.setVisibility(View.GONE);
        dragLayer.addView(appsCustomizeTabHost, new DragLayer.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** The teaching steps' names: open the drawer on its first page or where it was, and close it. */
    public void openDrawer(boolean animated, boolean resetPage) {
        showAppsView(animated, resetPage);
    }

    public void closeDrawer(boolean animated) {
        hideAppsView();
    }

    /**
     * Drops the apps that already sit in a folder of the home screen from a list of apps to pick
     * for a folder, in place (the folder's own apps are put back first by the caller).
     */
    public static void filterFolderApps(ArrayList apps) {
        HashSet<ComponentName> inFolders = new HashSet<>();
        synchronized (folderMap) {
            for (FolderInfo folder : folderMap.values()) {
                for (ItemInfo item : folder.contents) {
                    if (item.getTargetComponent() != null) inFolders.add(item.getTargetComponent());
                }
            }
        }
        for (int i = apps.size() - 1; i >= 0; i--) {
            Object app = apps.get(i);
            if (app instanceof ItemInfo && inFolders.contains(((ItemInfo) app).getTargetComponent())) apps.remove(i);
        }
    }

    /** Is an app shortcut for the same activity already on a page (the dock does not count)? */
    public boolean isAlreadyOnWorkspace(ItemInfo info) {
        android.content.ComponentName component = info.getTargetComponent();
        if (component == null) return false;
        synchronized (LauncherModel.allItems) {
            for (ItemInfo item : LauncherModel.allItems) {
                if (item != info && item.container == CONTAINER_DESKTOP
                        && component.equals(item.getTargetComponent())) return true;
            }
        }
        return false;
    }

    /** A vertical fling on the app drawer's pages: a downward one closes the drawer. */
    public void onVerticalFling(boolean down) {
        if (down && isAllAppsVisible()) hideAppsView();
    }

    /** The dock's name for showAppsView. */
    public void showAppDrawer(boolean animated, boolean resetPage) {
        showAppsView(animated, resetPage);
    }

    /** Opens a folder from its icon, as a tap on the icon does: its folder goes over the drag layer and takes drops. */
    public void openFolder(View folderIcon, boolean animate) {
        if (!(folderIcon instanceof FolderIcon)) return;
        Folder folder = ((FolderIcon) folderIcon).folder;
        folder.folderInfo.opened = true;
        if (folder.getParent() == null) {
            dragLayer.addView(folder);
            dragController.addDropTarget(folder);
        }
        folder.animateOpen();
    }

    /** The side menu (BaseActivity's SlidingMenu) under the name the home's own callers read. */
    public final SlidingMenuHolder slidingHelper = new SlidingMenuHolder();

    public static final class SlidingMenuHolder {
        public View slidingMenu;
    }

    // ---- what the long-press menu's options ask (com.gardera.launcher.quickoption) ----

    /** An option marked premium shows its badge until the user has upgraded. */
    public boolean showPrimeTips(Object option) {
        return !isPrimeUser;
    }

    /** Swipe gestures are set on the dock's items; Hotseat runs them. */
    public boolean supportWorkspaceGesture(ItemInfo item) {
        return item != null && item.container == CONTAINER_HOTSEAT;
    }

    /** A widget can be resized when its provider allows it; the launcher's own when its widget declares a resize mode. */
    public boolean canResize(ItemInfo item) {
        if (item instanceof LauncherAppWidgetInfo) {
            LauncherAppWidgetInfo widget = (LauncherAppWidgetInfo) item;
            // The launcher's own widgets (type 5, LauncherItems) have no system provider: their view holds their widget's info.
            AppWidgetProviderInfo provider = item.itemType == 5
                    ? (widget.hostView == null ? null : widget.hostView.getAppWidgetInfo())
                    : AppWidgetManager.getInstance(this).getAppWidgetInfo(widget.appWidgetId);
            return provider != null && provider.resizeMode != 0;
        }
        return false;
    }

    /** The long-press menu's "resize": the resize frame goes over the widget's view, if it may be resized. */
    public void resizeWidgetFromOption(View view, ItemInfo info) {
        if (view == null || !canResize(info)) return;
        CellLayout layout = workspace.getParentCellLayoutForView(view);
        if (layout == null) return;
        if (view instanceof com.gardera.launcher.LauncherAppWidgetHostView) {
            dragLayer.addResizeFrame((com.gardera.launcher.LauncherAppWidgetHostView) view, layout);
        } else {
            dragLayer.addCustomResizeFrame(view, layout);
        }
    }

    /** Does the folder already show that way: mode -1 collapsed, 0 open as 2x2, 1 open as 4x1. */
    public boolean isSameExpandFolder(ItemInfo item, int mode) {
        if (!(item instanceof unnamed.FolderInfo2)) return false;
        unnamed.FolderInfo2 folder = (unnamed.FolderInfo2) item;
        if (mode == -1) return !folder.expanded;
        return folder.expanded && folder.spanX == (mode == 0 ? 2 : 4) && folder.spanY == (mode == 0 ? 2 : 1);
    }

    public boolean expandFolder(ItemInfo item, int mode) {
        return setFolderSpan(item, mode == 0 ? 2 : 4, mode == 0 ? 2 : 1, true);
    }

    public boolean collapseFolder(ItemInfo item) {
        return setFolderSpan(item, 1, 1, false);
    }

    /**
     * Gives a folder of a page a new span at its cell, if the cells it would take are free, stores
     * it and lays the page out again. Returns false (and changes nothing) when there is no room.
     */
    public boolean setFolderSpan(ItemInfo item, int spanX, int spanY, boolean expanded) {
        if (!(item instanceof unnamed.FolderInfo2) || item.container == CONTAINER_HOTSEAT) return false;
        CellLayout layout = getCellLayoutById(item.container, item.screenId);
        View view = null;
        if (layout != null) {
            for (int i = 0; i < layout.shortcutsAndWidgets.getChildCount(); i++) {
                if (layout.shortcutsAndWidgets.getChildAt(i).getTag() == item) view = layout.shortcutsAndWidgets.getChildAt(i);
            }
        }
        if (layout != null && view != null) {
            layout.markCellsAsUnoccupiedForView(view);
            if (!layout.isRegionVacant(item.cellX, item.cellY, spanX, spanY)) {
                layout.markCellsAsOccupiedForView(view);
                return false;
            }
        }
        ((unnamed.FolderInfo2) item).expanded = expanded;
        item.spanX = spanX;
        item.spanY = spanY;
        if (view != null) {
            // The folder's icon is made again at its new span: an expanded one shows its apps (FolderIcon's expand layout).
            layout.removeView(view);
            ((unnamed.FolderInfo2) item).icons.remove(view);
            if (view instanceof FolderIcon) ((unnamed.FolderInfo2) item).listeners.remove(((FolderIcon) view).folder);
            addItemView(createShortcut(item), item);
        }
        LauncherModel.updateItemInDatabase(this, item);
        return true;
    }

    public boolean isAllAppsVisible() {
        return appsCustomizeTabHost != null && appsCustomizeTabHost.getVisibility() == View.VISIBLE;
    }

    /** Closes the app drawer, if it shows. */
    public void hideAppsView() {
        if (appsCustomizeTabHost != null) appsCustomizeTabHost.setVisibility(View.GONE);
        if (launcherState == 2) launcherState = 0;
    }

    /** Closes the drawer's search. */
    public void exitSearch() {
        searchViewShown = false;
        View searchView = dragLayer.findViewById(R.id.apps_search_view);
        if (searchView != null) dragLayer.removeView(searchView);
    }

    /** Whether the launcher takes over starting the app (a locked app asks first): not here. */
    public static boolean interceptAppLaunch(Launcher launcher, ComponentName component) {
        return isLaunchBlocked(launcher, component);
    }

    /** The search screen is about to open over the launcher: its own searches close first. */
    public void prepareSearch() {
        closeTNineSearch();
        exitSearch();
        searchLaunched = true;
    }

    /** A search asked of the launcher (the search widget's bar and button) opens its own search, as the search gesture does. */
    @Override
    public void startSearch(String initialQuery, boolean selectInitialQuery, Bundle appSearchData, boolean globalSearch) {
        unnamed.ActionUtils.runAction(0, this, unnamed.ActionUtils.SEARCH, null, null);
    }

    /** Closes the T9 keypad search, if it shows. */
    public void closeTNineSearch() {
        if (tNineSearchView != null) {
            if (tNineSearchView.getParent() instanceof ViewGroup) {
                ((ViewGroup) tNineSearchView.getParent()).removeView(tNineSearchView);
            }
            tNineSearchView = null;
        }
        searchViewShown = false;
    }

    /** The voice button of the dock's search bar: starts a voice search. */
    public void onHotseatActionClick() {
        Intent intent = new Intent(android.speech.RecognizerIntent.ACTION_WEB_SEARCH);
        intent.putExtra(android.speech.RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                android.speech.RecognizerIntent.LANGUAGE_MODEL_WEB_SEARCH);
        startIntent(null, intent, null);
    }

    /**
     * A home-screen gesture (its "pref_guesture_*" key) runs the action the settings hold for it,
     * with LauncherUtils' defaults; an app or shortcut chosen in AppChooserActivity is stored
     * under the key plus "_shortcut_intent".
     */
    public void onWorkspaceGesture(String key) {
        int action = key.equals("pref_guesture_swipe_up") ? unnamed.LauncherUtils.getSwipeUpGesture(this)
                : gestureAction(key, key.equals("pref_guesture_swipe_down") ? "1" : key.equals("pref_guesture_pinch_in") ? "8" : "0");
        String intentUri = PreferenceManager.getDefaultSharedPreferences(this).getString(key + "_shortcut_intent", null);
        unnamed.ActionUtils.runAction(0, this, action, null, intentUri);
    }

    public void resetDragState() {
        dragging = false;
        workspace.mIsDragOccuring = false;
    }

    public void setDragging(boolean dragging) {
        this.dragging = dragging;
        workspace.mIsDragOccuring = dragging;
    }

    public boolean canEnterSpringLoaded() {
        return !workspace.isInOverviewMode();
    }

    public void onLauncherIdle() {
    }

    public void dispatchTransitionStart(View view, boolean animated, boolean toWorkspace) {
    }

    public void dispatchTransitionEnd(View view, boolean animated, boolean toWorkspace) {
    }

    public void setTransitionProgress(View view, float progress) {
    }

    public void updateState(boolean flag) {
        workspace.invalidate();
    }

    /** The long-press menu's "gestures": the swipe up / swipe down actions of a dock item or folder. */
    public void showWorkspaceItemGestureSetting(ItemInfo info) {
        if (mDockGestureDialog == null) {
            mDockGestureDialog = new unnamed.DockGestureDialog();
            mDockGestureDialog.launcher = this;
        }
        mDockGestureDialog.itemInfo = info;
        mDockGestureDialog.isNew = true;
        mDockGestureDialog.dialog = null;
        mDockGestureDialog.showDialog();
    }

    /**
     * The long-press menu's "select": selection mode starts (ItemSelection) with the pressed icon
     * picked; taps pick more, and with two or more the bar's create-folder target shows.
     */
    @Override
    public void startSelectMode(View view) {
        if (unnamed.ItemSelection.lastInstance == null) unnamed.ItemSelection.lastInstance = new unnamed.ItemSelection();
        unnamed.ItemSelection selection = unnamed.ItemSelection.lastInstance;
        selection.active = true;
        if (view instanceof BubbleTextView) selection.toggleSelection((BubbleTextView) view);
        searchDropTargetBar.updateTargetVisibility(selection.selectedViews.size(), true);
    }

    /** The long-press menu's "edit icon": opens the icon editor on the item's view. */
    @Override
    public void startEditIcon(View view, ItemInfo info) {
        iconEditDialog = new unnamed.IconEditDialog(this);
        iconEditDialog.showEditor(view, info);
    }
}
