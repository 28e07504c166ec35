package com.solririo.iconshape.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.PrefsHelper;

/** Icon shape: turning the shape on redraws the previewed apps' icons in it; off gives them back. */
@RunWith(RobolectricTestRunner.class)
public class IconShapeSettingActivityTest {

    private static Bitmap iconOf(IconShapeSettingActivity activity) throws Exception {
        activity.executor.submit(() -> { }).get(10, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        return ((BitmapDrawable) ((TextView) activity.iconViews.get(0)).getCompoundDrawables()[1]).getBitmap();
    }

    @Test
    public void theShapeSwitchRedrawsThePreviewedIcons() throws Exception {
        ComponentName notes = new ComponentName("com.example.notes", "com.example.notes.Main");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(notes);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(notes, filter);
        // The screen the settings open by its action.
        Intent open = new Intent("com.welrovan.theme.Iconshape.ACTION");
        IconShapeSettingActivity activity = Robolectric.buildActivity(IconShapeSettingActivity.class, open).setup().get();
        Bitmap plain = (Bitmap) activity.defaultIcons.get(0);
        SwitchCompat shape = findSwitch(activity);

        shape.setChecked(true);
        Bitmap shaped = iconOf(activity);
        assertTrue(PrefsHelper.getInstance(activity).getBoolean(PrefsHelper.getPrefsName(activity), "use_icon_shape", false));
        assertNotSame(plain, shaped);

        shape.setChecked(false);
        assertSame(plain, iconOf(activity));
        activity.finish();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    private static SwitchCompat findSwitch(IconShapeSettingActivity activity) {
        android.view.ViewGroup content = activity.findViewById(android.R.id.content);
        return (SwitchCompat) ((android.view.ViewGroup) content.getChildAt(0)).getChildAt(0);
    }
}
