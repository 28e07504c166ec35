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
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.gardera.launcher.AbstractFloatingView;
import com.gardera.launcher.quickoption.GlobalOptionTest;
import com.gardera.launcher.widget.WidgetsFullSheet;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Back over what is open on the home (a folder, the long-press menu, the widget list) closes it first. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BackTest {
    @Before
    public void setUp() {
        FolderTest.installApps();
    }

    private static Launcher start() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().windowFocusChanged(true).get();
        idle();
        return launcher;
    }

    private static void back(Launcher launcher) {
        launcher.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        idle();
    }

    @Test
    public void backClosesAnOpenFolderThenTheLongPressMenu() {
        Launcher launcher = start();
        FolderIcon icon = FolderTest.makeFolder(launcher);
        // A tap on the folder's name opens it.
        int[] xy = {icon.getWidth() / 2, icon.titleView.getTotalPaddingTop() + 2};
        launcher.dragLayer.getDescendantCoordRelativeToSelf(icon, xy);
        DragAndDropTest.touchAt(launcher, MotionEvent.ACTION_DOWN, xy);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        DragAndDropTest.touchAt(launcher, MotionEvent.ACTION_UP, xy);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertSame(icon.folder, AbstractFloatingView.getOpenView(launcher, AbstractFloatingView.TYPE_FOLDER));
        back(launcher);
        assertNull(icon.folder.getParent());

        ViewGroup menu = GlobalOptionTest.openMenu(launcher, findIcon(launcher, "com.example.c"));
        back(launcher);
        assertNull(menu.getParent());
        assertNull(AbstractFloatingView.getOpenView(launcher, AbstractFloatingView.TYPE_ALL));
    }

    @Test
    public void backClosesTheWidgetListAndALaterTapOnTheHomeStartsAnApp() throws Exception {
        Launcher launcher = start();
        // A finger held on a free cell of the page opens the overview; its Widgets button the list.
        CellLayout page = launcher.workspace.getCurrentDropLayout();
        int[] cell = new int[2];
        assertTrue(page.findCellForSpan(cell, 1, 1));
        DragAndDropTest.touchCell(launcher, page, MotionEvent.ACTION_DOWN, cell[0], cell[1]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        DragAndDropTest.touchCell(launcher, page, MotionEvent.ACTION_UP, cell[0], cell[1]);
        idle();
        assertTrue(launcher.workspace.isInOverviewMode());
        DragAndDropTest.tap(launcher, launcher.findViewById(R.id.widget_button));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Launcher.clickDelay));
        ViewGroup content = launcher.findViewById(android.R.id.content);
        View sheet = content.getChildAt(content.getChildCount() - 1);
        assertTrue(sheet instanceof WidgetsFullSheet);

        // Back closes the list, a second Back the overview; a tap on an app's icon then starts the app.
        back(launcher);
        assertNull(sheet.getParent());
        back(launcher);
        assertFalse(launcher.workspace.isInOverviewMode());
        shadowOf(launcher).clearNextStartedActivities();
        DragAndDropTest.tap(launcher, findIcon(launcher, "com.example.c"));
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertNotNull("the tap reaches the home", started);
        assertEquals("com.example.c", started.getComponent().getPackageName());
        java.io.File png = new java.io.File("target/screens/BackTest.png");
        png.getParentFile().mkdirs();
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(png)) {
            DragAndDropTest.draw(launcher).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
