package com.android.wallpaper.picker;

import static org.junit.Assert.assertNotNull;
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
import org.robolectric.android.controller.ActivityController;

import unnamed.ColorPickerDialogFragment;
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

    @Test
    public void theCustomColourSheetComesBackWhenThePickerIsRecreated() {
        ActivityController<CustomizationPickerActivity> controller = Robolectric.buildActivity(CustomizationPickerActivity.class).setup();
        new ColorPickerDialogFragment(R.layout.color_picker_hue_bottom_layout)
                .show(controller.get().getSupportFragmentManager(), "ColorPickerBottomSheetFragment");
        shadowOf(Looper.getMainLooper()).idle();

        // A rotation: the system makes the sheet again with its no-argument constructor.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        ColorPickerDialogFragment sheet = (ColorPickerDialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag("ColorPickerBottomSheetFragment");
        assertNotNull(sheet.hueView);
    }
}
