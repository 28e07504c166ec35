package com.android.customization.model.color;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.android.wallpaper.picker.SectionView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import unnamed.ColorSeedOption;
import unnamed.ColorSettingsStore;
import unnamed.ColorVariant;
import unnamed.ControllerHost;
import unnamed.GridPageAttacher;
import unnamed.CustomizationSectionController;
import unnamed.WallpaperModel;
import unnamed.WallpaperViewModel;

/**
 * The colour section of the customization picker. Its options come from the colour manager and
 * are sorted into presets, bundles and custom options (grouped by tag when groupByTag is set);
 * options holds the selected ones, never empty: defaultOption stands in for no choice. The option
 * last tapped is selectedOption until its change is shown.
 */
public class ColorSectionController implements CustomizationSectionController {
    /** The option last tapped, until the pages show the change. */
    public static ColorOption selectedOption;

    public final Context context;
    public final ColorSettingsStore colorManager;
    public final WallpaperModel wallpaperModel;
    public final WallpaperViewModel wallpaperViewModel;
    public final LifecycleOwner lifecycleOwner;
    public final Bundle savedState;
    /** The selected options. */
    public final ArrayList options = new ArrayList();
    /** While set, choosing an option replaces the chosen one (options) instead of adding to it. */
    public boolean singleSelection;
    public ArrayList presetOptions = new ArrayList();
    public ArrayList bundleOptions = new ArrayList();
    public ArrayList customOptions = new ArrayList();
    /** With groupByTag: the custom options by tag, the tags in the order met, and their indexes. */
    public final HashMap tagGroups = new HashMap();
    public final ArrayList tags = new ArrayList();
    public final ArrayList tagIndexes = new ArrayList();
    public boolean groupByTag;
    public ColorOption defaultOption;
    /** Every page of options shown, and the one the last tap was on. */
    public final HashSet pages = new HashSet();
    public GridPageAttacher currentPage;
    public SectionView sectionView;
    public RecyclerView recyclerView;

    public ColorSectionController(FragmentActivity activity, WallpaperModel wallpaperModel, WallpaperViewModel wallpaperViewModel,
                                  LifecycleOwner lifecycleOwner, Bundle savedState) {
        this.context = activity;
        this.wallpaperModel = wallpaperModel;
        this.wallpaperViewModel = wallpaperViewModel;
        this.lifecycleOwner = lifecycleOwner;
        this.savedState = savedState;
        if (ColorSettingsStore.instance == null) {
            Context app = activity.getApplicationContext();
            ColorSettingsStore.instance = new ColorSettingsStore(app, new ColorOptionsProvider(app, app.getPackageName()), app.getContentResolver());
        }
        this.colorManager = ColorSettingsStore.instance;
        this.defaultOption = new ColorSeedOption("Default", new HashMap<>(), ColorVariant.TONAL_SPOT, 0, 0);
        this.options.add(defaultOption);
    }

    /** A title over the options' grid; the options are sorted in when the manager hands them over. */
    @Override
    public SectionView createSectionView(Context context) {
        sectionView = new SectionView(context);
        sectionView.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        sectionView.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(context);
        title.setText("Color");
        sectionView.addView(title);
        recyclerView = new RecyclerView(context);
        sectionView.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        colorManager.fetchOptions(new ControllerHost(this, 0));
        return sectionView;
    }

    @Override
    public void release() {
        selectedOption = null;
        pages.clear();
        currentPage = null;
    }
}
