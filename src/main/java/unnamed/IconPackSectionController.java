/*
 * Builds the icon-pack section of the customization picker. createSectionView inflates the section
 * and fills the option list with four built-in packs. It then starts a config request answered
 * through ConfigCallback, marks the pack saved in default shared preferences as selected, and
 * wires a paged grid with one indicator dot per page. Whether the selected pack counts as
 * installed is pushed into the wallpaper model's live data. refreshOptions hands a new option list
 * to a task posted on the UI thread.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.preference.PreferenceManager;
import androidx.viewpager2.widget.ViewPager2;

import com.android.customization.model.iconpack.IconPack2Option;
import com.android.customization.picker.iconpack.IconPackSectionView;
import com.android.wallpaper.picker.SectionView;
import com.google.gson.reflect.TypeToken;
import com.ironsource.sdk.mediation.R;
import com.lib.request.Request;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class IconPackSectionController implements CustomizationSectionController {
    /**
     * Names that updateInstalledState treats as built in. "Default furry" is in the option list
     * but not here, so selecting it counts as installed.
     */
    public static final ArrayList BUILTIN_PACKS = new ArrayList();
    public Context context;
    public final ArrayList options = new ArrayList();
    public ViewPager2 pager;
    public IconPageAdapter pagerAdapter;
    public int pageCount;
    public SelectionHolder selectedIndex;
    public TextView titleView;
    public IconPackSectionView sectionView;
    public final IconSource iconSource;
    public final WallpaperModel viewModel;
    public final WallpaperViewModel prefsSource;
    /**
     * Options whose name equals the saved preference; only element 0 affects the installed state.
     */
    public final ArrayList selectedOptions = new ArrayList();


    static {
        BUILTIN_PACKS.add("Default");
        BUILTIN_PACKS.add("Cube 3d");
        BUILTIN_PACKS.add("Cube 3d 2");
    }

    public IconPackSectionController(IconSource iconSource, WallpaperModel wallpaperModel, WallpaperViewModel wallpaperViewModel) {
        this.iconSource = iconSource;
        viewModel = wallpaperModel;
        prefsSource = wallpaperViewModel;
    }

    /**
     * Does nothing when the incoming list is exactly one shorter than the current options, e.g. 4
     * options and a list of 3. Otherwise it posts work to the title view's queue, which runs on
     * the UI thread. It therefore needs createSectionView to have set titleView first.
     */
    public static void refreshOptions(IconPackSectionController controller, ArrayList arrayList) {
        if (arrayList.size() == controller.options.size() - 1) {
            return;
        }
        ArrayList options = new ArrayList();
        controller.titleView.post(new PendingTask(controller, 10, options, arrayList));
    }



    @Override // unnamed.CustomizationSectionController
    public final SectionView createSectionView(Context context) {
        this.context = context;
        this.sectionView = (IconPackSectionView) LayoutInflater.from(context).inflate(R.layout.fp_icon_pack_section_view, (ViewGroup) null);
        this.titleView = (TextView) this.sectionView.findViewById(R.id.option_label);
        // This runs before the options and the saved selection are filled in, so on first creation
        // the installed state is reported as false until it is recomputed below.
        this.updateInstalledState();
        this.pager = (ViewPager2) this.sectionView.findViewById(R.id.icon_pack_pager);
        // Set to loaded before the dispatch task runs synchronously on this thread.
        this.iconSource.loaded = true;
        new DispatchRunnable2(this.iconSource, 26).run();
        // An empty saved name means no selection, and selectedOptions stays empty.
        String prefIconPack = PreferenceManager.getDefaultSharedPreferences(context).getString("theme_icon_pack", "");
        this.options.add(new IconPack2Option("Default", "", "", R.drawable.icon_pack_preview_default_google));
        this.options.add(new IconPack2Option("Cube 3d", "", "", R.drawable.icon_pack_preview_cube_3d));
        this.options.add(new IconPack2Option("Cube 3d 2", "", "", R.drawable.icon_pack_preview_cube_3d_2));
        this.options.add(new IconPack2Option("Default furry", "", "", R.drawable.icon_pack_preview_default_furry));

        Type type = TypeToken.get(IconPack2Option.class).getType();

        // Its result is delivered through ConfigCallback, which is given this controller.
        Request.Companion.requestConfig(sectionView.getContext(),
                "https://files.example/test/250919/icon_pack_config.json",
                "configs", "", new ConfigCallback(this), type);

        if (!TextUtils.isEmpty(prefIconPack)) {
            // Every option is checked, so duplicate names would each be added.
            for (IconPack2Option pack : (ArrayList<IconPack2Option>) this.options) {
                // Matching is by exact name. Only the first selected entry affects the installed
                // state.
                if (!TextUtils.isEmpty(pack.name) && prefIconPack.equals(pack.name)) {
                    this.selectedOptions.add(pack);
                }
            }
        }

        // Recomputed now that the saved selection is known.
        this.updateInstalledState();
        this.pagerAdapter = new IconPageAdapter(this, context);
        this.pager.setAdapter(IconPackSectionController.this.pagerAdapter);
        // eight options per page
        int pages = this.options.size() / 8;
        if (this.options.size() % 8 > 0) {
            pages++;
        }
        LinearLayout dots = (LinearLayout) this.sectionView.findViewById(R.id.page_indicator);
        // Dimensions are truncated to whole pixels.
        int indicatorSize = (int) context.getResources().getDimension(R.dimen.panel_variant_indicator_circle_size);
        int indicatorSpacing = (int) context.getResources().getDimension(R.dimen.panel_variant_indicator_margin);
        for (int i = 0; i < pages; i++) {
            ImageView indicator = new ImageView(context);
            LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(indicatorSize, indicatorSize);
            layout.setMargins(indicatorSpacing, 0, indicatorSpacing, 0);
            dots.addView(indicator, layout);
            indicator.setImageResource(R.drawable.variant_circle);
            indicator.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.colorPrimary)));
        }
        this.pager.registerOnPageChangeCallback(new PageChangeListener(dots));
        return this.sectionView;
    }

    @Override // unnamed.CustomizationSectionController
    public final void onSaveInstanceState(Bundle outState) {
    }

    @Override // unnamed.CustomizationSectionController
    public final void release() {
    }

    @Override // unnamed.CustomizationSectionController
    public final void onResume() {
    }

    @Override // unnamed.CustomizationSectionController
    public final void onPause() {
    }

    /**
     * True only when a pack is selected and its name is not one of the built-in names; no
     * selection, or "Cube 3d", gives false. LiveData.setValue must be called on the main thread.
     */
    public final void updateInstalledState() {
        boolean installed = true;
        if (this.selectedOptions.isEmpty() || BUILTIN_PACKS.contains(((IconPack2Option) this.selectedOptions.get(0)).name)) {
            installed = false;
        }
        ((MutableLiveData) this.viewModel.installedState.getValue()).setValue(installed);
    }
}
