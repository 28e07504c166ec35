package com.gardera.launcher.quickoption;

import static com.sp.launcher.HomeScreenFixture.APP;
import static com.sp.launcher.HomeScreenFixture.deleted;
import static com.sp.launcher.HomeScreenFixture.findIcon;
import static com.sp.launcher.HomeScreenFixture.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.gardera.launcher.model.data.FolderInfo;
import com.gardera.launcher.model.data.ItemInfo;
import com.sp.launcher.HomeScreenFixture;
import com.sp.launcher.Launcher;
import com.sp.launcher.LauncherModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The long-press menu's options on the home screen: which are offered, "remove" takes the icon
 * off, "app info" opens the system's details of the app.
 */
@Config(application = android.app.Application.class)
@RunWith(RobolectricTestRunner.class)
public class GlobalOptionTest {
    @Before
    public void setUp() {
        HomeScreenFixture.setUp();
    }

    @Test
    public void removeTakesTheIconOffThePageAndOutOfTheProvider() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        View icon = findIcon(launcher);
        assertNotNull(icon);
        ItemInfo item = (ItemInfo) icon.getTag();
        // A home-screen app is offered "remove", not "add to home".
        assertTrue(RemoveFromHome.FACTORY.canShow(launcher, icon));
        assertFalse(AddToHome.FACTORY.canShow(launcher, icon));

        GlobalOption option = RemoveFromHome.FACTORY.create(launcher, icon);
        option.onClick(new View(launcher));
        idle();

        assertNull(findIcon(launcher));
        assertFalse(LauncherModel.sItemsById.containsKey(item.id));
        assertEquals(1, deleted.size());
        assertEquals(String.valueOf(item.id), deleted.get(0).getLastPathSegment());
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
