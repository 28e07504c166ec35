package com.sp.launcher.viewmodels;

import androidx.annotation.Keep;
import androidx.lifecycle.ViewModel;

import unnamed.MutableValueFlow;
import unnamed.ReadOnlyValueFlow;
import unnamed.ValueFlow;
import unnamed.ValueFlowImpl;
import unnamed.ValueFlows;

/**
 * Holds the wallpaper color and whether text should be white. They start as opaque black with
 * white text, and only updateWallpaperMetrics writes them.
 */
@Keep
public final class LocalWallpaperViewModel extends ViewModel {

    // Private Flows (Mutable)
    private final MutableValueFlow _wallpaperColor = ValueFlows.create(0xFF000000);
    private final MutableValueFlow _textColorUseWhite = ValueFlows.create(true);

    // Read-only Flows (exposed through getters)
    private final ValueFlow wallpaperColor = new ReadOnlyValueFlow(_wallpaperColor);
    private final ValueFlow textColorUseWhite = new ReadOnlyValueFlow(_textColorUseWhite);

    public final ValueFlow getTextColorUseWhite() {
        return textColorUseWhite;
    }

    public final ValueFlow getWallpaperColor() {
        return wallpaperColor;
    }

    /**
     * The two flows are set one after the other, not as one atomic update.
     */
    public final void updateWallpaperMetrics(int color, boolean useWhiteText) {
        ((ValueFlowImpl) _wallpaperColor).updateState(null, color);
        ((ValueFlowImpl) _textColorUseWhite).updateState(null, useWhiteText);
    }
}
