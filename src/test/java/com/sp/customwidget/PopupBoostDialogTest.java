package com.sp.customwidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.sp.launcher.Launcher;
import com.sp.launcher.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The boost dialog over the home screen (nothing in the program opens it yet): the message its caller gives, the ring filled to the caller's angle. */
@RunWith(RobolectricTestRunner.class)
public class PopupBoostDialogTest {
    @Test
    public void theBoostShowsItsMessageAndFillsTheRingToTheAngleItIsGiven() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        String message = launcher.getString(R.string.dialog_task_clear_memory_finish, 512);
        PopupBoostDialog.startBoost(launcher, message, 90f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        PopupBoostDialog boost = (PopupBoostDialog) ShadowDialog.getLatestDialog();
        assertTrue(boost.isShowing());
        assertEquals(message, ((TextView) boost.findViewById(R.id.clean_circle_message)).getText().toString());
        // Not the dialog's own 270 degrees: the quarter it was given.
        assertEquals(90f, ((ClearAdCircle) boost.findViewById(R.id.clear_circle_icon)).getOldSweepAngle(), 0.5f);
    }
}
