/*
 * A tab fragment holding a ViewPager of theme pages, each with a matching tab: an online
 * catalogue, the installed themes and the icon packs. onContentViewCreated builds the page views,
 * wires their adapters, broadcast receivers and observers, fills the pager and starts the config
 * load through a ThemeOnlineViewModel, and onDestroy unregisters the receivers. Swipes reach
 * selectPage through onPageSelected, which keeps currentPage, the pager and the tab strip in step.
 * Test builds, recognized by package name, also get a theme spinner and a test-mode switch.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.welrovan.lib.theme.IconPackView;
import com.welrovan.lib.theme.KKStoreTabHostActivity;
import com.welrovan.lib.theme.ThemeInstalledView;
import com.welrovan.lib.theme.ThemeOnlineView;
import com.welrovan.lib.theme.ThemeRecyclerView;
import com.welrovan.lib.theme.ThemeTab;
import com.lib.request.Request;
import com.taboola.android.R;

import java.util.Objects;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;

public class ThemeFragment extends TabFragment implements ViewPager.OnPageChangeListener {
    /**
     * Static, so it outlives the fragment; onTabStart resets it to false, and the test switch
     * shows its value.
     */
    public static boolean testModeEnabled = false;
    /**
     * Index into pages, which holds only the views that exist, in the order their tabs were added.
     */
    public int currentPage;
    public IconPackView iconPackView;
    public ThemeInstalledView installedView;
    /**
     * Replaced on each content view creation after the old one is unregistered, and unregistered
     * in onDestroy.
     */
    public ActionReceiver packageReceiver;
    public final ArrayList<View> pages = new ArrayList<>();
    public ThemeOnlineViewModel viewModel;
    public ThemeTab tabs;
    public ViewPager viewPager;
    public ThemeOnlineView onlineView;

    /**
     * Reads the stored version from "store_pref_file" with mode 4 (MODE_MULTI_PROCESS), giving 0
     * when none was saved; the result is passed to loadConfig.
     */
    public static int getThemeConfigVersion(Context context) {
        return context.getSharedPreferences("store_pref_file", 4).getInt("theme_config_version", 0);
    }

    @Override
    public final View onCreateContentView(LayoutInflater layoutInflater, ViewGroup parent) {
        return layoutInflater.inflate(2131559081, parent, false);
    }

    @Override
    public final void onTabStart() {
        if (getContext() != null) {
            getContext();
            testModeEnabled = false;
        }
    }

    @Override
    public final boolean handleBackPressed() {
        // Back is consumed while the installed page shows a package other than the applied one: a
        // toast appears and a TaskDispatcher runs 3 seconds later. Otherwise false lets normal
        // back handling run.
        if (installedView != null && !installedView.currentPackageName.equals(installedView.appliedPackageName)) {
            if (getActivity() != null) {
                Toast.makeText(getActivity().getApplicationContext(), getActivity().getResources().getString(2131951721), 1).show();
                new Handler().postDelayed(new TaskDispatcher(this, 4), 3000L);
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onTabPause() {
    }

    @Override
    public final void onTabResume() {
    }

    @Override
    public final void refreshOnShow() {
        Objects.toString(this.onlineView);
        Objects.toString(this.installedView);
        // The online page is initialized on every show; the other pages reload only when
        // refreshPending is set, and the flag is cleared afterwards.
        if (this.onlineView != null) {
            this.onlineView.initialize();
        }
        if (!super.refreshPending) {
            return;
        }
        if (this.onlineView != null) {
            this.onlineView.refreshData();
        }
        if (this.installedView != null) {
            this.installedView.loadThemes();
        }
        if (this.iconPackView != null) {
            this.iconPackView.loadIconPacks();
        }
        super.refreshPending = false;
    }

    @Override
    public final void onContentViewCreated(View view, Bundle bundle) {
        // The view model is created first because the online page and the final loadConfig both
        // use it.
        this.viewModel = new ViewModelProvider(this).get(ThemeOnlineViewModel.class);
        // Both observers are tied to the view lifecycle, so they stop when the view is destroyed.
        ThemeApplyTracker.downloadedTheme.observe(getViewLifecycleOwner(), new ThemeObserver(this, 0));
        ThemeApplyTracker.appliedTheme.observe(getViewLifecycleOwner(), new ThemeObserver(this, 1));
        if (getActivity() != null) {
            Context context = getActivity();
            String storageRoot = KKStoreTabHostActivity.storageRoot;
            SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            context.getPackageName();
            // The applied theme package, shared by the installed and icon-pack pages. "" when none,
            // as ThemeInstalledView.currentPackageName reads it: Back compares the two.
            String string = defaultSharedPreferences.getString("pref_theme_package_name", "");
            Context context2 = getActivity();
            ThemeOnlineView themeOnlineView = new ThemeOnlineView(context2, null);
            this.onlineView = themeOnlineView;
            ThemeOnlineViewModel themeOnlineViewModel = this.viewModel;
            LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
            themeOnlineView.themeHelper = themeOnlineViewModel;
            themeOnlineView.lifecycleOwner = viewLifecycleOwner;
            // The themes list is observed only when both the model and the owner exist.
            if (themeOnlineViewModel != null && viewLifecycleOwner != null) {
                themeOnlineViewModel.themesLiveData.observe(viewLifecycleOwner, new ThemeStateObserver(themeOnlineView, 1));
            }
            ThemeOnlineView themeOnlineView2 = this.onlineView;
            themeOnlineView2.recyclerView = (ThemeRecyclerView) themeOnlineView2.findViewById(2131363847);
            ThemeInstalledView themeInstalledView = (ThemeInstalledView) LayoutInflater.from(getActivity()).inflate(2131559063, (ViewGroup) null);
            this.installedView = themeInstalledView;
            // A previous icon-pack view may still hold a registered receiver; it is unregistered
            // before being replaced, and a failure there is ignored.
            if (this.iconPackView != null && this.iconPackView.callback != null) {
                try {
                    this.iconPackView.context.unregisterReceiver(this.iconPackView.callback);
                } catch (Exception e) {
                }
            }
            this.iconPackView = new IconPackView(getActivity(), null);
            themeInstalledView.appliedPackageName = string;
            // A null value falls back to this app's own package name.
            if (string == null) {
                themeInstalledView.appliedPackageName = themeInstalledView.context.getPackageName();
            }
            themeInstalledView.themeRecyclerView = (ThemeRecyclerView) themeInstalledView.findViewById(2131363847);
            themeInstalledView.emptyView = themeInstalledView.findViewById(2131362855);
            // Shows the list the view already has before handing ThemeLoadRunnable to TaskRunner2.
            themeInstalledView.onThemesLoaded(themeInstalledView.installedThemeList);
            TaskRunner2.execute(new ThemeLoadRunnable(themeInstalledView, 1));
            // Any earlier adapter is released before a new one replaces it.
            if (themeInstalledView.themeAdapter != null) {
                themeInstalledView.themeAdapter.release();
            }
            ThemeAdapter adapterCreateAdapter = themeInstalledView.createAdapter();
            themeInstalledView.themeAdapter = adapterCreateAdapter;
            // The installed page uses adapter mode 2 and the icon-pack page mode 3;
            // notifyDataSetChanged runs only when the mode actually changes.
            if (adapterCreateAdapter.mode != 2) {
                adapterCreateAdapter.mode = 2;
                adapterCreateAdapter.notifyDataSetChanged();
            }
            themeInstalledView.themeRecyclerView.setThemeAdapter(themeInstalledView.themeAdapter);
            themeInstalledView.themeAdapter.setItems(themeInstalledView.themeList);
            themeInstalledView.themeAdapter.listener = themeInstalledView;
            themeInstalledView.themeAdapter.setAppliedPackage(themeInstalledView.appliedPackageName);
            // The column count comes from an integer resource shared with the icon-pack grid, and
            // spacing is then recomputed for that count.
            int i = themeInstalledView.context.getResources().getInteger(2131427470);
            themeInstalledView.themeRecyclerView.setSpanCount(i);
            themeInstalledView.themeRecyclerView.resetSpacing();
            if (this.iconPackView != null) {
                IconPackView iconPackView = this.iconPackView;
                iconPackView.recyclerView = (ThemeRecyclerView) iconPackView.findViewById(2131363847);
                iconPackView.callback = new ActionReceiver(iconPackView, 6);
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.intent.action.PACKAGE_ADDED");
                intentFilter.addAction("android.intent.action.PACKAGE_REMOVED");
                intentFilter.addDataScheme("package");
                Context context4 = iconPackView.context;
                // This receiver is unregistered in onDestroy.
                ContextCompat.registerReceiver(context4, iconPackView.callback, intentFilter, ContextCompat.RECEIVER_EXPORTED);
                TaskRunner2.execute(new LoadIconPacksTask(iconPackView, 1));
                // The adapter is given this list, so an empty one is created if none exists yet.
                if (iconPackView.items == null) {
                    iconPackView.items = new ArrayList<>();
                }
                if (iconPackView.adapter != null) {
                    iconPackView.adapter.release();
                }
                iconPackView.adapter = new ThemeAdapter(context4);
                if (iconPackView.adapter.mode != 3) {
                    iconPackView.adapter.mode = 3;
                    iconPackView.adapter.notifyDataSetChanged();
                }
                iconPackView.recyclerView.setThemeAdapter(iconPackView.adapter);
                iconPackView.adapter.setItems(iconPackView.items);
                iconPackView.adapter.listener = iconPackView;
                // filter holds the same applied package as the installed page, with the same
                // fallback to the app's package.
                iconPackView.filter = string;
                if (iconPackView.filter == null) {
                    iconPackView.filter = iconPackView.context.getPackageName();
                }
                iconPackView.adapter.setAppliedPackage(iconPackView.filter);
                iconPackView.recyclerView.setSpanCount(context4.getResources().getInteger(2131427470));
                iconPackView.recyclerView.resetSpacing();
            }
        }
        this.tabs = (ThemeTab) view.findViewById(2131362726);
        this.viewPager = (ViewPager) view.findViewById(2131364002);
        // Cleared so a recreated view does not append the pages twice.
        this.pages.clear();
        if (getActivity() != null) {
            // The online page and tab 0 are added only if the online view was built. The installed
            // page always gets tab 1, and the icon packs get tab 2 when that view exists.
            View view2 = this.onlineView;
            if (view2 != null) {
                this.pages.add(view2);
                Context context5 = getActivity();
                String storageRoot = KKStoreTabHostActivity.storageRoot;
                this.tabs.addTab(0, context5.getResources().getString(2131952989), new TabClickListener(this, 0));
            }
        }
        if (getActivity() != null) {
            this.pages.add(this.installedView);
            Context context6 = getActivity();
            String storageRoot = KKStoreTabHostActivity.storageRoot;
            this.tabs.addTab(1, context6.getResources().getString(2131952988), new TabClickListener(this, 1));
        }
        String storageRoot = KKStoreTabHostActivity.storageRoot;
        if (getActivity() != null && this.iconPackView != null) {
            this.pages.add(this.iconPackView);
            this.tabs.addTab(2, "IconPack", new TabClickListener(this, 2));
        }
        // The pager and the tab strip both start on the first page.
        this.currentPage = 0;
        this.viewPager.setAdapter(new TabPagerAdapter(this.pages));
        this.viewPager.setCurrentItem(this.currentPage);
        this.tabs.selectTab(this.currentPage);
        // Swipes call onPageSelected, which goes through selectPage.
        this.viewPager.setOnPageChangeListener(this);
        SwitchCompat switchCompat = (SwitchCompat) view.findViewById(2131363780);
        Context context = getContext();
        // Test builds are those whose package name ends with ".test"; only they show the spinner
        // and the switch.
        boolean testBuild = context == null ? false : context.getPackageName().endsWith(".test");
        if (testBuild) {
            Spinner spinner = (Spinner) view.findViewById(R.id.spinner);
            spinner.setVisibility(View.VISIBLE);
            Context context9 = getContext();
            String[] themeNames;
            try {
                // Theme names come from a saved JSON object's "theme" array, so
                // {"theme":["A","B"]} gives A and B. A missing array gives no names, and any parse
                // error falls back to the four fixed names.
                String themesConfig = PreferenceManager.getDefaultSharedPreferences(context9).getString("test_themes_dir_cfg", "");
                ArrayList themeList = new ArrayList();
                JSONArray themeArray = new JSONObject(themesConfig).optJSONArray("theme");
                if (themeArray != null) {
                    for (int index = 0; index < themeArray.length(); index++) {
                        themeList.add(themeArray.optString(index));
                    }
                }
                themeNames = (String[]) themeList.toArray(new String[0]);
            } catch (Exception e) {
                themeNames = new String[]{"Themes", "Themes2", "Xmodel_Color OS Themes", "Xmodel_Deep OS Themes"};
            }
            // The cache file is created before the download writes into it; a creation failure is
            // only printed.
            File file = new File(context9.getCacheDir(), "test_theme.json");
            try {
                file.createNewFile();
            } catch (IOException e2) {
                e2.printStackTrace();
            }
            // The callback gets the file, context, names and spinner for when the config arrives.
            Request.Companion.download(context9, "https://config.example/server_resource_update/test/Theme_test_dir_cfg.json", file, new ThemeDownloadCallback(this, file, context9, themeNames, spinner));
            spinner.setAdapter(new ArrayAdapter(context9, 2131558803, themeNames));
            // indexOf returns -1 for a saved name that is not in the list, and max clamps it to 0;
            // the default name "Themes2" is index 1 of the fixed list.
            int selectedIndex = Math.max(Arrays.asList(themeNames).indexOf(PreferenceManager.getDefaultSharedPreferences(context9).getString("theme_test_theme_name", "Themes2")), 0);
            spinner.setSelection(selectedIndex);
            spinner.setOnItemSelectedListener(new ThemeSpinnerListener(this, context9, themeNames, 1));
            switchCompat.setVisibility(View.VISIBLE);
            switchCompat.setChecked(testModeEnabled);
            switchCompat.setOnCheckedChangeListener(new SwitchCheckedListener(this, 5));
        } else {
            // Outside test builds only the switch is hidden; the spinner keeps its layout
            // visibility.
            switchCompat.setVisibility(View.GONE);
        }
        if (getActivity() != null) {
            // A receiver left from an earlier view is unregistered first, and the exception for a
            // receiver that is not registered is ignored.
            if (this.packageReceiver != null) {
                try {
                    getActivity().unregisterReceiver(this.packageReceiver);
                } catch (Exception e3) {
                }
            }
            this.packageReceiver = new ActionReceiver(this, 14);
            IntentFilter intentFilter2 = new IntentFilter();
            intentFilter2.addAction("android.intent.action.PACKAGE_ADDED");
            intentFilter2.addAction("android.intent.action.PACKAGE_REMOVED");
            intentFilter2.addDataScheme("package");
            // Flag 2 is ContextCompat.RECEIVER_EXPORTED, the same as for the icon-pack receiver;
            // both listen for package additions and removals.
            ContextCompat.registerReceiver(getActivity(), this.packageReceiver, intentFilter2, 2);
        }
        if (getActivity() != null) {
            // Starts the view model's config load with the stored version.
            this.viewModel.loadConfig(getThemeConfigVersion(getActivity()), getActivity());
        }
    }

    /**
     * Moves the pager and tabs only when the page changes, so a nested call that setCurrentItem
     * triggers through onPageSelected finds currentPage already set and does not loop. Page 0
     * still reinitializes the online view each time, and page 2 clears the icon-pack visible flag.
     */
    public final void selectPage(int i) {
        if (this.currentPage != i && this.viewPager != null) {
            this.currentPage = i;
            this.viewPager.setCurrentItem(i);
            this.tabs.selectTab(this.currentPage);
        }
        if (i == 0 && this.onlineView != null) {
            this.onlineView.initialize();
        } else if (i == 2 && this.iconPackView != null && this.iconPackView.visible) {
            this.iconPackView.visible = false;
        }
    }

    /**
     * Stops the online view's progress and first-load state, unregisters the icon-pack and package
     * receivers and clears the icon-pack items; unregister failures are ignored or logged.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.onlineView != null) {
            ThemeOnlineView themeOnlineView = this.onlineView;
            themeOnlineView.firstLoad = false;
            themeOnlineView.dismissProgress();
        }
        if (this.iconPackView != null) {
            IconPackView iconPackView = this.iconPackView;
            if (iconPackView.callback != null) {
                try {
                    iconPackView.context.unregisterReceiver(iconPackView.callback);
                } catch (Exception e) {
                }
            }
            if (iconPackView.items != null) {
                iconPackView.items.clear();
            }
        }
        if (getActivity() != null && this.packageReceiver != null) {
            try {
                getActivity().unregisterReceiver(this.packageReceiver);
            } catch (Exception e2) {
                Log.e("ThemeFragment", "Error unregistering receiver", e2);
            }
        }
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public final void onPageSelected(int i) {
        selectPage(i);
    }
}
