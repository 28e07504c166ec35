package com.sp.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;

import com.gardera.launcher.model.data.ItemInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Set;

import unnamed.FavoritesContract;

/** An app's INSTALL_SHORTCUT broadcast: the receiver the manifest declares queues the shortcut, and the model places it on the home screen. */
@RunWith(RobolectricTestRunner.class)
public class InstallShortcutReceiverTest {
    private static final Intent LAUNCH = new Intent(Intent.ACTION_MAIN)
            .setComponent(new ComponentName(HomeScreenFixture.APP, HomeScreenFixture.APP + ".Main"));

    private static Intent request(String name) {
        return new Intent(InstallShortcutReceiver.ACTION_INSTALL_SHORTCUT)
                .putExtra(Intent.EXTRA_SHORTCUT_INTENT, LAUNCH).putExtra(Intent.EXTRA_SHORTCUT_NAME, name);
    }

    private static Set<String> queue(Context app) {
        return app.getSharedPreferences("com.sp.launcher.prefs", 0).getStringSet("apps_to_install", null);
    }

    @Test
    public void anInstallShortcutBroadcastPutsTheShortcutOnAPageAndInTheProvider() {
        HomeScreenFixture.setUp();
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        HomeScreenFixture.idle();
        Context app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(request("My notes"));
        HomeScreenFixture.idle();
        HomeScreenFixture.idle();

        assertTrue(queue(app).isEmpty());
        ItemInfo shown = null;
        for (View v : launcher.workspace.getAllItemViews()) {
            if (v.getTag() instanceof ItemInfo && "My notes".equals(String.valueOf(((ItemInfo) v.getTag()).title))) {
                shown = (ItemInfo) v.getTag();
            }
        }
        assertNotNull("the shortcut's icon on a page", shown);
        assertEquals(-100L, shown.container);
        try (Cursor c = app.getContentResolver().query(FavoritesContract.CONTENT_URI, null, "title=?", new String[]{"My notes"}, null)) {
            assertTrue("stored by LauncherProvider", c.moveToFirst());
            assertEquals(1, c.getInt(c.getColumnIndexOrThrow("itemType")));
            assertEquals(shown.screenId, c.getLong(c.getColumnIndexOrThrow("screen")));
            assertEquals(LAUNCH.toUri(0), c.getString(c.getColumnIndexOrThrow("intent")));
        }
    }

    @Test
    public void withoutALauncherTheShortcutStaysQueuedAndARequestWithoutAnIntentIsDropped() throws Exception {
        HomeScreenFixture.setUp();
        Context app = RuntimeEnvironment.getApplication();
        // The launcher state exists (made on the main thread, as the application's start does), but no Launcher is attached.
        unnamed.LauncherAppState.getInstance(app);
        app.sendBroadcast(new Intent(InstallShortcutReceiver.ACTION_INSTALL_SHORTCUT).putExtra(Intent.EXTRA_SHORTCUT_NAME, "Nothing"));
        HomeScreenFixture.idle();
        assertNull(queue(app));

        app.sendBroadcast(request("My notes"));
        HomeScreenFixture.idle();
        HomeScreenFixture.idle();

        Set<String> queued = queue(app);
        assertEquals(1, queued.size());
        JSONObject shortcut = new JSONObject(queued.iterator().next());
        assertEquals("My notes", shortcut.getString("name"));
        assertTrue(shortcut.getString("intent.launch").contains(HomeScreenFixture.APP + "/.Main"));
    }
}
