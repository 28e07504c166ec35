package com.sp.launcher;

import static com.sp.launcher.HomeScreenFixture.idle;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.database.Cursor;
import android.os.Handler;
import android.view.View;

import com.gardera.launcher.model.data.ItemInfo;

import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.FavoritesContract;

/** LauncherProvider's default layout: the preload broadcast has it build the pages from res/xml. */
@RunWith(RobolectricTestRunner.class)
public class LauncherProviderTest {
    private static int count(String selection) {
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver()
                .query(FavoritesContract.CONTENT_URI, null, selection, null, null)) {
            return c.getCount();
        }
    }

    @Test
    public void aPreloadBroadcastLoadsTheDefaultLayout() throws InterruptedException {
        // The preload comes while the home starts on a new database, before its model's worker loads the layout.
        CountDownLatch held = new CountDownLatch(1);
        new Handler(LauncherModel.workerThread.getLooper()).post(() -> {
            try {
                held.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        try {
            Robolectric.buildActivity(Launcher.class).setup();
            assertEquals(0, count(null));
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.sp.launcher.action.PRELOAD_WORKSPACE")
                    .putExtra("com.sp.launcher.action.EXTRA_WORKSPACE_NAME", "default_workspace"));
            // The layout is read on a thread of its own: the pages' two folders (tools, most used), then the
            // dock's "all apps" button.
            String allApps = "container=-101 AND intent LIKE '%kk_launcher_custompageview%'";
            HomeScreenFixture.idleUntil(() -> count(allApps) > 0);
            assertEquals(2, count("itemType=2 AND container=-100"));
            assertEquals(1, count(allApps));
        } finally {
            held.countDown();
            idle();
        }
    }

    @Test
    public void aPreloadBeforeTheHomeHasStartedGivesTheHomeTheNamedLayout() throws InterruptedException {
        // The sending app's broadcast comes before the home has ever started: the small phones' layout (its system folder on the third row).
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.sp.launcher.action.PRELOAD_WORKSPACE")
                .putExtra("com.sp.launcher.action.EXTRA_WORKSPACE_NAME", "default_workspace_smallphone"));
        HomeScreenFixture.idleUntil(() -> count("itemType=2 AND container=-100") == 2);
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        View systemFolder = null;
        for (View v : launcher.workspace.getAllItemViews()) {
            if (v.getTag() instanceof ItemInfo && launcher.getString(R.string.system_folder).contentEquals(((ItemInfo) v.getTag()).title)) systemFolder = v;
        }
        assertEquals(2, ((CellLayout.LayoutParams) systemFolder.getLayoutParams()).cellY);
    }
}
