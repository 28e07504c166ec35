package com.sp.launcher.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.sp.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {
    @Test
    public void eachPageOpensItsOwnDocumentUnderItsTitle() {
        HelpActivity privacy = Robolectric.buildActivity(HelpActivity.class,
                new Intent().putExtra("switch_webview_select", 205)).setup().get();
        assertEquals(privacy.getString(R.string.pref_privacy_policy), privacy.getTitle().toString());
        assertEquals("file:///android_asset/privacy.html", shadowOf(privacy.webView).getLastLoadedUrl());

        HelpActivity help = Robolectric.buildActivity(HelpActivity.class,
                new Intent().putExtra("show_or_hide_title", 100)).setup().get();
        assertEquals("file:///android_asset/help.html", shadowOf(help.webView).getLastLoadedUrl());
        assertEquals(View.GONE, help.findViewById(R.id.toolbar).getVisibility());
    }
}
