/*
 * Hosts a wallpaper tab: a WallpaperOnlineView and a WallpaperLocalView in a ViewPager, kept in
 * step with a ThemeTab row. onContentViewCreated builds the pages, registers the local view's
 * receiver, links the tabs and pager, and starts a config fetch on the view model. refreshOnShow
 * rebuilds the online view's adapter the first time it is shown and reloads its data when a
 * refresh is pending. selectPage moves pager and tabs together. onDestroy unregisters the
 * receiver.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.welrovan.lib.theme.KKStoreTabHostActivity;
import com.welrovan.lib.theme.ThemeTab;
import com.welrovan.lib.theme.WallpaperCropperActivity;
import com.welrovan.lib.theme.WallpaperLocalView;
import com.sp.launcher.IntentUtils;
import com.sp.launcher.R;

import java.util.ArrayList;
import java.util.HashMap;

public class WallpaperTabFragment extends TabFragment implements ViewPager.OnPageChangeListener {
    /**
     * Index of the shown page. It is kept equal to the pager item and the selected tab by
     * selectPage.
     */
    public int currentPage;
    /**
     * Page views in tab order, given to TabPagerAdapter: the online view at 0, then the local view
     * at 1.
     */
    public final ArrayList pages = new ArrayList();
    public WallpaperOnlineView localPage;
    public ViewPager pager;
    public View footerView;
    public ThemeTab themeTabs;
    public WallpaperLocalView wallpaperView;
    public WallpaperOnlineViewModel viewModel;

    @Override
    public final View onCreateContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(2131559081, container, false);
    }

    @Override
    public final void onTabStart() {
    }

    @Override
    public final void onTabPause() {
        if (getActivity() != null) {
            getActivity();
        }
    }

    @Override
    public final void onTabResume() {
        if (getActivity() != null) {
            getActivity();
        }
    }

    @Override
    public final void refreshOnShow() {
        WallpaperOnlineView onlineView = localPage;
        // The adapter is rebuilt only while firstLoad is set; clearing it at the end makes later
        // shows skip this block.
        if (onlineView != null && onlineView.firstLoad) {
            LifecycleOwner owner = ViewTreeLifecycleOwner.get(onlineView);
            if (owner != null) {
                LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(owner);
                if (lifecycleScope != null) {
                    // If the view has no lifecycle owner yet, the collector isn't launched, but
                    // the adapter is still rebuilt.
                    CollectionUtil.launch(lifecycleScope, null, new StateCollector(onlineView, null, null, 4), 3);
                }
            }
            // Release the previous adapter and its items before rebuilding it
            WallpaperOnlineAdapter adapter = onlineView.adapter;
            if (adapter != null) {
                adapter.inflater = null;
                for (WallpaperItem item : (ArrayList<WallpaperItem>) adapter.downloadedFiles) {
                    item.title = null;
                    item.path = null;
                    item.thumbnail = null;
                }
                adapter.downloadedFiles.clear();
                adapter.downloadedFiles = null;
            }
            Context context = onlineView.context;
            ArrayList downloadedFiles = onlineView.items;
            WallpaperOnlineAdapter newAdapter = new WallpaperOnlineAdapter();
            newAdapter.context = context;
            new HashMap();
            newAdapter.downloadedFiles = downloadedFiles;
            int integer = context.getResources().getInteger(R.integer.launcher_column_count);
            // Leaves ten density-scaled gaps around the columns, then shrinks the result to 80%.
            // Example: width 1080, density 3, 3 columns gives (1080 - 4*10*3)/3 = 320, and 320 *
            // 0.8 = 256.
            newAdapter.itemSize = (int) ((int) ((LauncherAppsCompat.screenWidth - (integer + 1) * 10 * LauncherAppsCompat.density) / integer) * 0.8F);
            newAdapter.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            onlineView.adapter = newAdapter;
            PlayWallpaperOnlineViewBinding binding = onlineView.binding;
            binding.gridView.setAdapter(onlineView.adapter);
            onlineView.firstLoad = false;
        }
        // The pending flag is used up here: loadData runs once, and the flag is reset even when
        // there is no online view.
        if (this.refreshPending) {
            WallpaperOnlineView onlineView2 = this.localPage;
            if (onlineView2 != null) {
                onlineView2.loadData();
            }
            this.refreshPending = false;
        }
    }

    @Override
    public final void onContentViewCreated(View view, Bundle savedInstanceState) {
        // Provided with this fragment as owner, so the view model outlives configuration changes
        // of the fragment's view.
        this.viewModel = new ViewModelProvider(this).get(WallpaperOnlineViewModel.class);
        // The three trackers are observed with one observer class, told apart only by the int
        // passed. Tying them to the view lifecycle stops delivery once the view is destroyed.
        ThemeApplyTracker.installedData.observe(getViewLifecycleOwner(), new WallpaperChangeObserver(this, 0));
        ThemeApplyTracker.appliedData.observe(getViewLifecycleOwner(), new WallpaperChangeObserver(this, 1));
        ThemeApplyTracker.wallpaperConfigUpdated.observe(getViewLifecycleOwner(), new WallpaperChangeObserver(this, 2));
        if (getActivity() != null) {
            WallpaperLocalView previousView = this.wallpaperView;
            // A fragment can create its view again while it still exists, so a receiver left
            // registered by the earlier local view is unregistered before the view is replaced.
            if (previousView != null && previousView.receiver != null) {
                previousView.activity.unregisterReceiver(previousView.receiver);
                previousView.receiver = null;
            }
            this.wallpaperView = new WallpaperLocalView(getActivity(), null);
            String storageRoot = KKStoreTabHostActivity.storageRoot;
            this.localPage = new WallpaperOnlineView(getActivity());
            // Set up the local wallpaper grid
            WallpaperLocalView localView = this.wallpaperView;
            Activity localActivity = localView.activity;
            // One receiver is registered for both the theme-install update action and the system
            // wallpaper-changed broadcast. A single unregister in onDestroy or on the next view
            // creation removes both.
            ContextCompat.registerReceiver(localActivity, localView.receiver, new IntentFilter("action_theme_install_update"), 4);
            ContextCompat.registerReceiver(localActivity, localView.receiver, new IntentFilter("android.intent.action.WALLPAPER_CHANGED"), 4);
            new Thread(new TaskDispatcher(localView, 11)).start();
            localView.store = WallpaperStore.getInstance();
            localView.placeholder = new ColorDrawable(Color.parseColor("#55666666"));
            localView.recyclerView = (RecyclerView) localView.findViewById(2131363123);
            DisplayMetrics displayMetrics = localView.getResources().getDisplayMetrics();
            int spacing = IntentUtils.dpToPx(10.0F, displayMetrics);
            localView.columnCount = localView.getContext().getResources().getInteger(R.integer.launcher_column_count);
            int min = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);
            int columns = localView.columnCount;
            // Uses the shorter screen side, so the size is the same in either orientation.
            // Example: 1080 px, 3 columns, 30 px spacing gives itemWidth (1080 - 120)/3 = 320 and
            // itemHeight 256.
            localView.itemHeight = (int) ((localView.itemWidth = (min - (columns + 1) * spacing) / columns) * 0.8F);
            localView.adapter = new WallpaperAdapter(localView);
            int integer = localView.getResources().getInteger(R.integer.launcher_column_count);
            // The column count is read from the same resource as columnCount, so the layout
            // manager, the decoration and the item sizes agree.
            localView.recyclerView.setLayoutManager(new GridLayoutManager(localActivity, integer));
            localView.recyclerView.setAdapter(localView.adapter);
            localView.recyclerView.addItemDecoration(new GridSpacingDecoration(spacing, integer));
        }
        // The layout's tab row and pager, the ones ThemeFragment finds in the same layout.
        this.themeTabs = (ThemeTab) view.findViewById(R.id.theme_fragment_tabs);
        this.pager = (ViewPager) view.findViewById(R.id.theme_fragment_view_pager);
        this.footerView = view.findViewById(R.id.wallpaper_footer);
        FragmentActivity activity = getActivity();
        // Pages and tabs are added only while attached to an activity, and in the same order, so
        // each tab index matches a pager position.
        if (activity != null) {
            String storageRoot2 = KKStoreTabHostActivity.storageRoot;
            this.pages.add(this.localPage);
            this.themeTabs.addTab(0, getActivity().getResources().getString(R.string.wallpaper_tab_default), new TabClickListener(this, 0));
        }
        if (getActivity() != null) {
            this.pages.add(this.wallpaperView);
            Resources resources = getActivity().getResources();
            String storageRoot3 = KKStoreTabHostActivity.storageRoot;
            this.themeTabs.addTab(1, resources.getString(R.string.wallpaper_tab_wallpaper), new TabClickListener(this, 1));
        }
        String storageRoot4 = KKStoreTabHostActivity.storageRoot;
        // The listener is attached after the first setCurrentItem, so the initial selection
        // doesn't call back into selectPage.
        this.currentPage = 0;
        this.pager.setAdapter(new TabPagerAdapter(this.pages));
        this.pager.setCurrentItem(this.currentPage);
        this.themeTabs.selectTab(this.currentPage);
        this.pager.setOnPageChangeListener(this);
        if (getActivity() != null) {
            // The stored wallpaper version, 0 when absent, goes to a fetch launched in the view
            // model's scope. The fetch is given the application context rather than the activity.
            int version = getActivity().getSharedPreferences("store_pref_file", 4).getInt("extra_wallpaper_version", 0);
            WallpaperOnlineViewModel themeViewModel = this.viewModel;
            Activity activity2 = getActivity();
            Context applicationContext = activity2.getApplicationContext();
            CollectionUtil.launch(ViewModelKt.getViewModelScope(themeViewModel), null, new FetchConfigCoroutine(themeViewModel, applicationContext, version, null, 1), 3);
        }
    }

    public final void selectPage(int page) {
        // Nothing happens when the page is already current or the pager is missing. currentPage is
        // set before setCurrentItem, so a re-entrant onPageSelected hits this guard and returns.
        if (this.currentPage != page && this.pager != null) {
            this.currentPage = page;
            this.pager.setCurrentItem(this.currentPage);
            this.themeTabs.selectTab(this.currentPage);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        WallpaperLocalView wallpaperLocalView;
        // Only request code 1 with a local view present is handled. A RESULT_OK (-1) result
        // carrying a Uri opens WallpaperCropperActivity on that Uri.
        if (!(requestCode != 1 || (wallpaperLocalView = this.wallpaperView) == null)) {
            Activity activity = wallpaperLocalView.activity;
            if (resultCode == -1 && data != null) {
                Uri data2 = data.getData();
                if (data2 != null) {
                    Intent intent = new Intent(activity, WallpaperCropperActivity.class);
                    intent.setData(data2);
                    // Started from the local view's activity, so the cropper's result goes to that
                    // activity's onActivityResult.
                    activity.startActivityForResult(intent, 1);
                }
            }
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        // Routing swipes through selectPage keeps the tab row in step with the pager.
        selectPage(position);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        WallpaperLocalView wallpaperLocalView = this.wallpaperView;
        if (wallpaperLocalView != null) {
            // The receiver is unregistered on the same activity it was registered with, then
            // cleared, so it can't be unregistered twice.
            ActionReceiver receiver = wallpaperLocalView.receiver;
            if (receiver != null) {
                wallpaperLocalView.activity.unregisterReceiver(receiver);
                wallpaperLocalView.receiver = null;
            }
        }
        WallpaperOnlineView onlineView = this.localPage;
        if (onlineView != null) {
            // Clearing firstLoad stops any later refreshOnShow on this view from rebuilding the
            // adapter.
            onlineView.firstLoad = false;
        }
    }
}
