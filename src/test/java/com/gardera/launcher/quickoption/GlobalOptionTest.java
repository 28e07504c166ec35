package com.gardera.launcher.quickoption;

import static com.sp.launcher.HomeScreenFixture.APP;
import static com.sp.launcher.HomeScreenFixture.findIcon;
import static com.sp.launcher.HomeScreenFixture.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.gardera.launcher.AbstractFloatingView;

import com.gardera.launcher.model.data.FolderInfo;
import com.gardera.launcher.model.data.ItemInfo;
import com.sp.launcher.DragTestApps;
import com.sp.launcher.HomeScreenFixture;
import com.sp.launcher.Launcher;
import com.sp.launcher.LauncherModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The long-press menu's options on the home screen: which are offered, "remove" takes the icon
 * off, "app info" opens the system's details of the app.
 */
@RunWith(RobolectricTestRunner.class)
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
        option(menu, RemoveFromHome.class).performClick();
        idle();

        assertNull(findIcon(launcher));
        assertFalse(LauncherModel.sItemsById.containsKey(item.id));
        assertNull(DragTestApps.row(item.id));
    }

    /** Long-presses the icon and lifts the finger where it was: the icon's menu stays open. */
    public static ViewGroup openMenu(Launcher launcher, View icon) {
        assertTrue(icon.performLongClick());
        int[] xy = new int[2];
        launcher.dragLayer.getDescendantCoordRelativeToSelf(icon, xy);
        long now = SystemClock.uptimeMillis();
        MotionEvent up = MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, xy[0], xy[1], 0);
        launcher.dragLayer.dispatchTouchEvent(up);
        up.recycle();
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
    public void aDrawerFolderIsOfferedAddToHomeAndAFolderOnAPageRemove() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        View view = new View(launcher);
        FolderInfo folder = new FolderInfo();
        folder.itemType = 2;
        folder.container = -102L;
        view.setTag(folder);
        assertTrue(AddToHome.FACTORY.canShow(launcher, view));
        assertFalse(RemoveFromHome.FACTORY.canShow(launcher, view));
        folder.container = Launcher.CONTAINER_DESKTOP;
        assertFalse(AddToHome.FACTORY.canShow(launcher, view));
        assertTrue(RemoveFromHome.FACTORY.canShow(launcher, view));
    }

    @Test
    public void appInfoOpensTheSystemDetailsOfTheAppsPackage() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        View icon = findIcon(launcher);
        assertTrue(GlobalOptionAppInfo.FACTORY.canShow(launcher, icon));
        shadowOf(launcher).clearNextStartedActivities();
        GlobalOptionAppInfo.FACTORY.create(launcher, icon).onClick(icon);
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.getAction());
        assertEquals("package:" + APP, started.getData().toString());
    }
}
