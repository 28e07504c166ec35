/*
 * Holds two pieces of wallpaper state as Kotlin StateFlows: the wallpaper color and whether text
 * drawn over it should be white. The values start as opaque black and true. updateWallpaperMetrics
 * is the only writer. The getters return read-only views, so collectors cannot change the values.
 */
package com.sp.launcher.viewmodels;

import androidx.annotation.Keep;
import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

@Keep
public final class LocalWallpaperViewModel extends ViewModel {

    // Private Flows (Mutable)
    private final MutableStateFlow<Integer> _wallpaperColor = StateFlowKt.MutableStateFlow(0xFF000000);
    private final MutableStateFlow<Boolean> _textColorUseWhite = StateFlowKt.MutableStateFlow(true);

    // Read-only Flows (exposed through getters)
    private final StateFlow<Integer> wallpaperColor = FlowKt.asStateFlow(_wallpaperColor);
    private final StateFlow<Boolean> textColorUseWhite = FlowKt.asStateFlow(_textColorUseWhite);

    public final StateFlow<Boolean> getTextColorUseWhite() {
        return textColorUseWhite;
    }

    public final StateFlow<Integer> getWallpaperColor() {
        return wallpaperColor;
    }

    /**
     * The color is set before the text flag, so a collector of both flows can briefly see the new
     * color paired with the old flag. Setting a value equal to the current one causes no new
     * emission.
     */
    public final void updateWallpaperMetrics(int color, boolean useWhiteText) {
        _wallpaperColor.setValue(color);
        _textColorUseWhite.setValue(useWhiteText);
    }
}
