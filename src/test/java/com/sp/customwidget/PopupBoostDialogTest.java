package com.sp.customwidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import com.sp.launcher.Launcher;
import com.sp.launcher.R;

import java.time.Duration;

import memory.MemoryUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The boost dialog over the home screen: the message says how much a clean freed, the ring fills to the memory still used. */
@RunWith(RobolectricTestRunner.class)
public class PopupBoostDialogTest {
    /** A clean that leaves availMb of 8 GB free, after freeMb were freed: the boost is shown as a caller would. */
    private static PopupBoostDialog boost(Launcher launcher, long availMb, int freedMb) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        info.availMem = availMb << 20;
        info.totalMem = 8L << 30;
        shadowOf((ActivityManager) launcher.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(info);
        float used = 1f - (float) MemoryUtils.getAvailableMemory(launcher) / info.totalMem;
        PopupBoostDialog.startBoost(launcher, launcher.getString(R.string.dialog_task_clear_memory_finish, freedMb), used * 360f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return (PopupBoostDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void eachBoostShowsWhatItFreedAndTheMemoryStillUsed() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        PopupBoostDialog first = boost(launcher, 2048, 512);
        assertTrue(first.isShowing());
        assertEquals(launcher.getString(R.string.dialog_task_clear_memory_finish, 512),
                ((TextView) first.findViewById(R.id.clean_circle_message)).getText().toString());
        // The ring ends at the angle drawn as 75% (6 of 8 GB used).
        assertEquals(270f, ((ClearAdCircle) first.findViewById(R.id.clear_circle_icon)).getOldSweepAngle(), 0.5f);
        first.dismiss();

        PopupBoostDialog second = boost(launcher, 6144, 128);
        assertEquals(launcher.getString(R.string.dialog_task_clear_memory_finish, 128),
                ((TextView) second.findViewById(R.id.clean_circle_message)).getText().toString());
        assertEquals(90f, ((ClearAdCircle) second.findViewById(R.id.clear_circle_icon)).getOldSweepAngle(), 0.5f);
    }
}
