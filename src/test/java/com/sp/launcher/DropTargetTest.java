package com.sp.launcher;

import static com.sp.launcher.HomeScreenFixture.findIcon;
import static com.sp.launcher.HomeScreenFixture.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.gardera.launcher.model.data.ItemInfo;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The drop target bar over the pages: an icon dragged onto "remove", "app info" or "edit". */
@RunWith(RobolectricTestRunner.class)
public class DropTargetTest {
    /** The started launcher, with APP installed while it runs: its icon on the first page. */
    private static Launcher start() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        HomeScreenFixture.installWhileRunning(HomeScreenFixture.APP);
        return launcher;
    }

    /** Long-presses the icon, drags it onto the target (once the bar has slid in) and lets go there. */
    static void dragOnto(Launcher launcher, View icon, ButtonDropTarget target) {
        DragAndDropTest.longPress(launcher, icon);
        touch(launcher, MotionEvent.ACTION_MOVE, launcher.dragLayer.getWidth() / 2, 4);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Rect hit = new Rect();
        target.getHitRectRelativeToDragLayer(hit);
        touch(launcher, MotionEvent.ACTION_MOVE, hit.centerX(), hit.centerY());
        touch(launcher, MotionEvent.ACTION_UP, hit.centerX(), hit.centerY());
        // The dragged picture shrinks into the target, then the drop completes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        idle();
    }

    private static void touch(Launcher launcher, int action, int x, int y) {
        DragAndDropTest.touchAt(launcher, action, new int[]{x, y});
    }

    @Test
    public void anIconDroppedOnRemoveLeavesTheHomeAndTheProvider() {
        Launcher launcher = start();
        View icon = findIcon(launcher);
        ItemInfo item = (ItemInfo) icon.getTag();
        DeleteDropTarget remove = launcher.searchDropTargetBar.deleteTarget instanceof DeleteDropTarget
                ? (DeleteDropTarget) launcher.searchDropTargetBar.deleteTarget : null;
        assertNotNull(remove);
        dragOnto(launcher, icon, remove);

        assertFalse(launcher.dragController.isDragging());
        assertNull(findIcon(launcher));
        assertNull(DragTestApps.row(item.id));
    }

    @Test
    public void anIconDroppedOnAppInfoOpensItsDetailsAndStaysPut() {
        Launcher launcher = start();
        View icon = findIcon(launcher);
        ItemInfo item = (ItemInfo) icon.getTag();
        shadowOf(launcher).clearNextStartedActivities();
        dragOnto(launcher, icon, launcher.searchDropTargetBar.infoTarget);

        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.getAction());
        assertEquals("package:" + HomeScreenFixture.APP, started.getData().toString());
        assertSame(icon, findIcon(launcher));
        assertEquals(View.VISIBLE, icon.getVisibility());
        assertNotNull(DragTestApps.row(item.id));
    }

    @Test
    public void anIconDroppedOnEditOpensItsIconEditor() {
        Launcher launcher = start();
        View icon = findIcon(launcher);
        dragOnto(launcher, icon, launcher.searchDropTargetBar.editTarget);

        assertNotNull(launcher.iconEditDialog);
        assertSame(icon.getTag(), launcher.iconEditDialog.itemInfo);
        assertTrue(launcher.iconEditDialog.dialog.isShowing());
    }
}
