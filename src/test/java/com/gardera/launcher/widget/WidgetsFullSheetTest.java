package com.gardera.launcher.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.gardera.launcher.quickoption.GlobalOptionTest;
import com.gardera.launcher.quickoption.RemoveFromHome;
import com.gardera.launcher.quickoption.Resize;
import com.gardera.launcher.widget.model.WidgetItem;
import com.sp.customwidget.S26CalendarClockWidget;
import com.sp.customwidget.SearchWidget;
import com.sp.customwidget.SwitchWidget;
import com.sp.customwidget.WidgetSetWidget;
import com.sp.launcher.CellLayout;
import com.sp.launcher.DragAndDropTest;
import com.sp.launcher.HomeScreenFixture;
import com.sp.launcher.Launcher;
import com.sp.launcher.R;
import com.sp.switchwidget.SwitchWidgetView;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetHost;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import unnamed.FavoritesContract;
import unnamed.LauncherItem;

/** The widget list opened from the home screen, and a widget picked in it placed on the page. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WidgetsFullSheetTest.SystemAppWidgetIds.class)
public class WidgetsFullSheetTest {
    /** The system's side of a host's id request: each new widget gets an id of its own (Robolectric's host hands out 0 every time). */
    @Implements(AppWidgetHost.class)
    public static class SystemAppWidgetIds extends ShadowAppWidgetHost {
        private static int lastId;

        @Implementation
        protected int allocateAppWidgetId() {
            return ++lastId;
        }
    }

    private static final ComponentName CLOCK = new ComponentName("com.example.clock", "com.example.clock.ClockProvider");

    public static WidgetsFullSheet openFromHome(Launcher launcher) {
        // A long press on the page shows the overview; its "widgets" button opens the list after the click delay.
        launcher.workspace.performLongClick();
        View button = launcher.findViewById(R.id.widget_button);
        assertEquals(View.VISIBLE, launcher.overviewPanel.getVisibility());
        button.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Launcher.clickDelay));
        ViewGroup content = (ViewGroup) launcher.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof WidgetsFullSheet) return (WidgetsFullSheet) content.getChildAt(i);
        }
        return null;
    }

    /** Opens the list from the home screen and picks the launcher's own widget of that class; its view on the page. */
    public static View pickOwnWidget(Launcher launcher, Class<?> widgetClass) {
        WidgetsFullSheet sheet = openFromHome(launcher);
        int position = 0;
        while (!widgetClass.isInstance(sheet.adapter.items.get(position).widgetInfo.customWidget)) position++;
        sheet.recyclerView.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        sheet.recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
        HomeScreenFixture.idle();
        for (View v : launcher.workspace.getAllItemViews()) {
            if (v.getTag() instanceof LauncherItem && ((LauncherItem) v.getTag()).providerName != null
                    && ((LauncherItem) v.getTag()).providerName.getClassName().equals(widgetClass.getName())) {
                return ((ViewGroup) v).getChildAt(0);
            }
        }
        return null;
    }

    @Test
    public void theListOffersTheLaunchersOwnWidgetsThenTheSystemOnesAndAPickedOneGoesOnThePage() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        HomeScreenFixture.idle();
        AppWidgetProviderInfo clock = new AppWidgetProviderInfo();
        clock.provider = CLOCK;
        clock.label = "Aaa clock";
        clock.resizeMode = AppWidgetProviderInfo.RESIZE_HORIZONTAL;
        shadowOf(AppWidgetManager.getInstance(launcher)).addInstalledProvider(clock);
        // The home app may bind widgets (the user allowed it).
        shadowOf(AppWidgetManager.getInstance(launcher)).setAllowedToBindAppWidgets(true);

        WidgetsFullSheet sheet = openFromHome(launcher);
        assertNotNull(sheet);
        List<WidgetItem> items = sheet.adapter.items;
        assertEquals(WidgetsFullSheet.customWidgets(launcher).size() + 1, items.size());
        WidgetItem last = items.get(items.size() - 1);
        assertEquals("Aaa clock", last.label);
        assertFalse(last.widgetInfo.isCustomWidget);
        WidgetItem switchItem = null;
        for (WidgetItem item : items) {
            if (item.widgetInfo.customWidget instanceof SwitchWidget) switchItem = item;
        }
        assertEquals(launcher.getString(R.string.switch_widget), switchItem.label);
        assertEquals(4, switchItem.spanX);
        assertEquals(R.layout.app_custom_switch_widget, switchItem.widgetInfo.initialLayout);

        // Picking the system clock binds a new widget id to it and puts its view on the page.
        sheet.recyclerView.scrollToPosition(items.size() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        sheet.recyclerView.findViewHolderForAdapterPosition(items.size() - 1).itemView.performClick();
        HomeScreenFixture.idle();
        assertNull(sheet.getParent());
        AppWidgetHostView placed = null;
        for (View v : launcher.workspace.getAllItemViews()) {
            if (v instanceof AppWidgetHostView && v.getTag() instanceof LauncherItem) placed = (AppWidgetHostView) v;
        }
        assertNotNull(placed);
        LauncherItem item = (LauncherItem) placed.getTag();
        assertEquals(CLOCK, AppWidgetManager.getInstance(launcher).getAppWidgetInfo(item.appWidgetId).provider);
        assertEquals(item.appWidgetId, placed.getAppWidgetId());
        // ... and stores it as a system widget (item type 4) of the page.
        try (Cursor c = launcher.getContentResolver().query(FavoritesContract.CONTENT_URI, null,
                "appWidgetId=" + item.appWidgetId, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals(4, c.getInt(c.getColumnIndexOrThrow("itemType")));
            assertEquals(CLOCK.flattenToString(), c.getString(c.getColumnIndexOrThrow("appWidgetProvider")));
        }

        // Its menu's "resize" puts the frame over it; the right handle dragged one cell wider widens it and stores the span.
        com.gardera.launcher.quickoption.GlobalOptionTest.option(
                com.gardera.launcher.quickoption.GlobalOptionTest.openMenu(launcher, placed),
                com.gardera.launcher.quickoption.Resize.class).performClick();
        com.sp.launcher.AppWidgetResizeFrame frame = launcher.dragLayer.resizeFrame;
        assertNotNull(frame);
        android.graphics.Rect r = frame.currentFrame();
        com.sp.launcher.CellLayout page = launcher.workspace.getParentCellLayoutForView(placed);
        drag(launcher, r.right, r.centerY(), r.right + page.cellWidth + page.widthGap, r.centerY());
        assertEquals(2, item.spanX);
        try (Cursor c = launcher.getContentResolver().query(FavoritesContract.CONTENT_URI, null,
                "appWidgetId=" + item.appWidgetId, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals(2, c.getInt(c.getColumnIndexOrThrow("spanX")));
        }
        // The clock's provider allows only horizontal resizing: its bottom handle adds no row.
        r = frame.currentFrame();
        drag(launcher, r.centerX(), r.bottom, r.centerX(), r.bottom + page.cellHeight + page.heightGap);
        assertEquals(1, item.spanY);
    }

    /** Once the window shows the frame, a finger's drag through it from (x, y) to (toX, toY) of the drag layer: down, moves with pauses, a rest, the lift. */
    private static void drag(Launcher launcher, int x, int y, int toX, int toY) {
        com.sp.launcher.DragAndDropTest.draw(launcher);
        com.sp.launcher.DragAndDropTest.touchAt(launcher, MotionEvent.ACTION_DOWN, new int[] {x, y});
        for (int i = 1; i <= 4; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            com.sp.launcher.DragAndDropTest.touchAt(launcher, MotionEvent.ACTION_MOVE, new int[] {x + (toX - x) * i / 4, y + (toY - y) * i / 4});
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        com.sp.launcher.DragAndDropTest.touchAt(launcher, MotionEvent.ACTION_UP, new int[] {toX, toY});
        HomeScreenFixture.idle();
    }

    /** The launcher's own switches widget, picked in the list, shows the phone's real ringer mode and follows it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPickedSwitchesWidgetShowsTheRealRingerModeAndFollowsIt() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        HomeScreenFixture.idle();
        AudioManager audio = (AudioManager) launcher.getSystemService(Context.AUDIO_SERVICE);
        audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);

        WidgetsFullSheet sheet = openFromHome(launcher);
        int position = 0;
        while (!(sheet.adapter.items.get(position).widgetInfo.customWidget instanceof SwitchWidget)) position++;
        sheet.recyclerView.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        sheet.recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
        HomeScreenFixture.idle();

        SwitchWidgetView widget = null;
        for (View v : launcher.workspace.getAllItemViews()) {
            if (v instanceof ViewGroup && ((ViewGroup) v).getChildAt(0) instanceof SwitchWidgetView) {
                widget = (SwitchWidgetView) ((ViewGroup) v).getChildAt(0);
                assertEquals(5, ((LauncherItem) v.getTag()).itemType);
            }
        }
        assertNotNull(widget);
        // The third switch is the ringer ("Sound", the default order's third).
        ImageView sound = widget.findViewById(R.id.position_3);
        assertEquals(R.drawable.switch_ringer_on_vibrate_off, shadowOf(sound.getDrawable()).getCreatedFromResId());

        audio.setRingerMode(AudioManager.RINGER_MODE_SILENT);
        launcher.sendBroadcast(new Intent(AudioManager.RINGER_MODE_CHANGED_ACTION));
        HomeScreenFixture.idle();
        assertEquals(R.drawable.switch_ringer_off_vibrate_off, shadowOf(sound.getDrawable()).getCreatedFromResId());

        // Its "more" opens the switch settings, each switch named in plain words.
        widget.findViewById(R.id.more).performClick();
        com.sp.switchwidget.SettingSwitchActivity settings = Robolectric.buildActivity(
                com.sp.switchwidget.SettingSwitchActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
        List<String> titles = new java.util.ArrayList<>();
        for (View tile : settings.switchGrid.list) titles.add(((android.widget.TextView) tile.findViewById(R.id.title)).getText().toString());
        assertEquals(List.of("Wi-Fi", "Mobile data", "Sound", "Brightness", "Airplane mode", "Bluetooth", "Auto-rotate",
                "Location", "Screen timeout", "Auto-sync"), titles);
        // Drawn, each tile shows its switch and its label on the screen's background, and the Sound
        // tile's look follows the ringer's state.
        int background = settings.getResources().getColor(R.color.sidebar_background_color);
        Bitmap screen = drawn(settings);
        for (View tile : settings.switchGrid.list) {
            assertTrue(standsOut(screen, tile.findViewById(R.id.switchview), background));
            assertTrue(standsOut(screen, tile.findViewById(R.id.title), background));
        }
        View soundTile = settings.switchGrid.list.get(2).findViewById(R.id.switchview);
        int[] at = new int[2];
        soundTile.getLocationInWindow(at);
        int x = at[0] + soundTile.getWidth() / 2, y = at[1] + soundTile.getHeight() / 2;
        int silent = screen.getPixel(x, y);
        audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        launcher.sendBroadcast(new Intent(AudioManager.RINGER_MODE_CHANGED_ACTION));
        HomeScreenFixture.idle();
        assertTrue(unlike(silent, drawn(settings).getPixel(x, y)));

        // A reload of the home screen makes the stored widget's view again, once.
        launcher.model.startLoader(-1, true);
        HomeScreenFixture.idle();
        int found = 0;
        for (View v : launcher.workspace.getAllItemViews()) {
            if (v instanceof ViewGroup && ((ViewGroup) v).getChildAt(0) instanceof SwitchWidgetView) found++;
        }
        assertEquals(1, found);
    }

    /** An activity's window drawn into a bitmap. */
    private static Bitmap drawn(Activity activity) {
        View window = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Whether the view's box in the drawing holds a pixel plainly unlike the colour. */
    private static boolean standsOut(Bitmap drawing, View view, int color) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        for (int x = at[0]; x < at[0] + view.getWidth(); x++) {
            for (int y = at[1]; y < at[1] + view.getHeight(); y++) {
                if (unlike(drawing.getPixel(x, y), color)) return true;
            }
        }
        return false;
    }

    private static boolean unlike(int a, int b) {
        return Math.abs(Color.red(a) - Color.red(b)) + Math.abs(Color.green(a) - Color.green(b)) + Math.abs(Color.blue(a) - Color.blue(b)) > 100;
    }

    /** The launcher's weather clock, picked in the list, is inflated on the page and shows the time now. */
    @Test
    public void aPickedWeatherClockShowsTheTimeNow() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        HomeScreenFixture.idle();
        View weather = pickOwnWidget(launcher, com.sp.customwidget.WeatherWidget.class);
        assertTrue(weather instanceof com.sp.customwidget.WeatherWidgetView);
        com.weather.widget.LiuDigtalClock clock = (com.weather.widget.LiuDigtalClock) ((ViewGroup) weather).getChildAt(0);
        assertNotNull(clock);
        assertEquals(com.weather.widget.LiuDigtalClock.getTimeFormat(clock).format(new java.util.Date()), clock.clockTimeTv.getText().toString());
    }

    /** The overview's other buttons: wallpapers open the store on its wallpaper tab, settings the settings screen. */
    @Test
    public void theOverviewsWallpapersAndSettingsButtonsOpenTheirScreens() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        HomeScreenFixture.idle();
        launcher.workspace.performLongClick();
        shadowOf(launcher).clearNextStartedActivities();
        launcher.findViewById(R.id.wallpaper_button).performClick();
        launcher.findViewById(R.id.settings_button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Launcher.clickDelay));
        // The last started comes first.
        Intent settings = shadowOf(launcher).getNextStartedActivity();
        assertEquals(com.sp.launcher.setting.pref.SettingsActivity.class.getName(), settings.getComponent().getClassName());
        Intent store = shadowOf(launcher).getNextStartedActivity();
        assertEquals(com.welrovan.lib.theme.KKStoreTabHostActivity.class.getName(), store.getComponent().getClassName());
        assertEquals("WALLPAPER", store.getStringExtra("EXTRA_TAB_STRING"));
    }

    /** A double tap on the overview's widgets button opens the list once, not one list over another. */
    @Test
    public void aDoubleTapOnTheWidgetsButtonOpensOneList() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        HomeScreenFixture.idle();
        launcher.workspace.performLongClick();
        View button = launcher.findViewById(R.id.widget_button);
        button.performClick();
        button.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Launcher.clickDelay));
        ViewGroup content = (ViewGroup) launcher.findViewById(android.R.id.content);
        int sheets = 0;
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof WidgetsFullSheet) sheets++;
        }
        assertEquals(1, sheets);
    }

    /** When the home app may not bind widgets, the user is asked; allowed, the widget goes on the page, refused, its id is freed. */
    @Test
    public void aSystemWidgetNotYetAllowedAsksTheUserAndIsPlacedOnlyWhenAllowed() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        HomeScreenFixture.idle();
        AppWidgetManager manager = AppWidgetManager.getInstance(launcher);
        AppWidgetProviderInfo clock = new AppWidgetProviderInfo();
        clock.provider = CLOCK;
        clock.label = "Aaa clock";
        shadowOf(manager).addInstalledProvider(clock);
        shadowOf(manager).setAllowedToBindAppWidgets(false);

        for (boolean allow : new boolean[] {false, true}) {
            WidgetsFullSheet sheet = openFromHome(launcher);
            int last = sheet.adapter.items.size() - 1;
            sheet.recyclerView.scrollToPosition(last);
            shadowOf(Looper.getMainLooper()).idle();
            sheet.recyclerView.findViewHolderForAdapterPosition(last).itemView.performClick();
            Intent ask = shadowOf(launcher).getNextStartedActivityForResult().intent;
            assertEquals(AppWidgetManager.ACTION_APPWIDGET_BIND, ask.getAction());
            assertEquals(CLOCK, ask.getParcelableExtra(AppWidgetManager.EXTRA_APPWIDGET_PROVIDER));
            int id = ask.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
            // The system binds the id when the user allows it.
            if (allow) shadowOf(manager).bindAppWidgetId(id, CLOCK);
            shadowOf(launcher).receiveResult(ask, allow ? android.app.Activity.RESULT_OK : android.app.Activity.RESULT_CANCELED,
                    new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
            HomeScreenFixture.idle();
            AppWidgetHostView placed = null;
            for (View v : launcher.workspace.getAllItemViews()) {
                if (v instanceof AppWidgetHostView && ((AppWidgetHostView) v).getAppWidgetId() == id) placed = (AppWidgetHostView) v;
            }
            assertEquals(allow, placed != null);
        }
    }

    /**
     * The launcher's own widgets resize as they declare: the free-style widget's handles at the window's edges narrow it;
     * the S26 clock (no mode) has no Resize; the search bar's bottom handle adds a row.
     */
    @Test
    public void theLaunchersOwnWidgetsResizeAsTheirWidgetsDeclare() {
        // Used by touch, as a phone is: the window is in touch mode (a removed icon's focus moves to no other page).
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        // The window has the focus, as on a phone: a widget's long press checks it.
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().windowFocusChanged(true).get();
        HomeScreenFixture.idle();
        // The free-style widget (4x4, 2x2 at least) fills the emptied page's width: its right handle in the last column, then
        // its left one in column 0, dragged a cell inwards narrow it (the sidebar's swipe from the edge took them); its
        // bottom handle dragged two rows up leaves room below.
        clearPageShown(launcher);
        View free = (View) pickOwnWidget(launcher, com.sp.customwidget.FreeStyleWidget.class).getParent();
        GlobalOptionTest.option(GlobalOptionTest.openMenu(launcher, free), Resize.class).performClick();
        android.graphics.Rect r = launcher.dragLayer.resizeFrame.currentFrame();
        CellLayout page = launcher.workspace.getParentCellLayoutForView(free);
        drag(launcher, r.right, r.centerY(), r.right - page.cellWidth - page.widthGap, r.centerY());
        r = launcher.dragLayer.resizeFrame.currentFrame();
        drag(launcher, r.left, r.centerY(), r.left + page.cellWidth + page.widthGap, r.centerY());
        r = launcher.dragLayer.resizeFrame.currentFrame();
        drag(launcher, r.centerX(), r.bottom, r.centerX(), r.bottom - 2 * (page.cellHeight + page.heightGap));
        LauncherItem freeItem = (LauncherItem) free.getTag();
        assertEquals(List.of(1, 2, 2), List.of(freeItem.cellX, freeItem.spanX, freeItem.spanY));
        com.sp.launcher.DragAndDropTest.touchAt(launcher, android.view.MotionEvent.ACTION_DOWN, new int[]{4, 4});
        com.sp.launcher.DragAndDropTest.touchAt(launcher, android.view.MotionEvent.ACTION_UP, new int[]{4, 4});

        View search = (View) pickOwnWidget(launcher, SearchWidget.class).getParent();
        GlobalOptionTest.option(GlobalOptionTest.openMenu(launcher, search), Resize.class).performClick();
        r = launcher.dragLayer.resizeFrame.currentFrame();
        drag(launcher, r.centerX(), r.bottom, r.centerX(), r.bottom + page.cellHeight + page.heightGap);
        assertEquals(2, ((LauncherItem) search.getTag()).spanY);
        // It declares a minimum width of four cells: its side handles dragged a cell inwards leave it as wide, stored so.
        int width = search.getWidth();
        r = launcher.dragLayer.resizeFrame.currentFrame();
        drag(launcher, r.right, r.centerY(), r.right - page.cellWidth - page.widthGap, r.centerY());
        r = launcher.dragLayer.resizeFrame.currentFrame();
        drag(launcher, r.left, r.centerY(), r.left + page.cellWidth + page.widthGap, r.centerY());
        assertEquals(width, search.getWidth());
        try (Cursor c = launcher.getContentResolver().query(FavoritesContract.CONTENT_URI, null,
                "_id=?", new String[] {String.valueOf(((LauncherItem) search.getTag()).id)}, null)) {
            assertTrue(c.moveToFirst());
            assertEquals(4, c.getInt(c.getColumnIndexOrThrow("spanX")));
            assertEquals(2, c.getInt(c.getColumnIndexOrThrow("spanY")));
        }

        // A touch away from the frame's handles closes it.
        com.sp.launcher.DragAndDropTest.touchAt(launcher, android.view.MotionEvent.ACTION_DOWN, new int[]{4, 4});
        com.sp.launcher.DragAndDropTest.touchAt(launcher, android.view.MotionEvent.ACTION_UP, new int[]{4, 4});
        View clock = (View) pickOwnWidget(launcher, S26CalendarClockWidget.class).getParent();
        assertNull(GlobalOptionTest.option(GlobalOptionTest.openMenu(launcher, clock), Resize.class));
    }

    /** A tap on the search widget's bar or its search button opens the launcher's own search screen. */
    @Test
    public void aTapOnTheSearchWidgetsBarOrButtonOpensTheLaunchersSearch() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        HomeScreenFixture.idle();
        View search = pickOwnWidget(launcher, SearchWidget.class);
        for (int id : new int[] {R.id.search_widget_short, R.id.search_widget_button_container}) {
            shadowOf(launcher).clearNextStartedActivities();
            int[] xy = DragAndDropTest.middle(launcher, search.findViewById(id));
            DragAndDropTest.touchAt(launcher, MotionEvent.ACTION_DOWN, xy);
            DragAndDropTest.touchAt(launcher, MotionEvent.ACTION_UP, xy);
            // The button's ripple runs its course first.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Intent started = shadowOf(launcher).getNextStartedActivity();
            assertNotNull(started);
            assertEquals(com.example.search.SearchActivity.class.getName(), started.getComponent().getClassName());
        }
    }

    /** A widget with no room on the page shown: the full message, and nothing placed or stored. */
    @Test
    public void aWidgetWithNoRoomOnThePageShownShowsTheFullMessageAndStoresNothing() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        HomeScreenFixture.idle();
        int pages = launcher.workspace.getChildCount();
        // The widget set takes a whole page; the first page holds the system folder.
        assertNull(pickOwnWidget(launcher, WidgetSetWidget.class));
        assertEquals(launcher.getString(R.string.out_of_space), ShadowToast.getTextOfLatestToast());
        assertEquals(pages, launcher.workspace.getChildCount());
        try (Cursor c = launcher.getContentResolver().query(FavoritesContract.CONTENT_URI, null, "itemType=5", null, null)) {
            assertEquals(0, c.getCount());
        }
    }

    /** The switches widget's Wi-Fi tile follows Wi-Fi turned on elsewhere (the system's panel), by the state's broadcast. */
    @Test
    public void theSwitchesWidgetsWifiTileFollowsWifiTurnedOnElsewhere() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        HomeScreenFixture.idle();
        WifiManager wifi = (WifiManager) launcher.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(false);
        ImageView tile = pickOwnWidget(launcher, SwitchWidget.class).findViewById(R.id.position_1);
        assertEquals(R.drawable.switch_network_off, shadowOf(tile.getDrawable()).getCreatedFromResId());

        wifi.setWifiEnabled(true);
        launcher.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_ENABLED));
        HomeScreenFixture.idle();
        assertEquals(R.drawable.switch_network_on, shadowOf(tile.getDrawable()).getCreatedFromResId());
    }

    /** On Wi-Fi with mobile data on, the switches widget's data tile shows mobile data on. */
    @Test
    public void theSwitchesWidgetsDataTileShowsMobileDataOnWhileOnWifi() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        HomeScreenFixture.idle();
        shadowOf(launcher.getSystemService(TelephonyManager.class)).setDataEnabled(true);
        ConnectivityManager connectivity = launcher.getSystemService(ConnectivityManager.class);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);
        ImageView tile = pickOwnWidget(launcher, SwitchWidget.class).findViewById(R.id.position_2);
        assertEquals(R.drawable.switch_network_on, shadowOf(tile.getDrawable()).getCreatedFromResId());
    }

    /** The switches widget's brightness tile tapped at the high level turns on automatic brightness; the home's window then follows it, not dimmed. */
    @Test
    public void theSwitchesWidgetsBrightnessTileSetToAutoLeavesTheHomeToTheSystemsBrightness() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        HomeScreenFixture.idle();
        ContentResolver resolver = launcher.getContentResolver();
        Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
        Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS, 200);
        ImageView tile = pickOwnWidget(launcher, SwitchWidget.class).findViewById(R.id.position_4);
        DragAndDropTest.touchAt(launcher, MotionEvent.ACTION_DOWN, DragAndDropTest.middle(launcher, tile));
        DragAndDropTest.touchAt(launcher, MotionEvent.ACTION_UP, DragAndDropTest.middle(launcher, tile));
        HomeScreenFixture.idle();
        assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC, Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE, -1));
        assertEquals(R.drawable.switch_brightness_auto, shadowOf(tile.getDrawable()).getCreatedFromResId());
        assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE, launcher.getWindow().getAttributes().screenBrightness, 0f);
    }

    /**
     * The switches widget moved to another row by a long press and a drag, the finger let go over the row's second cell: it lands
     * whole within the page; a tap on its Wi-Fi tile still opens the Wi-Fi panel, and the tile follows Wi-Fi.
     */
    @Test
    public void theSwitchesWidgetsWifiTileStillWorksAfterTheWidgetIsMoved() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        HomeScreenFixture.idle();
        WifiManager wifi = (WifiManager) launcher.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(false);
        View switches = pickOwnWidget(launcher, SwitchWidget.class);
        View widget = (View) switches.getParent();
        CellLayout page = launcher.workspace.getParentCellLayoutForView(widget);
        int row = page.getCountY() - 1;
        assertTrue(((LauncherItem) widget.getTag()).cellY != row);
        // The finger goes down on the widget's edge, rests until the long press, and carries it to the last row's second cell.
        int[] from = {4, widget.getHeight() / 2};
        launcher.dragLayer.getDescendantCoordRelativeToSelf(widget, from);
        int[] to = new int[2];
        page.cellToCenterPoint(1, row, to);
        launcher.dragLayer.getDescendantCoordRelativeToSelf(page, to);
        DragAndDropTest.touchAt(launcher, MotionEvent.ACTION_DOWN, from);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(android.view.ViewConfiguration.getLongPressTimeout() + 100));
        DragAndDropTest.touchAt(launcher, MotionEvent.ACTION_MOVE, new int[] {from[0], (from[1] + to[1]) / 2});
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        DragAndDropTest.touchAt(launcher, MotionEvent.ACTION_MOVE, to);
        DragAndDropTest.touchAt(launcher, MotionEvent.ACTION_UP, to);
        HomeScreenFixture.idle();
        LauncherItem item = (LauncherItem) widget.getTag();
        assertEquals(row, item.cellY);
        assertTrue(item.cellX + item.spanX <= page.getCountX());

        ImageView tile = switches.findViewById(R.id.position_1);
        shadowOf(launcher).clearNextStartedActivities();
        DragAndDropTest.touchAt(launcher, MotionEvent.ACTION_DOWN, DragAndDropTest.middle(launcher, tile));
        DragAndDropTest.touchAt(launcher, MotionEvent.ACTION_UP, DragAndDropTest.middle(launcher, tile));
        HomeScreenFixture.idle();
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(android.provider.Settings.Panel.ACTION_WIFI, started.getAction());
        // Wi-Fi turned on in the panel: the tile shows it on.
        wifi.setWifiEnabled(true);
        launcher.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_ENABLED));
        HomeScreenFixture.idle();
        assertEquals(R.drawable.switch_network_on, shadowOf(tile.getDrawable()).getCreatedFromResId());
    }

    /** The user empties the page shown for a widget of its size: each item's long-press menu, Remove. */
    public static void clearPageShown(Launcher launcher) {
        ViewGroup items = ((CellLayout) launcher.workspace.getChildAt(launcher.workspace.getCurrentPage())).getShortcutsAndWidgets();
        while (items.getChildCount() > 0) {
            GlobalOptionTest.option(GlobalOptionTest.openMenu(launcher, items.getChildAt(0)), RemoveFromHome.class).performClick();
            HomeScreenFixture.idle();
        }
    }
}
