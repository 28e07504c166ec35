/*
 * Builds the icon shape picker section. It inflates the layout, sets up stroke controls, fills the
 * shape list from a resource-chosen group, restores the saved selection, and attaches a paged grid
 * with one indicator dot per page. createSectionView does all of this work and keeps the views and
 * lists in fields. RowAdapter, StrokeAdapter and SwitchCheckedListener are handed this section.
 * The stroke option is JSON in a package-named preferences file, while shape keys come from
 * default shared preferences. saveStrokeOption writes the stroke option back through a content
 * resolver update.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.android.customization.model.shape.IconShapeOption;
import com.android.customization.model.stroke.IconStrokeOption;
import com.android.customization.picker.shape.IconShapeSectionView;
import com.android.wallpaper.picker.SectionView;
import com.google.gson.Gson;
import com.ironsource.sdk.mediation.R;

import java.util.ArrayList;

public final class IconShapeSection
    implements CustomizationSectionController {

    /**
     * Gets preview set to true and is then run through TargetActionRunnable with kind 0 during
     * createSectionView.
     */
    public final ShapeOptionLoader themeState;
    public final WallpaperViewModel loader;
    public SwitchCompat strokeSwitch;
    /**
     * The default of 2 is replaced from the shape_row_per_page resource. Together with columnCount
     * it sets how many options fit on one pager page.
     */
    public int rowsPerPage = 2;
    /**
     * Fixed at 4. It is used both as the stroke grid's column count and in the shapes-per-page
     * count.
     */
    public final int columnCount = 4;
    /**
     * Filled by createSectionView, which appends on every call and clears first only for shape
     * group 3. A second call in any other group repeats the entries.
     */
    public final ArrayList shapeOptions = new ArrayList<>();
    /**
     * Holds the IconShapeOption objects themselves, taken from shapeOptions, so comparing by
     * identity against shapeOptions entries works.
     */
    public final ArrayList selectedShapes = new ArrayList<>();
    /**
     * Replaced from the max_shape resource. A value of 1 switches the title to fixed text with no
     * counts.
     */
    public int maxShapes = 4;
    public TextView titleView;
    public View strokeContainer;
    public ViewPager2 viewPager;
    public RowAdapter pagerAdapter;
    public IconShapeSectionView sectionView;
    /**
     * Set from the is_stroke_auto_shape_supported resource. When it is false, no stroke control is
     * set up and strokeRecycler stays null.
     */
    public boolean autoFitSupported = false;
    /**
     * Replaced by the saved JSON when it parses. Otherwise this default instance is what
     * saveStrokeOption serializes.
     */
    public IconStrokeOption strokeOption = new IconStrokeOption();
    public RecyclerView strokeRecycler;
    /**
     * A code from 0 to 4 derived from strokeOption. How colours map to codes depends on the
     * package name, as shown in createSectionView.
     */
    public int strokeMode = 0;

    public IconShapeSection(ShapeOptionLoader themeState,
                            WallpaperViewModel wallpaperViewModel) {
        this.themeState = themeState;
        this.loader = wallpaperViewModel;
    }

    /**
     * onResume, onPause, onSaveInstanceState and release do nothing. All state lives in the fields
     * that createSectionView sets.
     */
    @Override
    public final void onResume() {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
    }

    @Override
    public final void release() {
    }

    @Override
    public final SectionView createSectionView(Context context) {
        // Read first because the title set just below depends on it.
        this.maxShapes = context.getResources().getInteger(R.integer.max_shape);
        sectionView = (IconShapeSectionView) LayoutInflater.from(context).inflate(R.layout.icon_shape_section, null);
        strokeContainer = sectionView.findViewById(R.id.stroke_container);
        strokeSwitch = sectionView.findViewById(R.id.icon_stroke_switch);
        autoFitSupported = context.getResources().getBoolean(R.bool.is_stroke_auto_shape_supported);
        titleView = sectionView.findViewById(R.id.shape_title);
        // On a first call this list is still empty, so the title first shows 0 of maxShapes. The
        // title is rewritten once the saved shapes are loaded.
        ArrayList arrayList = this.selectedShapes;
        if (this.titleView != null) {
            if (1 == this.maxShapes) {
                this.titleView.setText("Icon shape");
            } else {
                this.titleView.setText(context.getResources().getString(R.string.icon_shape_title_text, Integer.valueOf(arrayList.size()), Integer.valueOf(this.maxShapes)));
            }
        }
        // The whole stroke block runs only when auto-fit is supported. Otherwise strokeContainer
        // keeps its layout visibility and strokeRecycler is never assigned.
        if (this.autoFitSupported) {
            strokeContainer.setVisibility(View.VISIBLE);
            TextView outlineComment = sectionView.findViewById(R.id.stroke_comment);
            if (context.getResources().getBoolean(R.bool.is_stroke_switch_supported)) {
                outlineComment.setVisibility(View.GONE);
                strokeSwitch.setVisibility(View.VISIBLE);
            } else {
                outlineComment.setVisibility(View.VISIBLE);
                strokeSwitch.setVisibility(View.GONE);
            }
            // The saved stroke option is JSON in the preferences file named after the package plus
            // .prefs. If nothing is saved, the choose_icon_stroke string is used instead.
            String strokeOptionString = context.getSharedPreferences(context.getPackageName() + ".prefs", 0).getString("theme_icon_stroke", context.getString(R.string.choose_icon_stroke));
            BackgroundImageLoader backgroundImageLoader = BackgroundImageLoader.getInstance(context);
            // While loading stays true, saveStrokeOption writes to the preview URI name rather
            // than the plain one.
            backgroundImageLoader.loading = true;
            new TargetActionRunnable(backgroundImageLoader, 1).run();
            if (!TextUtils.isEmpty(strokeOptionString)) {
                try {
                    Gson gson = new Gson();
                    this.strokeOption = gson.fromJson(strokeOptionString, IconStrokeOption.class);
                    // The code depends on the package. For this one package name, stroke off,
                    // auto-fit, colour -1996488705, colour -1 and any other colour give 0, 1, 2, 3
                    // and 4. For every other package they give 0, 3, 1, 2 and 4. For example,
                    // strokeShape true, autoFitColor false and strokeColor -1 give 3 here and 2
                    // elsewhere.
                    if (context.getPackageName().equals("com.newdroid.launcher")) {
                        if (!this.strokeOption.strokeShape) {
                            strokeMode = 0;
                        } else if (this.strokeOption.autoFitColor) {
                            strokeMode = 1;
                        } else {
                            if (strokeOption.strokeColor == -1996488705) {
                                strokeMode = 2;
                            } else if (strokeOption.strokeColor == -1) {
                                strokeMode = 3;
                            } else {
                                strokeMode = 4;
                            }
                        }
                    } else {
                        if (!this.strokeOption.strokeShape) {
                            strokeMode = 0;
                        } else if (this.strokeOption.autoFitColor) {
                            strokeMode = 3;
                        } else {
                            if (this.strokeOption.strokeColor == -1996488705) {
                                strokeMode = 1;
                            } else if (this.strokeOption.strokeColor == -1) {
                                strokeMode = 2;
                            } else {
                                strokeMode = 4;
                            }
                        }
                    }
                } catch (Exception e) {
                    // Keep the default stroke option if the saved one can't be read
                }
            }
            // Looked up before the branch so that saveStrokeOption has a view to take a context
            // from in switch mode too, where the list itself is hidden.
            strokeRecycler = sectionView.findViewById(R.id.icon_stroke_recycler);
            if (context.getResources().getBoolean(R.bool.is_stroke_switch_supported)) {
                // Switch mode marks autoFitColorOption true and starts the switch from
                // strokeShape. Grid mode marks it false and lets StrokeAdapter show the choices in
                // columnCount columns.
                this.strokeOption.autoFitColorOption = true;
                strokeRecycler.setVisibility(View.GONE);
                strokeSwitch.setChecked(this.strokeOption.strokeShape);
                strokeSwitch.setOnCheckedChangeListener(new SwitchCheckedListener(this, 2));
            } else {
                this.strokeOption.autoFitColorOption = false;
                RecyclerView icon_stroke_recycler = sectionView.findViewById(R.id.icon_stroke_recycler);
                this.strokeRecycler = icon_stroke_recycler;
                icon_stroke_recycler.setLayoutManager(new GridLayoutManager(icon_stroke_recycler.getContext(), columnCount, RecyclerView.VERTICAL, false));
                StrokeAdapter strokeadapter = new StrokeAdapter(this, this.strokeRecycler.getContext());
                this.strokeRecycler.setAdapter(strokeadapter);
            }
        }
        // internal_shape_group picks the list. Group 1 appends 25 shapes to the 7 base ones for
        // 32, group 2 appends 21 for 28, and group 3 drops the base and builds its own 21. Any
        // other value keeps the 7 base shapes. In every case the Default entry with key none is
        // first.
        rowsPerPage = context.getResources().getInteger(R.integer.shape_row_per_page);
        int internalShapeGroup = context.getResources().getInteger(R.integer.internal_shape_group);
        Resources resources = context.getResources();
        // The Default label is a literal string, not a string resource.
        shapeOptions.add(new IconShapeOption("Default", R.drawable.shape_round, "none"));
        shapeOptions.add(new IconShapeOption(resources.getString(R.string.shape_squircle), R.drawable.shape_squircle, "squircle"));
        shapeOptions.add(new IconShapeOption(resources.getString(R.string.shape_lightcorner), R.drawable.shape_lightcorner, "round_square"));
        shapeOptions.add(new IconShapeOption(resources.getString(R.string.shape_square_corner), R.drawable.shape_square_corner, "square_small_corner"));
        shapeOptions.add(new IconShapeOption(resources.getString(R.string.shape_circle), R.drawable.shape_circle, "circle"));
        shapeOptions.add(new IconShapeOption(resources.getString(R.string.shape_heart), R.drawable.shape_heart, "heart"));
        shapeOptions.add(new IconShapeOption(resources.getString(R.string.shape_teardrop), R.drawable.shape_teardrop, "teardrop"));
        if (1 == internalShapeGroup) {
            shapeOptions.add(new IconShapeOption(resources.getString(R.string.shape_hexagon), R.drawable.shape_hexagon, "hexagon"));
            shapeOptions.add(new IconShapeOption(resources.getString(R.string.shape_shape4), R.drawable.shape_4, "shape4"));
            shapeOptions.add(new IconShapeOption(resources.getString(R.string.shape_amber), R.drawable.shape_amber, "amber"));
            shapeOptions.add(new IconShapeOption(resources.getString(R.string.shape_stamp), R.drawable.shape_stamp, "stamp"));
            shapeOptions.add(new IconShapeOption(resources.getString(R.string.shape_octagon), R.drawable.shape_octagon, "octagon"));
            shapeOptions.add(new IconShapeOption(resources.getString(R.string.shape_lemon), R.drawable.shape_lemon, "lemon"));
            shapeOptions.add(new IconShapeOption(resources.getString(R.string.shape_hive), R.drawable.shape_hive, "hive"));
            shapeOptions.add(new IconShapeOption(resources.getString(R.string.shape_round_pentagon), R.drawable.shape_round_pentagon, "round_pentagon"));
            shapeOptions.add(new IconShapeOption(resources.getString(R.string.shape_round_rectangle), R.drawable.shape_round_rectangle, "round_rectangle"));
            shapeOptions.add(new IconShapeOption(resources.getString(R.string.shape_square), R.drawable.shape_square, "square"));
            shapeOptions.add(new IconShapeOption(resources.getString(R.string.shape_star), R.drawable.shape_star, "star"));
            shapeOptions.add(new IconShapeOption(resources.getString(R.string.shape_shape1), R.drawable.shape_1, "shape1"));
            shapeOptions.add(new IconShapeOption(resources.getString(R.string.shape_shape2), R.drawable.shape_2, "shape2"));
            shapeOptions.add(new IconShapeOption(resources.getString(R.string.shape_shape3), R.drawable.shape_3, "shape3"));
            shapeOptions.add(new IconShapeOption(resources.getString(R.string.shape_shape5), R.drawable.shape_5, "shape5"));
            shapeOptions.add(new IconShapeOption(resources.getString(R.string.shape_shape6), R.drawable.shape_6, "shape6"));
            shapeOptions.add(new IconShapeOption(resources.getString(R.string.shape_shape7), R.drawable.shape_7, "shape7"));
            shapeOptions.add(new IconShapeOption(resources.getString(R.string.shape_shape8), R.drawable.shape_8, "shape8"));
            shapeOptions.add(new IconShapeOption(resources.getString(R.string.shape_shape9), R.drawable.shape_9, "shape9"));
            shapeOptions.add(new IconShapeOption(resources.getString(R.string.shape_shape10), R.drawable.shape_10, "shape10"));
            shapeOptions.add(new IconShapeOption(resources.getString(R.string.shape_shape11), R.drawable.shape_11, "shape11"));
            shapeOptions.add(new IconShapeOption(resources.getString(R.string.shape_shape12), R.drawable.shape_12, "shape12"));
            shapeOptions.add(new IconShapeOption(resources.getString(R.string.shape_shape13), R.drawable.shape_13, "shape13"));
            shapeOptions.add(new IconShapeOption(resources.getString(R.string.shape_shape14), R.drawable.shape_14, "shape14"));
            shapeOptions.add(new IconShapeOption(resources.getString(R.string.shape_shape15), R.drawable.shape_15, "shape15"));
        } else if (2 == internalShapeGroup) {
            shapeOptions.add(new IconShapeOption(resources.getString(R.string.shape_butterfly), R.drawable.shape_butterfly, "butterfly"));
            shapeOptions.add(new IconShapeOption(resources.getString(R.string.shape_cloud), R.drawable.shape_cloud, "cloud"));
            shapeOptions.add(new IconShapeOption(resources.getString(R.string.shape_fire), R.drawable.shape_fire, "fire"));
            shapeOptions.add(new IconShapeOption(resources.getString(R.string.shape_fried_egg), R.drawable.shape_fried_egg, "fried_egg"));
            shapeOptions.add(new IconShapeOption(resources.getString(R.string.shape_milk), R.drawable.shape_milk, "milk"));
            shapeOptions.add(new IconShapeOption(resources.getString(R.string.shape_mango), R.drawable.shape_mango, "mango"));
            shapeOptions.add(new IconShapeOption(resources.getString(R.string.shape_sugar), R.drawable.shape_sugar, "sugar"));
            shapeOptions.add(new IconShapeOption(resources.getString(R.string.shape_toast), R.drawable.shape_toast, "toast"));
            shapeOptions.add(new IconShapeOption(resources.getString(R.string.shape_octagon), R.drawable.shape_octagon, "octagon"));
            shapeOptions.add(new IconShapeOption(resources.getString(R.string.shape_lemon), R.drawable.shape_lemon, "lemon"));
            shapeOptions.add(new IconShapeOption(resources.getString(R.string.shape_hive), R.drawable.shape_hive, "hive"));
            shapeOptions.add(new IconShapeOption(resources.getString(R.string.shape_round_rectangle), R.drawable.shape_round_rectangle, "round_rectangle"));
            shapeOptions.add(new IconShapeOption(resources.getString(R.string.shape_round_pentagon), R.drawable.shape_round_pentagon, "round_pentagon"));
            shapeOptions.add(new IconShapeOption(resources.getString(R.string.shape_shape2), R.drawable.shape_2, "shape2"));
            shapeOptions.add(new IconShapeOption(resources.getString(R.string.shape_square), R.drawable.shape_square, "square"));
            shapeOptions.add(new IconShapeOption(resources.getString(R.string.shape_shape3), R.drawable.shape_3, "shape3"));
            shapeOptions.add(new IconShapeOption(resources.getString(R.string.shape_shape6), R.drawable.shape_6, "shape6"));
            shapeOptions.add(new IconShapeOption(resources.getString(R.string.shape_shape5), R.drawable.shape_5, "shape5"));
            shapeOptions.add(new IconShapeOption(resources.getString(R.string.shape_shape8), R.drawable.shape_8, "shape8"));
            shapeOptions.add(new IconShapeOption(resources.getString(R.string.shape_shape9), R.drawable.shape_9, "shape9"));
            shapeOptions.add(new IconShapeOption(resources.getString(R.string.shape_shape7), R.drawable.shape_7, "shape7"));
        } else if (3 == internalShapeGroup) {
            // Drops the seven base shapes just added, so this group's list and order stand on
            // their own.
            shapeOptions.clear();
            shapeOptions.add(new IconShapeOption("Default", R.drawable.shape_round, "none"));
            shapeOptions.add(new IconShapeOption(resources.getString(R.string.shape_squircle), R.drawable.shape_squircle, "squircle"));
            shapeOptions.add(new IconShapeOption(resources.getString(R.string.shape_lightcorner), R.drawable.shape_lightcorner, "round_square"));
            shapeOptions.add(new IconShapeOption(resources.getString(R.string.shape_square_corner), R.drawable.shape_square_corner, "square_small_corner"));
            shapeOptions.add(new IconShapeOption(resources.getString(R.string.shape_circle), R.drawable.shape_circle, "circle"));
            shapeOptions.add(new IconShapeOption(resources.getString(R.string.shape_square), R.drawable.shape_square, "square"));
            shapeOptions.add(new IconShapeOption(resources.getString(R.string.shape_teardrop), R.drawable.shape_teardrop, "teardrop"));
            shapeOptions.add(new IconShapeOption(resources.getString(R.string.shape_hexagon), R.drawable.shape_hexagon, "hexagon"));
            shapeOptions.add(new IconShapeOption(resources.getString(R.string.shape_shape4), R.drawable.shape_4, "shape4"));
            shapeOptions.add(new IconShapeOption(resources.getString(R.string.shape_stamp), R.drawable.shape_stamp, "stamp"));
            shapeOptions.add(new IconShapeOption(resources.getString(R.string.shape_lemon), R.drawable.shape_lemon, "lemon"));
            shapeOptions.add(new IconShapeOption(resources.getString(R.string.shape_hive), R.drawable.shape_hive, "hive"));
            shapeOptions.add(new IconShapeOption(resources.getString(R.string.shape_round_rectangle), R.drawable.shape_round_rectangle, "round_rectangle"));
            shapeOptions.add(new IconShapeOption(resources.getString(R.string.shape_heart), R.drawable.shape_heart, "heart"));
            shapeOptions.add(new IconShapeOption(resources.getString(R.string.shape_star), R.drawable.shape_star, "star"));
            shapeOptions.add(new IconShapeOption(resources.getString(R.string.shape_shape3), R.drawable.shape_3, "shape3"));
            shapeOptions.add(new IconShapeOption(resources.getString(R.string.shape_shape5), R.drawable.shape_5, "shape5"));
            shapeOptions.add(new IconShapeOption(resources.getString(R.string.shape_shape7), R.drawable.shape_7, "shape7"));
            shapeOptions.add(new IconShapeOption(resources.getString(R.string.shape_shape8), R.drawable.shape_8, "shape8"));
            shapeOptions.add(new IconShapeOption(resources.getString(R.string.shape_shape12), R.drawable.shape_12, "shape12"));
            shapeOptions.add(new IconShapeOption(resources.getString(R.string.shape_shape15), R.drawable.shape_15, "shape15"));
        }
        this.viewPager = sectionView.findViewById(R.id.shape_pager);
        ShapeOptionLoader themeState = this.themeState;
        // preview is set before the runnable runs with kind 0.
        themeState.preview = true;
        new TargetActionRunnable(themeState, 0).run();
        // Shape keys come from default shared preferences, unlike the stroke option. Each option
        // whose key occurs as a whole key in the saved string is selected, in list order.
        String shapeString = PreferenceManager.getDefaultSharedPreferences(context).getString("theme_icon_shape", "");
        if (!TextUtils.isEmpty(shapeString)) {
            for (IconShapeOption shapeOption : (ArrayList<IconShapeOption>) shapeOptions) {
                if (containsKey(shapeString, shapeOption.shapeString)) {
                    arrayList.add(shapeOption);
                }
            }
        } else {
            // The group's default key list is read only when no theme_icon_shape selection is
            // saved. Both are matched with containsKey.
            String internalShapeGroupString = PreferenceManager.getDefaultSharedPreferences(context).getString("internal_icon_shape_group", "");
            if (!TextUtils.isEmpty(internalShapeGroupString)) {
                for (IconShapeOption shapeOption2 : (ArrayList<IconShapeOption>) shapeOptions) {
                    if (containsKey(internalShapeGroupString, shapeOption2.shapeString)) {
                        arrayList.add(shapeOption2);
                    }
                }
            }
        }
        if (this.titleView != null) {
            if (1 == this.maxShapes) {
                titleView.setText("Icon shape");

            } else {
                int selected = arrayList.size();
                // A lone selection of the first option, the Default shape, counts as no selection,
                // so a saved none shows 0 of maxShapes in the title. The == test works because
                // selectedShapes holds the same objects as shapeOptions.
                if (1 == selected && arrayList.get(0) == shapeOptions.get(0)) {
                    selected = 0;
                }
                TextView textview = this.titleView;
                textview.setText(textview.getContext().getString(R.string.icon_shape_title_text, selected, this.maxShapes));
            }
        }
        RowAdapter shapePagerAdapter = new RowAdapter(this, context);
        this.pagerAdapter = shapePagerAdapter;
        viewPager.setAdapter(shapePagerAdapter);
        // Ceiling division. With rowsPerPage 2 there are 8 shapes per page: group 1's 32 shapes
        // give 4 pages, group 2's 28 give 3 plus 1 for the remaining 4, and group 3's 21 give 3.
        int pages = shapeOptions.size() / (columnCount * rowsPerPage);
        if (shapeOptions.size() % (columnCount * rowsPerPage) > 0) {
            pages++;
        }
        LinearLayout indexDotsLayout = sectionView.findViewById(R.id.shape_pager_indicator);
        int dotWidth = (int) context.getResources().getDimension(R.dimen.dot_width);
        int dotHeight = (int) context.getResources().getDimension(R.dimen.dot_height);
        // One dot per page, tinted with colorPrimary, is appended to the indicator layout.
        // DotPageListener receives that layout for page changes.
        for (int i1 = 0; i1 < pages; ++i1) {
            ImageView indexDot = new ImageView(context);
            indexDotsLayout.addView(indexDot, new ViewGroup.LayoutParams(dotWidth, dotHeight));
            indexDot.setImageResource(R.drawable.indicator_dot);
            indexDot.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.colorPrimary)));
        }
        this.viewPager.registerOnPageChangeCallback(new DotPageListener(indexDotsLayout));
        return sectionView;
    }

    /**
     * Whole-key search: a hit counts only when the characters on both sides are either absent or
     * not letters, digits or underscores. With saved shape10,heart and key shape1, the only hit is
     * followed by 0, so the result is false. Key heart at index 8 follows a comma and ends the
     * string, so it matches. Key square inside round_square is rejected because of the underscore
     * before it.
     */
    private static boolean containsKey(String saved, String key) {
        int from = 0;
        int index;
        while ((index = saved.indexOf(key, from)) >= 0) {
            int end = index + key.length();
            if ((index == 0 || !isKeyChar(saved.charAt(index - 1)))
                    && (end == saved.length() || !isKeyChar(saved.charAt(end)))) {
                return true;
            }
            // Advancing by one rather than past the match lets a later or overlapping occurrence
            // still be tested.
            from = index + 1;
        }
        return false;
    }

    private static boolean isKeyChar(char c) {
        return Character.isLetterOrDigit(c) || c == '_';
    }

    /**
     * Serializes strokeOption to JSON and stores it through a content resolver update, on the
     * icon_stroke_name_preview URI while the loader's loading flag is true and on icon_stroke_name
     * otherwise. strokeRecycler must be non-null, which holds only after createSectionView has run
     * with autoFitSupported. The callback's onSuccess runs only when exactly one row was updated;
     * any other count does nothing.
     */
    public static void saveStrokeOption(IconShapeSection shapeSection) {
        BackgroundImageLoader backgroundImageLoader = BackgroundImageLoader.getInstance(shapeSection.strokeRecycler.getContext());
        IconStrokeOption strokeSection = shapeSection.strokeOption;
        ThemeLoadCallback loadCallback = new ThemeLoadCallback(shapeSection, 1);
        IconProviderClient themeCache = backgroundImageLoader.cache;
        Gson gson = new Gson();
        String strokeString = gson.toJson(strokeSection);
        boolean loading = backgroundImageLoader.loading;
        ContentValues values = new ContentValues();
        values.put("name", strokeString);
        int update = themeCache.context.getContentResolver().update(themeCache.uriFactory.getUri(loading ? "icon_stroke_name_preview" : "icon_stroke_name"), values, null, null);
        if (update == 1) {
            loadCallback.onSuccess();
        }
    }
}
