package com.gardera.launcher.quickoption;

import static com.sp.launcher.HomeScreenFixture.APP;
import static com.sp.launcher.HomeScreenFixture.findIcon;
import static com.sp.launcher.DragAndDropTest.tap;
import static com.sp.launcher.HomeScreenFixture.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.gardera.launcher.AbstractFloatingView;

import com.gardera.launcher.model.data.FolderInfo;
import com.gardera.launcher.model.data.ItemInfo;
import com.sp.launcher.DragAndDropTest;
import com.sp.launcher.DragTestApps;
import com.sp.launcher.FolderIcon;
import com.sp.launcher.FolderTest;
import unnamed.FolderInfo2;
import com.sp.launcher.HomeScreenFixture;
import com.sp.launcher.Launcher;
import com.sp.launcher.LauncherModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The long-press menu's options on the home screen, picked by touch through the window as a user
 * does (the window drawn): which are offered, "remove" takes the icon off, "app info" opens the
 * system's details of the app, a tap outside closes the menu.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class GlobalOptionTest {
    @Before
    public void setUp() {
        DragTestApps.install(APP);
        // A second app, so the home never gets empty (an empty home is filled with every app again).
        DragTestApps.install("com.example.other");
    }

    @Test
    public void removeTakesTheIconOffThePageAndOutOfTheProvider() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        View icon = findIcon(launcher);
        assertNotNull(icon);
        ItemInfo item = (ItemInfo) icon.getTag();
        // A home-screen app's menu offers "remove", not "add to home".
        ViewGroup menu = openMenu(launcher, icon);
        assertNull(option(menu, AddToHome.class));
        // It reads "Remove" (the text it shares with the drawer's option), not "Remove from apps".
        assertEquals("Remove", ((android.widget.TextView) option(menu, RemoveFromHome.class).findViewById(2131362571)).getText().toString());
        tap(launcher, option(menu, RemoveFromHome.class));
        idle();

        assertNull(findIcon(launcher));
        assertFalse(LauncherModel.sItemsById.containsKey(item.id));
        assertNull(DragTestApps.row(item.id));
    }

    /** Long-presses the icon and lifts the finger where it was: the icon's menu stays open. */
    public static ViewGroup openMenu(Launcher launcher, View icon) {
        DragAndDropTest.longPress(launcher, icon);
        DragAndDropTest.touchAt(launcher, MotionEvent.ACTION_UP, DragAndDropTest.middle(launcher, icon));
        assertFalse(launcher.dragController.isDragging());
        assertEquals(View.VISIBLE, icon.getVisibility());
        ViewGroup menu = AbstractFloatingView.getOpenView(launcher, AbstractFloatingView.TYPE_ALL);
        assertTrue(menu instanceof QuickOptionPopup);
        return menu;
    }

    /** The menu's row of that option, or null when the menu does not offer it. */
    public static View option(View view, Class<?> type) {
        if (type.isInstance(view.getTag())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = option(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    @org.robolectric.annotation.Config(shadows = com.gardera.launcher.widget.WidgetsFullSheetTest.SystemAppWidgetIds.class)
    public void theWidgetsOptionPutsTheWidgetPickedInTheSystemPickerOnThePage() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        android.appwidget.AppWidgetManager manager = android.appwidget.AppWidgetManager.getInstance(launcher);
        android.appwidget.AppWidgetProviderInfo clock = new android.appwidget.AppWidgetProviderInfo();
        clock.provider = new android.content.ComponentName(APP, APP + ".ClockProvider");
        clock.label = "Clock";
        shadowOf(manager).addInstalledProvider(clock);
        shadowOf(manager).addInstalledProvidersForProfile(null, clock);
        View icon = findIcon(launcher);
        shadowOf(launcher).clearNextStartedActivities();
        tap(launcher, option(openMenu(launcher, icon), Widget.class));
        idle();
        Intent pick = shadowOf(launcher).getNextStartedActivity();
        assertEquals(android.appwidget.AppWidgetManager.ACTION_APPWIDGET_PICK, pick.getAction());
        int id = pick.getIntExtra(android.appwidget.AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
        // The system picker binds the id to the widget the user picked and answers with it.
        shadowOf(manager).bindAppWidgetId(id, clock.provider);
        shadowOf(launcher).receiveResult(pick, android.app.Activity.RESULT_OK,
                new Intent().putExtra(android.appwidget.AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        idle();
        View placed = null;
        for (View v : launcher.workspace.getAllItemViews()) {
            if (v instanceof android.appwidget.AppWidgetHostView && ((android.appwidget.AppWidgetHostView) v).getAppWidgetId() == id) placed = v;
        }
        assertNotNull(placed);
    }

    @Test
    public void aDrawerFolderIsOfferedAddToHome() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        View view = new View(launcher);
        FolderInfo folder = new FolderInfo();
        folder.itemType = 2;
        folder.container = -102L;
        view.setTag(folder);
        assertTrue(AddToHome.FACTORY.canShow(launcher, view));
        assertFalse(RemoveFromHome.FACTORY.canShow(launcher, view));
    }

    @Test
    public void appInfoOpensTheSystemDetailsOfTheAppsPackage() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        View icon = findIcon(launcher);
        shadowOf(launcher).clearNextStartedActivities();
        // App info is the icon in the menu's title.
        // A tap outside the menu closes it and does nothing else.
        View menu = openMenu(launcher, icon);
        int[] outside = {launcher.dragLayer.getWidth() - 4, menu.getTop() + 4};
        DragAndDropTest.touchAt(launcher, MotionEvent.ACTION_DOWN, outside);
        DragAndDropTest.touchAt(launcher, MotionEvent.ACTION_UP, outside);
        idle();
        assertNull(AbstractFloatingView.getOpenView(launcher, AbstractFloatingView.TYPE_ALL));
        assertNull(shadowOf(launcher).getNextStartedActivity());
        tap(launcher, ((QuickOptionPopup) openMenu(launcher, icon)).title.findViewById(com.sp.launcher.R.id.quick_option_popup_image_view));
        assertNull(AbstractFloatingView.getOpenView(launcher, AbstractFloatingView.TYPE_ALL));
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.getAction());
        assertEquals("package:" + APP, started.getData().toString());
    }

    @Test
    public void aFolderExpandsTo2x2WithItsAppsShownAndCollapsesBack() {
        DragTestApps.install("com.example.a");
        DragTestApps.install("com.example.b");
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        FolderIcon icon = FolderTest.makeFolder(launcher);
        FolderInfo2 folder = icon.folderInfo;
        // A folder's menu on a page offers remove, not add to home; both expansions (the 4x1 one has no room here) and no collapse.
        ViewGroup menu = openMenu(launcher, icon);
        assertNotNull(option(menu, RemoveFromHome.class));
        assertNull(option(menu, AddToHome.class));
        assertNull(option(menu, Collapse.class));
        assertNotNull(option(menu, Expand4x1.class));
        tap(launcher, option(menu, Expand2x2.class));
        idle();

        FolderIcon expanded = folderIcon(launcher, folder);
        assertNotNull(expanded.expandLayout);
        assertSame(expanded, expanded.expandLayout.getParent());
        assertEquals(2, ((com.sp.launcher.CellLayout.LayoutParams) expanded.getLayoutParams()).cellHSpan);
        assertEquals(2, (int) DragTestApps.row(folder.id).getAsInteger("spanX"));
        assertEquals(2, (int) DragTestApps.row(folder.id).getAsInteger("spanY"));

        menu = openMenu(launcher, expanded);
        assertNull(option(menu, Expand2x2.class));
        tap(launcher, option(menu, Collapse.class));
        idle();
        FolderIcon collapsed = folderIcon(launcher, folder);
        assertNull(collapsed.expandLayout);
        assertEquals(1, (int) DragTestApps.row(folder.id).getAsInteger("spanX"));
        assertFalse(folder.expanded);
    }

    @Test
    public void expand4x1IsRefusedWhereTheCellsToTheRightAreTaken() {
        DragTestApps.install("com.example.a");
        DragTestApps.install("com.example.b");
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        FolderIcon icon = FolderTest.makeFolder(launcher);
        // The folder stands at column 2 of a 4-column page: four columns do not fit.
        assertFalse(launcher.expandFolder(icon.folderInfo, 1));
        assertSame(icon, folderIcon(launcher, icon.folderInfo));
        assertEquals(1, (int) DragTestApps.row(icon.folderInfo.id).getAsInteger("spanX"));
    }

    private static FolderIcon folderIcon(Launcher launcher, FolderInfo2 folder) {
        for (View v : launcher.workspace.getAllItemViews()) {
            if (v instanceof FolderIcon && v.getTag() == folder) return (FolderIcon) v;
        }
        return null;
    }

    @Test
    public void aDockAppsGestureOptionOpensItsSwipeSettings() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        View dockIcon = null;
        for (View v : launcher.workspace.getAllItemViews()) {
            if (v.getTag() instanceof ItemInfo && ((ItemInfo) v.getTag()).container == Launcher.CONTAINER_HOTSEAT) dockIcon = v;
        }
        assertNotNull(dockIcon);
        tap(launcher, option(openMenu(launcher, dockIcon), Gesture.class));
        idle();
        assertSame(dockIcon.getTag(), launcher.mDockGestureDialog.itemInfo);
        assertTrue(launcher.mDockGestureDialog.dialog.isShowing());
    }

    @Test
    public void uninstallAsksTheSystemToRemoveTheAppsPackage() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        View icon = findIcon(launcher);
        shadowOf(launcher).clearNextStartedActivities();
        tap(launcher, option(openMenu(launcher, icon), Uninstall.class));
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, started.getAction());
        assertEquals("package:" + APP, started.getData().toString());
        // The icon stays until the system reports the package gone.
        assertNotNull(findIcon(launcher));
    }

    @Test
    public void resizeShowsTheFrameOverAWidgetAndDraggingItsBottomHandleAddsARow() {
        // The window has the focus, as on a phone: the widget's long press checks it.
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().windowFocusChanged(true).get();
        idle();
        View widget = (View) com.gardera.launcher.widget.WidgetsFullSheetTest.pickOwnWidget(launcher, com.sp.customwidget.SwitchWidget.class).getParent();
        ItemInfo item = (ItemInfo) widget.getTag();
        int spanY = item.spanY;
        tap(launcher, option(openMenu(launcher, widget), Resize.class));
        com.sp.launcher.AppWidgetResizeFrame frame = launcher.dragLayer.resizeFrame;
        assertNotNull(frame);
        assertSame(launcher.dragLayer, frame.getParent());

        com.sp.launcher.CellLayout page = launcher.workspace.getParentCellLayoutForView(widget);
        android.graphics.Rect r = frame.currentFrame();
        int step = page.cellHeight + page.heightGap;
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, step}, {MotionEvent.ACTION_UP, step}}) {
            DragAndDropTest.touchAt(launcher, e[0], new int[]{r.centerX(), r.bottom + e[1]});
        }
        idle();
        assertEquals(spanY + 1, item.spanY);
        assertEquals(spanY + 1, (int) DragTestApps.row(item.id).getAsInteger("spanY"));
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void selectThenTapsPickIconsAndTheBarsCreateFolderPutsThemInANewFolder() {
        DragTestApps.install("com.example.a");
        DragTestApps.install("com.example.b");
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        try {
            // Three apps on the current page's last row but one.
            com.sp.launcher.CellLayout page = launcher.workspace.getCurrentDropLayout();
            long screen = launcher.workspace.getIdForScreen(page);
            java.util.List<View> icons = new java.util.ArrayList<>();
            for (String pkg : new String[]{APP, "com.example.a", "com.example.b"}) {
                unnamed.LauncherShortcutInfo info = new unnamed.LauncherShortcutInfo();
                info.intent = com.gardera.launcher.model.data.AppInfo.makeLaunchIntent(new android.content.ComponentName(pkg, pkg + ".Main"));
                info.title = pkg;
                info.itemType = Launcher.ITEM_TYPE_APPLICATION;
                LauncherModel.addItemToDatabase(launcher, info, Launcher.CONTAINER_DESKTOP, screen, icons.size(), page.getCountY() - 2);
                icons.add(launcher.createShortcut(info));
                assertTrue(launcher.workspace.addInScreen(icons.get(icons.size() - 1), Launcher.CONTAINER_DESKTOP, screen, icons.size() - 1, page.getCountY() - 2, 1, 1));
            }
            tap(launcher, option(openMenu(launcher, icons.get(0)), SelectItems.class));
            unnamed.ItemSelection selection = unnamed.ItemSelection.lastInstance;
            assertTrue(selection.active);
            assertTrue(icons.get(0).isSelected());
            // The home is drawn with a pick bubble on each icon.
            View window = launcher.getWindow().getDecorView();
            android.graphics.Bitmap picture = android.graphics.Bitmap.createBitmap(window.getWidth(), window.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
            window.draw(new android.graphics.Canvas(picture));
            // One picked: the bar's create-folder target stays hidden.
            assertEquals(View.GONE, launcher.searchDropTargetBar.createFolderTarget.getVisibility());

            // A tap picks an icon instead of opening its app; a second tap drops it again.
            shadowOf(launcher).clearNextStartedActivities();
            tap(launcher, icons.get(1));
            tap(launcher, icons.get(2));
            tap(launcher, icons.get(2));
            assertNull(shadowOf(launcher).getNextStartedActivity());
            assertTrue(icons.get(1).isSelected());
            assertFalse(icons.get(2).isSelected());
            assertEquals(2, selection.selectedViews.size());
            View createFolder = launcher.searchDropTargetBar.createFolderTarget;
            assertEquals(View.VISIBLE, createFolder.getVisibility());

            ItemInfo first = (ItemInfo) icons.get(0).getTag();
            ItemInfo second = (ItemInfo) icons.get(1).getTag();
            tap(launcher, createFolder);
            idle();
            FolderInfo2 folder = (FolderInfo2) Launcher.folders.get(first.container);
            assertNotNull(folder);
            assertEquals(second.container, first.container);
            assertEquals(2, folder.contents.size());
            assertEquals(first.container, (long) DragTestApps.row(first.id).getAsLong("container"));
            assertEquals(first.container, (long) DragTestApps.row(second.id).getAsLong("container"));
            assertNotNull(folderIcon(launcher, folder));
            assertNull(icons.get(0).getParent());
            assertNull(icons.get(1).getParent());
            assertFalse(selection.active);
            assertTrue(selection.selectedViews.isEmpty());
        } finally {
            unnamed.ItemSelection.lastInstance = null;
        }
    }
}
