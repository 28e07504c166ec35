package com.gardera.launcher.config;

/** Switches of the launcher library's features. */
public final class FeatureFlags {
    /**
     * The long-press menu and the panels draw over the blurred wallpaper. Inflating a menu from a
     * layout turns it off for every later menu (QuickOptionPopup's two-argument constructor).
     */
    public static boolean ENABLE_BLUR = false;

    private FeatureFlags() {
    }
}
