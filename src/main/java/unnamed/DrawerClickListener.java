/*
 * One click handler for the app drawer, with mode selecting the action. Mode 0 hides the drawer
 * guide and stores that it was dismissed. Mode 1 passes the click to the launcher's drawer action.
 * Mode 2 gathers the drawer apps plus each app found in a folder and opens a sorted search view
 * over them. Any other mode dismisses the guide if the preference says it is shown, then forwards
 * the click to the spinner. Modes 1 and 2 do nothing unless the tab host's context is a Launcher.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.sp.launcher.AppsCustomizeTabHost;
import com.sp.launcher.AppsSearchView;
import com.sp.launcher.Launcher;
import com.sp.launcher.LauncherModel;
import com.sp.launcher.R;
import com.sp.launcher.widget.SimpleSpinner;
import com.gardera.launcher.model.data.WorkspaceItemInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

public final class DrawerClickListener implements View.OnClickListener {
    public final int mode;
    public final AppsCustomizeTabHost host;


    public DrawerClickListener(AppsCustomizeTabHost tabHost, int mode) {
        this.mode = mode;
        host = tabHost;
    }

    @Override
    public final void onClick(View view) {
        int index = mode;
        AppsCustomizeTabHost tabHost = host;

        switch (index) {
            case 0: {
                // Hide the drawer guide and store that it was dismissed
                tabHost.guideView.setVisibility(View.GONE);
                Context context = tabHost.launcherContext;
                PrefsHelper instance = PrefsHelper.getInstance(context);
                String string = PrefsHelper.getPrefsName(context);
                instance.putBoolean(string, "pref_show_drawer_guide_view", false);

                break;
            }
            case 1: {
                Context context = tabHost.launcherContext;

                if (context instanceof Launcher) {
                    Launcher launcher = (Launcher) context;
                    launcher.handleDrawerAction();
                }

                break;
            }
            case 2: {
                // Open the search view with the drawer apps and the apps inside folders
                Context context = tabHost.launcherContext;

                if (context instanceof Launcher) {
                    Launcher launcher = (Launcher) context;

                    ArrayList<AppInfo> appsList = launcher.model.allAppsList.data;
                    // Copied so that adding folder apps below does not change the paged view's own
                    // list.
                    ArrayList<AppInfo> quickList = new ArrayList<>(tabHost.pagedView.apps);

                    // Each folder item is compared by component with every drawer app, and every
                    // match is appended. An app already in the drawer list, or in more than one
                    // folder, is therefore added again.
                    for (FolderInfo2 folder : (Collection<FolderInfo2>) LauncherModel.folders.values()) {
                        Iterator iterator = folder.contents.iterator();
                        while (iterator.hasNext()) {
                            WorkspaceItemInfo item = (LauncherShortcutInfo) iterator.next();
                            for (AppInfo appInfo : appsList) {
                                // An exception for one item and app pair only skips that pair; a
                                // null intent or component throws a NullPointerException here.
                                try {
                                    ComponentName component = item.intent.getComponent();

                                    if (component.compareTo((appInfo).componentName) == 0) {
                                        quickList.add(appInfo);
                                    }

                                } catch (Exception e) {
                                    // do nothing
                                }
                            }
                        }
                    }

                    // The search view is inflated only while searchViewShown is false; if it is
                    // already shown, the gathered list is dropped.
                    if (!launcher.searchViewShown) {
                        LayoutInflater inflater = launcher.inflater;
                        ViewGroup dragLayer = launcher.dragLayer;

                        // Inflating with a parent attaches the new view to the drag layer, which
                        // is why it is then looked up there by id.
                        inflater.inflate(R.layout.apps_search_view, dragLayer);

                        AppsSearchView searchView = launcher.dragLayer.findViewById(R.id.apps_search_view);

                        // If the view is not found, searchViewShown stays false and a later click
                        // inflates again.
                        if (searchView != null) {
                            ArrayList<AppInfo> results = searchView.results;
                            if (results == null) {
                                searchView.results = new ArrayList<>();
                            } else {
                                searchView.results.clear();
                            }

                            searchView.results.addAll(quickList);

                            // Sorted by app name after the folder apps are added, so drawer and
                            // folder apps share one order.
                            Collections.sort(searchView.results, LauncherModel.getAppNameComparator());

                            if (searchView.resultList != null) {
                                // The adapter is made once and reused each time the view opens.
                                if (searchView.searchAdapter == null) {
                                    searchView.searchAdapter = new AppsSearchAdapter(searchView);
                                }

                                searchView.resultList.setAdapter(searchView.searchAdapter);

                                Context ctx = searchView.getContext();
                                InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
                                // Focus is requested first so that showSoftInput targets the
                                // focused edit field.
                                searchView.searchEdit.requestFocus();
                                imm.showSoftInput(searchView.searchEdit, 0);
                            }

                            launcher.searchViewShown = true;
                        }
                    }

                }

                break;
            }
            default: {
                // Dismiss the guide if it is shown, then hand the click to the spinner
                Context context = tabHost.launcherContext;
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);

                // Reads the default shared preferences with false as the fallback, so the guide is
                // only hidden when the flag is stored as true.
                if (preferences.getBoolean("pref_show_drawer_guide_view", false)) {
                    View guideView = tabHost.guideView;

                    if (guideView != null) {
                        guideView.setVisibility(View.GONE);
                        PrefsHelper instance = PrefsHelper.getInstance(context);

                        String string = PrefsHelper.getPrefsName(context);
                        instance.putBoolean(string, "pref_show_drawer_guide_view", false);
                    }
                }

                SimpleSpinner spinner = (SimpleSpinner) tabHost.spinner;
                // The spinner receives the click whether or not the guide was dismissed.
                spinner.handleClick(spinner);

                break;
            }
        }
    }
}
