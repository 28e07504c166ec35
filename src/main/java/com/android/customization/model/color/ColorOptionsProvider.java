package com.android.customization.model.color;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;

import androidx.core.graphics.ColorUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.DynamicColorScheme;

/**
 * The preset colour bundles a package declares: its "color_bundles" string array names them, and
 * for each name "bundle_name_&lt;name&gt;" is the title, "color_primary_&lt;name&gt;" the colour and
 * the optional "color_style_&lt;name&gt;" the colour variant. The loaded options are kept in
 * colorOptions.
 */
public class ColorOptionsProvider {
    /** The index of the bundle selected by default. */
    public static int sDefaultIndex = 0;

    public final Context context;
    public final String packageName;
    public final Resources resources;
    public List colorOptions = new ArrayList<>();

    public ColorOptionsProvider(Context context, String packageName) {
        this.context = context;
        this.packageName = packageName;
        Resources res;
        try {
            res = context.getPackageManager().getResourcesForApplication(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            res = context.getResources();
        }
        this.resources = res;
    }

    /** The main colour of the named bundle, 0 where the package does not declare it. */
    public int getBundleColor(String name) {
        int id = resources.getIdentifier("color_primary_" + name, "color", packageName);
        return id == 0 ? 0 : resources.getColor(id, null);
    }

    /** The colour as the theme-customization values write it: six hex digits, no alpha. */
    public static String toColorString(int color) {
        return String.format("%06X", 0xFFFFFF & color);
    }

    /**
     * The colours a bundle's thumbnail shows in the scheme: the first accent, the third accent and
     * the second accent, at tone 40 in a light scheme and tone 80 in a dark one, opaque.
     */
    public static int[] getPreviewColors(ColorOptionsProvider provider, DynamicColorScheme scheme, int color) {
        int tone = scheme.darkTheme ? 3 : 7;
        return new int[]{
                ColorUtils.setAlphaComponent(scheme.accent1.get(tone), 255),
                ColorUtils.setAlphaComponent(scheme.accent3.get(tone), 255),
                ColorUtils.setAlphaComponent(scheme.accent2.get(tone), 255)};
    }
}
