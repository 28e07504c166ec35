package com.android.customization.model.color;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import java.util.function.Consumer;

import unnamed.ColorSettingsStore;
import unnamed.WallpaperModel;
import unnamed.WallpaperViewModel;

/**
 * The colour section of the icons: the colour options, and the switch that applies the chosen
 * colour to all icons, not only to the themed ones.
 */
public class IconColorSectionController extends ColorSectionController {
    /** The "apply to all icons" switch's state. */
    public boolean applyAllIcons;
    /** The store the switch writes to (the section's colour manager). */
    public final ColorSettingsStore settingsStore;
    /** Told, on the section view's thread, whether the section is available after a change. */
    public Consumer listener;

    public IconColorSectionController(FragmentActivity activity, WallpaperModel wallpaperModel, WallpaperViewModel wallpaperViewModel,
                                      LifecycleOwner lifecycleOwner, Bundle savedState) {
        super(activity, wallpaperModel, wallpaperViewModel, lifecycleOwner, savedState);
        this.settingsStore = colorManager;
    }
}
