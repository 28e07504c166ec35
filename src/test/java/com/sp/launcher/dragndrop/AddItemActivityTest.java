package com.sp.launcher.dragndrop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.UserHandle;
import android.view.View;
import android.widget.TextView;

import com.gardera.launcher.model.data.ItemInfo;
import com.gardera.launcher.widget.WidgetsFullSheetTest;
import com.sp.customwidget.S26CalendarClockWidget;
import com.sp.launcher.DragAndDropTest;
import com.sp.launcher.HomeScreenFixture;
import com.sp.launcher.Launcher;
import com.sp.launcher.R;

import java.lang.reflect.Proxy;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLauncherApps;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import unnamed.FavoritesContract;

/**
 * An app's request to pin a shortcut (CONFIRM_PIN_SHORTCUT): the card shows it, "add automatically"
 * accepts and queues it, and the started home screen places it on a page and in LauncherProvider,
 * beside the widget its page holds; a tap on its icon starts the shortcut through LauncherApps.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AddItemActivityTest.StartedShortcuts.class)
public class AddItemActivityTest {
    /** The system's side of LauncherApps.startShortcut: it records the shortcut started (Robolectric's throws). */
    @Implements(LauncherApps.class)
    public static class StartedShortcuts extends ShadowLauncherApps {
        static String last;

        @Implementation
        protected void startShortcut(String packageName, String shortcutId, Rect sourceBounds, Bundle options, UserHandle user) {
            last = packageName + "/" + shortcutId;
        }
    }

    @Test
    public void aPinnedShortcutIsShownAcceptedAndPlacedOnAPageAndInTheProvider() throws Exception {
        HomeScreenFixture.setUp();
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        HomeScreenFixture.idle();
        Context app = RuntimeEnvironment.getApplication();
        // The page a pin goes to (the second) holds a 2x1 clock that the user put there from the widget list.
        HomeScreenFixture.swipeToNextPage(launcher);
        ItemInfo clock = (ItemInfo) ((View) WidgetsFullSheetTest.pickOwnWidget(launcher, S26CalendarClockWidget.class).getParent()).getTag();
        ItemInfo shown = (ItemInfo) pinCallMum(launcher).getTag();
        assertEquals(-100L, shown.container);
        assertEquals(clock.screenId, shown.screenId);
        assertFalse("not under the clock", Rect.intersects(cells(clock), cells(shown)));
        try (Cursor c = app.getContentResolver().query(FavoritesContract.CONTENT_URI, null, "title=?", new String[]{"Call Mum"}, null)) {
            assertTrue("stored by LauncherProvider", c.moveToFirst());
            assertEquals(shown.itemType, c.getInt(c.getColumnIndexOrThrow("itemType")));
            assertEquals(shown.screenId, c.getLong(c.getColumnIndexOrThrow("screen")));
            assertTrue(c.getString(c.getColumnIndexOrThrow("intent")).contains("shortcut_id=call-mum"));
        }
    }

    /** The notes app asks to pin "Call Mum"; the user taps the card's "Add automatically" and the home places it. */
    static View pinCallMum(Launcher launcher) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The notes app asks to pin this shortcut; once the launcher accepts, the system keeps it pinned (LauncherApps answers for it).
        ShortcutInfo shortcut = new ShortcutInfo.Builder(app.createPackageContext(HomeScreenFixture.APP, 0), "call-mum")
                .setShortLabel("Call Mum")
                .setActivity(new ComponentName(HomeScreenFixture.APP, HomeScreenFixture.APP + ".Main"))
                .setIntent(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:123")))
                .build();
        // The system's request object, as the launcher receives it.
        AtomicBoolean accepted = new AtomicBoolean();
        Class<?> inner = Class.forName("android.content.pm.IPinItemRequest");
        Object request = Proxy.newProxyInstance(inner.getClassLoader(), new Class<?>[] {inner}, (proxy, method, args) -> {
            switch (method.getName()) {
                case "getShortcutInfo": return shortcut;
                case "isValid": return true;
                case "accept":
                    shadowOf(app.getSystemService(LauncherApps.class)).addDynamicShortcut(shortcut);
                    accepted.set(true);
                    return true;
                default: return method.getReturnType() == boolean.class ? false : null;
            }
        });
        LauncherApps.PinItemRequest pin = ReflectionHelpers.callConstructor(LauncherApps.PinItemRequest.class,
                ClassParameter.from(inner, request), ClassParameter.from(int.class, LauncherApps.PinItemRequest.REQUEST_TYPE_SHORTCUT));
        Intent intent = new Intent(LauncherApps.ACTION_CONFIRM_PIN_SHORTCUT).putExtra(LauncherApps.EXTRA_PIN_ITEM_REQUEST, pin);

        AddItemActivity activity = Robolectric.buildActivity(AddItemActivity.class, intent).setup().get();
        assertEquals("Call Mum", ((TextView) activity.findViewById(R.id.widget_name)).getText().toString());
        // The user taps the card's "Add automatically".
        java.util.ArrayList<View> add = new java.util.ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(add, "Add automatically", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, add.size());
        add.get(0).performClick();
        assertTrue(accepted.get());
        assertTrue(activity.isFinishing());
        HomeScreenFixture.idle();
        HomeScreenFixture.idle();

        Set<String> queued = app.getSharedPreferences("com.sp.launcher.prefs", 0).getStringSet("apps_to_install", null);
        assertTrue("the queue is drained", queued.isEmpty());
        View shown = null;
        for (View v : launcher.workspace.getAllItemViews()) {
            if (v.getTag() instanceof ItemInfo && "Call Mum".equals(String.valueOf(((ItemInfo) v.getTag()).title))) {
                shown = v;
            }
        }
        assertNotNull("the pinned shortcut on a page", shown);
        return shown;
    }

    @Test
    public void aTapOnAPinnedShortcutStartsTheShortcut() throws Exception {
        HomeScreenFixture.setUp();
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().windowFocusChanged(true).get();
        HomeScreenFixture.idle();
        HomeScreenFixture.swipeToNextPage(launcher);
        View icon = pinCallMum(launcher);
        shadowOf(launcher).clearNextStartedActivities();
        DragAndDropTest.tap(launcher, icon);
        assertEquals(HomeScreenFixture.APP + "/call-mum", StartedShortcuts.last);
        assertNull("not the app's main screen", shadowOf(launcher).getNextStartedActivity());
    }

    private static Rect cells(ItemInfo item) {
        return new Rect(item.cellX, item.cellY, item.cellX + item.spanX, item.cellY + item.spanY);
    }
}
