package com.welrovan.lib.theme.widget.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.sp.launcher.R;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The widget preview screen, opened with a widget entry as its manifest entry takes it. */
@RunWith(RobolectricTestRunner.class)
public class WidgetPreviewActivityTest {

    private static WidgetPreviewActivity open(String entryJson) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WidgetPreviewActivity.class)
                .putExtra("extra_widget_entry", entryJson);
        return Robolectric.buildActivity(WidgetPreviewActivity.class, intent).setup().get();
    }

    @Test
    public void aBuiltinWidgetIsPreviewedAndApplyReturnsItWhileAMissingDownloadCannotBeApplied() throws Exception {
        String entry = "{\"widgetType\":\"flow_internal_widget_1\",\"widgetName\":\"Calendar\",\"displaySpanX\":4,\"displaySpanY\":2}";
        WidgetPreviewActivity builtin = open(entry);
        com.sp.launcher.HomeScreenFixture.idleUntil(() -> builtin.previewImage.getDrawable() != null);
        assertNotNull(builtin.previewImage.getDrawable());
        assertTrue(builtin.applyButton.isEnabled());
        builtin.applyButton.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(builtin).getResultCode());
        assertTrue(shadowOf(builtin).getResultIntent().getStringExtra("extra_widget_entry").contains("\"widgetName\":\"Calendar\""));
        assertTrue(builtin.isFinishing());

        // No server has this widget's archive: the screen says so and apply stays off.
        WidgetPreviewActivity missing = open("{\"widgetType\":\"photo\",\"widgetName\":\"Frame\",\"downloadUrl\":\"https://res.example/widget/Frame.zip\"}");
        com.sp.launcher.HomeScreenFixture.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(View.GONE, missing.progressBar.getVisibility());
        assertFalse(missing.applyButton.isEnabled());
        assertEquals(missing.getString(R.string.widget_load_fail_network_error), ShadowToast.getTextOfLatestToast());
        missing.applyButton.performClick();
        assertFalse(missing.isFinishing());
    }
}
