package com.sp.launcher;

import static com.sp.launcher.HomeScreenFixture.findIcon;
import static com.sp.launcher.HomeScreenFixture.idle;
import static com.sp.launcher.HomeScreenFixture.install;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.gardera.launcher.model.data.AppInfo;
import com.gardera.launcher.model.data.WorkspaceItemInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import unnamed.FavoritesContract;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The home screen: apps installed while it runs get icons on the pages, a tap starts the app, the icons are stored. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    private static final String[] APPS = {"com.example.mail", "com.example.camera", "com.example.notes"};

    /** The started launcher (its home the default layout), then APPS installed while it runs. */
    private static Launcher startLauncher() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        for (String pkg : APPS) HomeScreenFixture.installWhileRunning(pkg);
        return launcher;
    }

    private static WorkspaceItemInfo item(String pkg, long container, long screen, int x, int y) {
        WorkspaceItemInfo info = new WorkspaceItemInfo();
        info.intent = AppInfo.makeLaunchIntent(new ComponentName(pkg, pkg + ".Main"));
        info.title = pkg;
        info.itemType = Launcher.ITEM_TYPE_APPLICATION;
        info.id = Arrays.asList(APPS).indexOf(pkg) + 100;
        info.container = container;
        info.screenId = screen;
        info.cellX = x;
        info.cellY = y;
        return info;
    }

    @Test
    public void homeScreenShowsTheInstalledAppsIcons() {
        Launcher launcher = startLauncher();
        for (String pkg : APPS) {
            View icon = findIcon(launcher, pkg);
            assertNotNull("icon of " + pkg, icon);
            assertEquals(pkg.substring(pkg.lastIndexOf('.') + 1), ((TextView) icon).getText().toString());
        }
        assertTrue(launcher.workspace.getPageCount() >= 1);
    }

    @Test
    public void aTapOnAnAppsIconStartsTheApp() {
        Launcher launcher = startLauncher();
        shadowOf(launcher).clearNextStartedActivities();
        findIcon(launcher, APPS[0]).performClick();
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(new ComponentName(APPS[0], APPS[0] + ".Main"), started.getComponent());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void aTapOnAShortcutOfAnAppNotInstalledSaysItCannotBeOpened() {
        Launcher launcher = startLauncher();
        WorkspaceItemInfo gone = item("com.example.gone", Launcher.CONTAINER_DESKTOP, 0, 0, 0);
        // Its launch intent comes from the package, which has none.
        gone.status = 1024;
        View view = new View(launcher);
        view.setTag(gone);
        shadowOf(launcher).clearNextStartedActivities();
        new unnamed.LauncherClickListener(launcher, -1).onClick(view);
        assertNull(shadowOf(launcher).getNextStartedActivity());
        assertEquals("Could not open com.example.gone", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theIconsPlacedAreStoredInLauncherProviderWithTheirCells() {
        Launcher launcher = startLauncher();
        HashMap<String, long[]> stored = new HashMap<>();
        try (Cursor c = launcher.getContentResolver().query(FavoritesContract.CONTENT_URI, null, null, null, null)) {
            while (c.moveToNext()) {
                String intent = c.getString(c.getColumnIndexOrThrow("intent"));
                stored.put(intent, new long[]{c.getLong(c.getColumnIndexOrThrow("container")),
                        c.getLong(c.getColumnIndexOrThrow("cellX"))});
            }
        }
        for (String pkg : APPS) {
            WorkspaceItemInfo shown = (WorkspaceItemInfo) findIcon(launcher, pkg).getTag();
            long[] row = stored.get(shown.intent.toUri(0));
            assertNotNull("row of " + pkg, row);
            assertEquals(shown.container, row[0]);
            assertEquals(shown.cellX, row[1]);
        }
    }

    @Test
    public void anAppInstalledOrRemovedWhileRunningShowsOrDropsItsIcon() {
        Launcher launcher = startLauncher();
        install("com.example.maps");
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.maps")));
        idle();
        assertNotNull(findIcon(launcher, "com.example.maps"));

        shadowOf(launcher.getPackageManager()).deletePackage(APPS[1]);
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:" + APPS[1])));
        idle();
        assertNull(findIcon(launcher, APPS[1]));
        assertNotNull(findIcon(launcher, APPS[0]));
    }

    @Test
    public void boundItemsGoToTheirCellsAndARemovedPackageDropsItsIcons() {
        Launcher launcher = startLauncher();
        launcher.startBinding();
        ArrayList items = new ArrayList();
        items.add(item(APPS[0], Launcher.CONTAINER_DESKTOP, 0, 1, 2));
        items.add(item(APPS[1], Launcher.CONTAINER_DESKTOP, 1, 0, 0));
        items.add(item(APPS[2], Launcher.CONTAINER_HOTSEAT, 2, 2, 0));
        launcher.bindItems(items);
        launcher.finishBindingItems();
        idle();

        Workspace workspace = launcher.workspace;
        assertEquals(2, workspace.getPageCount());
        View onPage = workspace.getScreenWithId(0).getChildAt(1, 2);
        assertEquals(APPS[0], ((TextView) onPage).getText().toString());
        assertNotNull(launcher.hotseat.getChildAt(2, 0));
        assertTrue(workspace.getScreenWithId(1).isOccupied(0, 0));

        launcher.bindPackagesRemoved(Arrays.asList(APPS[0]));
        assertNull(findIcon(launcher, APPS[0]));
        assertNotNull(findIcon(launcher, APPS[1]));
    }

    @Test
    public void homePressedWhileTheHomeShowsClosesTheDrawerAndGoesBackToTheDefaultPage() {
        // The window has the focus, as the home shown on a phone.
        ActivityController<Launcher> home = Robolectric.buildActivity(Launcher.class).setup().windowFocusChanged(true);
        Launcher launcher = home.get();
        idle();
        HomeScreenFixture.swipeToNextPage(launcher);
        assertNotEquals(launcher.workspace.getDefaultPage(), launcher.workspace.getNextPage());
        launcher.showAppsView(false, true);
        // The system pauses the home before it delivers the home intent, then resumes it.
        home.pause().newIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).resume();
        idle();
        assertFalse(launcher.isAllAppsVisible());
        assertEquals(launcher.workspace.getDefaultPage(), launcher.workspace.getNextPage());
    }
}
