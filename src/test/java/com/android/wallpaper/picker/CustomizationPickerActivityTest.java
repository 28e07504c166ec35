package com.android.wallpaper.picker;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.sp.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.IconPickerFragment;

/** The customization picker the manifest declares: its icon picker lists the sections the launcher offers. */
@RunWith(RobolectricTestRunner.class)
public class CustomizationPickerActivityTest {
    @Test
    public void thePickerShowsItsSections() {
        CustomizationPickerActivity picker = Robolectric.buildActivity(CustomizationPickerActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        Fragment shown = picker.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(shown instanceof IconPickerFragment);
        ViewGroup sections = shown.requireView().findViewById(2131363449);
        assertTrue(sections.getChildCount() > 0);
        assertTrue(picker.bottomActionBar != null);
    }
}
