package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.android.wallpaper.picker.SectionView;
import com.android.wallpaper.widget.SeparatedTabLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The tabbed section of icon colour options: one tab and one page of options per title. The
 * options come from the icon-pack manager (ThemeOptionSelection); the chosen ones are in options.
 */
public final class TabData implements CustomizationSectionController {
    public final FragmentActivity context;
    public final LifecycleOwner lifecycleOwner;
    public final WallpaperViewModel model;
    public final RecommendSectionController recommendSection;
    /** The manager the options come from; it also tells which option is active. */
    public final ThemeOptionSelection currentKey;
    /** What each page's grid asks which option is active. */
    public final OptionsSaver attachTarget;
    /** Previews a tapped item's option (the same manager). */
    public final ThemeOptionSelection itemLoader;

    /** The titles, in first-seen order, and the items (IconColorItem) under each. */
    public final ArrayList titles = new ArrayList();
    public final HashMap groups = new HashMap();
    /** The active item, and the chosen options (IconColorOptionBean) to apply. */
    public Object selected;
    public final ArrayList options = new ArrayList();

    public ColorPageAdapter adapter;
    public SeparatedTabLayout tabLayout;
    public ViewPager2 viewPager;
    public SectionView sectionView;

    public TabData(FragmentActivity activity, LifecycleOwner lifecycleOwner, WallpaperViewModel model,
                   RecommendSectionController recommendSection) {
        this.context = activity;
        this.lifecycleOwner = lifecycleOwner;
        this.model = model;
        this.recommendSection = recommendSection;
        this.currentKey = ThemeOptionSelection.getInstance(activity);
        this.attachTarget = currentKey;
        this.itemLoader = currentKey;
    }

    /** Tabs over a pager of option grids; the options are loaded on the manager's executor. */
    @Override
    public SectionView createSectionView(Context context) {
        sectionView = new SectionView(context);
        sectionView.setOrientation(LinearLayout.VERTICAL);
        tabLayout = new SeparatedTabLayout(context);
        sectionView.addView(tabLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        viewPager = new ViewPager2(context);
        adapter = new ColorPageAdapter(this);
        viewPager.setAdapter(adapter);
        sectionView.addView(viewPager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition(), false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        ThemeOptionSelection.executor.execute(new BackgroundTask(20, currentKey, new ComponentTask(this, 0)));
        return sectionView;
    }

    @Override
    public void release() {
        titles.clear();
        groups.clear();
        selected = null;
    }
}
