package com.welrovan.lib.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.welrovan.lib.theme.beans.ThemeDataBeans;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import unnamed.ItemActionListener;

@RunWith(RobolectricTestRunner.class)
public class ThemeRecyclerViewTest {

    private static ThemeDataBeans theme(String name, String pkg) {
        ThemeDataBeans theme = new ThemeDataBeans();
        theme.mThemeName = name;
        theme.mThemePackageName = pkg;
        return theme;
    }

    @Test
    public void theGridMarksTheAppliedThemeAndHandsATapToTheTab() {
        ThemeRecyclerView grid = new ThemeRecyclerView(RuntimeEnvironment.getApplication(), null);
        List<String> tapped = new ArrayList<>();
        // A tab of the online version implements onThemeClick; the adapter's call reaches it.
        grid.adapter.listener = new ItemActionListener() {
            @Override
            public void onThemeClick(int position, ThemeDataBeans theme) {
                tapped.add(position + ":" + theme.mThemeName);
            }
        };
        ArrayList<ThemeDataBeans> themes = new ArrayList<>();
        themes.add(theme("Default", "com.sp.launcher"));
        themes.add(theme("Neon", "com.welrovan.theme.Neon"));
        grid.adapter.setThemes(themes);
        grid.adapter.setAppliedPackage("com.welrovan.theme.Neon");
        grid.setSpanCount(2);
        grid.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 720, 1280);

        assertEquals(2, grid.getChildCount());
        assertFalse(grid.adapter.themes.get(0).mIsApply);
        assertTrue(grid.adapter.themes.get(1).mIsApply);
        grid.getChildAt(1).performClick();
        assertEquals(List.of("1:Neon"), tapped);
        assertEquals(2, grid.adapter.spanCount);
    }
}
