/*
 * Shows theme items in a vertical staggered grid and keeps one spacing decoration in step with the
 * span count. It also pushes span and spacing values into whichever ThemeAdapter it currently
 * holds. The constructor sets up three columns, 12dp spacing and a placeholder adapter;
 * setThemeAdapter swaps in the real adapter. After that, setSpanCount and resetSpacing update both
 * the layout and that adapter.
 */
package com.welrovan.lib.theme;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import unnamed.FeatureFlags2;
import unnamed.SpacingItemDecoration;
import unnamed.ThemeAdapter;
import unnamed.ThemeLayoutManager;

/**
 * 简单的主题列表 + 间距配置
 */
public class ThemeRecyclerView extends RecyclerView {
    
    /**
     * The decoration is also built from this value, so the two must change together; see
     * setSpanCount.
     */
    public int spanCount = 3;
    public int spacingDp = 12;

    public SpacingItemDecoration spacingDecoration;
    public final ThemeLayoutManager layoutManager;
    public ThemeAdapter adapter;
    
    public ThemeRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    public ThemeRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // GAP_HANDLING_NONE leaves items where they were placed instead of moving them to fill
        // column gaps.
        layoutManager = new ThemeLayoutManager(spanCount, RecyclerView.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        setLayoutManager(layoutManager);
        
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int spacingPx = FeatureFlags2.dpToPx(spacingDp, metrics);
        spacingDecoration = new SpacingItemDecoration(spanCount, spacingPx);
        addItemDecoration(spacingDecoration);
        
        adapter = new ThemeAdapter(context);
        setAdapter(adapter);
        
        setHasFixedSize(true);
        setItemViewCacheSize(20);
        setDrawingCacheEnabled(true);
        setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
    }
    
    public final void resetSpacing() {
        // The decoration is rebuilt only when the spacing actually changed, but the adapter is set
        // to 12 on every call.
        if (spacingDp != 12) {
            spacingDp = 12;
            removeItemDecoration(spacingDecoration);
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            int spacingPx = FeatureFlags2.dpToPx(spacingDp, metrics);
            spacingDecoration = new SpacingItemDecoration(spanCount, spacingPx);
            addItemDecoration(spacingDecoration);
        }
        adapter.spacingDp = 12;
    }
    
    public final void setSpanCount(int newSpanCount) {
        // SpacingItemDecoration takes the span count when it is built, so going from 3 to 2
        // columns replaces it with one built for 2.
        if (spanCount != newSpanCount) {
            spanCount = newSpanCount;
            layoutManager.setSpanCount(newSpanCount);
            removeItemDecoration(spacingDecoration);
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            int spacingPx = FeatureFlags2.dpToPx(spacingDp, metrics);
            spacingDecoration = new SpacingItemDecoration(spanCount, spacingPx);
            addItemDecoration(spacingDecoration);
        }
        adapter.spanCount = spanCount;
    }

    /**
     * Keeps the adapter so later span and spacing updates reach it instead of the constructor's
     * placeholder.
     */
    public final void setThemeAdapter(ThemeAdapter adapter) {
        super.setAdapter(adapter);
        this.adapter = adapter;
    }
    
}
