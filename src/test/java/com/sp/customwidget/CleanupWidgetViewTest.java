package com.sp.customwidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.gardera.launcher.widget.WidgetsFullSheetTest;
import com.sp.launcher.HomeScreenFixture;
import com.sp.launcher.Launcher;
import com.sp.launcher.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import util.SizeFormatter;

/** The clean-up widget picked in the widget list: a clean shows the free memory and how much it freed. */
@RunWith(RobolectricTestRunner.class)
public class CleanupWidgetViewTest {
    private static void setAvailable(Context context, long bytes) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        info.availMem = bytes;
        info.totalMem = 6L << 30;
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(info);
    }

    private static void clean(View widget) {
        TextView free = widget.findViewById(R.id.AvailMemory);
        CharSequence before = free.getText();
        widget.findViewById(R.id.btnCleanup).performClick();
        // The clean runs on a background thread, then its bar counts on the main thread.
        long end = System.currentTimeMillis() + 20000;
        while (free.getText().equals(before) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    }

    @Test
    public void eachCleanShowsTheFreeMemoryAndTheSecondHowMuchItFreed() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        HomeScreenFixture.idle();
        View widget = WidgetsFullSheetTest.pickOwnWidget(launcher, CleanupWidget.class);
        assertTrue(widget instanceof CleanupWidgetView);

        setAvailable(launcher, 1L << 30);
        clean(widget);
        TextView free = widget.findViewById(R.id.AvailMemory);
        assertEquals(launcher.getString(R.string.dialog_task_clear_memory_free, SizeFormatter.format(1L << 30)), free.getText().toString());

        // The next clean finds 512 MB more free: the toast says 512 were released.
        setAvailable(launcher, 3L << 29);
        clean(widget);
        assertEquals(launcher.getString(R.string.dialog_task_clear_memory_free, SizeFormatter.format(3L << 29)), free.getText().toString());
        assertEquals(launcher.getString(R.string.dialog_task_clear_memory_finish, 512), ShadowToast.getTextOfLatestToast());
        // The device's 6 GB, not the machine's: 4.5 GB in use.
        long used = (6L << 30) - (3L << 29);
        assertEquals(launcher.getString(R.string.dialog_task_clear_memory_all, SizeFormatter.format(used)),
                ((TextView) widget.findViewById(R.id.RemMemory)).getText().toString());
    }
}
