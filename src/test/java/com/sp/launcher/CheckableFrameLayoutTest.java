package com.sp.launcher;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// A plain Application: the view needs no more of the program.
@Config(application = android.app.Application.class)
@RunWith(RobolectricTestRunner.class)
public class CheckableFrameLayoutTest {
    private static boolean hasCheckedState(View view) {
        for (int state : view.getDrawableState()) {
            if (state == android.R.attr.state_checked) return true;
        }
        return false;
    }

    @Test
    public void toggleAddsAndDropsTheCheckedDrawableState() {
        CheckableFrameLayout layout = new CheckableFrameLayout(RuntimeEnvironment.getApplication(), null);
        layout.toggle();
        assertTrue(layout.isChecked());
        assertTrue(hasCheckedState(layout));
        layout.toggle();
        assertFalse(hasCheckedState(layout));
    }
}
