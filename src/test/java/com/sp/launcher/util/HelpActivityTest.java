package com.sp.launcher.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.sp.da.billing.HomeSettings;
import com.sp.launcher.R;
import com.sp.launcher.setting.pref.SettingsActivity;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {
    private static final String ASSETS = "file:///android_asset/";

    /** The page the screen's web view loaded, read from the app's assets as the web view reads it. */
    private static String shownPage(HelpActivity screen) throws Exception {
        String url = shadowOf(screen.webView).getLastLoadedUrl();
        assertTrue(url, url.startsWith(ASSETS));
        try (InputStream in = screen.getAssets().open(url.substring(ASSETS.length()))) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theAboutPagesRowsEachShowTheirPageUnderItsTitle() throws Exception {
        SettingsActivity settings = HomeSettings.open("pref_about_settings");
        String[] rows = {"pref_about", "pref_terms_of_service", "pref_privacy_policy"};
        int[] titles = {R.string.about, R.string.pref_terms_of_service, R.string.pref_privacy_policy};
        for (int i = 0; i < rows.length; i++) {
            HomeSettings.tap(settings, rows[i]);
            HelpActivity page = HomeSettings.started(settings, HelpActivity.class).get();
            assertEquals(page.getString(titles[i]), page.getTitle().toString());
            // The toolbar shows the title whole.
            assertEquals(0, ((TextView) ((Toolbar) page.findViewById(R.id.toolbar)).getChildAt(0)).getLayout().getEllipsisCount(0));
            assertTrue(rows[i], shownPage(page).contains("<h1>" + page.getTitle() + "</h1>"));
        }
        HomeSettings.tap(settings, "pref_help");
        assertTrue(shownPage(HomeSettings.started(settings, HelpActivity.class).get()).contains("<h1>Help</h1>"));
    }

    @Test
    public void withoutItsTitleTheHelpPageHidesTheToolbar() {
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class,
                new Intent().putExtra("show_or_hide_title", 100)).setup().get();
        assertEquals(ASSETS + "help.html", shadowOf(help.webView).getLastLoadedUrl());
        assertEquals(View.GONE, help.findViewById(R.id.toolbar).getVisibility());
    }
}
