/*
 * Shows a checkable list of apps and returns the chosen ones to the activity that started it.
 * Intent extras set the mode. A "bound_selected_pkg" string switches it to package mode, which
 * tracks package names in selectedPackages; otherwise it tracks ComponentNames in selectedApps.
 * The request code turns on extra steps: 33 shows the system-wide hide checkbox, 34 prepares the
 * list, and 51 appends missing selected apps, caps the selection at 9 and drops hidden or private
 * apps. buildResultIntent returns only the component selection, as a string separated by
 * semicolons.
 */
package com.sp.launcher;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import java.util.ArrayList;
import java.util.Collections;

import unnamed.AppInfo;
import unnamed.ChoseAppsClickListener;
import unnamed.LauncherAppState;
import unnamed.LauncherUtils;
import unnamed.LogUtils;
import unnamed.MixedTypeListAdapter;
import unnamed.SortComparator;

public class ChoseAppsActivity extends BaseCompatActivity {
	public static final int NO_REQUEST;
	
    public ListView appList;
	public ArrayList<AppInfo> appInfos;
	public LauncherModel model;
    public Drawable icon;
    /**
     * Package names, each followed by ";", whose apps are removed from the list in onCreate.
     */
    public String filterApps;
    /**
     * The raw ";"-separated package string; when it is non-null, package mode is on.
     */
    public String selectedPackage;
    public ArrayList<ComponentName> selectedApps;
    public CheckBox hideSystemWideCheckbox;
    public LinearLayout buttonLayout;
    /**
     * Read from the intent, with 33 as the default.
     */
    public int requestCode;
    public String activityTitle;
    public final ArrayList<String> selectedPackages = new ArrayList<>();

    static {
        NO_REQUEST = 0;
    }
	
/**
 * Always uses request code 34, both as the extra and as the result request code, and sets no
 * filter.
 */
public static void startPickerActivity(Activity activity, ArrayList selectedApps, String title) {
        Intent pickAppIntent = new Intent(activity, ChoseAppsActivity.class);
        pickAppIntent.putParcelableArrayListExtra("bound_selected_apps", selectedApps);
        pickAppIntent.putExtra("bound_request_code", 34);
        pickAppIntent.putExtra("bound_activity_title", title);
        activity.startActivityForResult(pickAppIntent, 34);
    }
	
/**
 * A null list only logs an error; the picker is not started.
 */
public static void startPickerActivityWithFilter(Activity activity, ArrayList selectedApps, String filterApps, String title, int requestCode) {
        if (selectedApps == null) {
            LogUtils.logError("the param list cannot be null,you can make it a new ArrayList<ComponentName>() ");
        } else {
            Intent pickAppIntent = new Intent(activity, ChoseAppsActivity.class);
            pickAppIntent.putParcelableArrayListExtra("bound_selected_apps", selectedApps);
            pickAppIntent.putExtra("bound_filter_apps", filterApps);
            pickAppIntent.putExtra("bound_request_code", requestCode);
            pickAppIntent.putExtra("bound_activity_title", title);
            activity.startActivityForResult(pickAppIntent, requestCode);
        }
    }
	
    /** Is the app chosen: by its package in package mode, else by its component. */
    private boolean isChosen(AppInfo info) {
        if (selectedPackage != null) return selectedPackages.contains(info.componentName.getPackageName());
        return selectedApps != null && selectedApps.contains(info.componentName);
    }

/**
 * Toggles the tapped app. The view's tag must be an AppInfo and the view must contain an R.id.mark
 * checkbox.
 */
public void ItemClick(View view) {
        AppInfo info = (AppInfo) view.getTag();
        CheckBox checkBox = (CheckBox) view.findViewById(R.id.mark);
        ComponentName componentName = info.componentName;
        String marketUri = componentName.getPackageName();
        boolean contains = false;
        if (selectedPackage != null) {
            contains = selectedPackages.contains(componentName.getPackageName());
        } else if (selectedApps != null) {
            contains = selectedApps.contains(componentName);
        }

        // A selected app is removed from whichever mode's list is active and unchecked.
        if (contains) {
            if (selectedPackage != null) {
                selectedPackages.remove(marketUri);
            } else if (selectedApps != null) {
                selectedApps.remove(info.componentName);
            }
            checkBox.setChecked(false);
            return;
        }

        if (selectedPackage != null) {
            selectedPackages.add(marketUri);
        } else if (selectedApps != null) {
            // With request code 51 and 9 apps already chosen, a tenth tap shows the limit toast
            // and leaves the checkbox unchecked.
            if(selectedApps.size() >= 9 && requestCode == 51){
                Toast.makeText(ChoseAppsActivity.this,R.string.sidebar_favorite_app_select_limit, Toast.LENGTH_SHORT).show();
                return;
            }
            selectedApps.add(info.componentName);
        }

        // If neither mode is active, the box is checked but nothing is recorded.
        checkBox.setChecked(true);
    }
	
/**
 * Null selectedApps gives RESULT_CANCELED. Otherwise non-null entries are flattened and each is
 * ended with ";", so two apps give "pkgA/ClsA;pkgB/ClsB;", and an empty list gives "".
 * Package-mode choices are not included.
 */
public final void buildResultIntent() {
        if (selectedApps == null) {
            setResult(RESULT_CANCELED);
			return;
        }
		
		StringBuffer buffer = new StringBuffer();
        if (selectedApps != null) {
            for (ComponentName componentName : selectedApps) {
                if (componentName != null) {
                    buffer.append(componentName.flattenToString());
                    buffer.append(";");
                }
            }
        }
		
        String selectedAppIntent = buffer.toString();
        Intent intent = new Intent();
        intent.putExtra("intent_key_apps", selectedAppIntent);
        setResult(RESULT_OK, intent);
    }
	
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.applist_activity);
        LauncherAppState appState = LauncherAppState.getInstance(this);
        model = appState.model;
        icon = appState.iconCache.getDefaultIcon();
        // The intent extras are read before any setup below, because every later step depends on
        // selectedPackage, selectedApps and requestCode.
        selectedPackage = getIntent().getStringExtra("bound_selected_pkg");
        selectedApps = getIntent().getParcelableArrayListExtra("bound_selected_apps");
        filterApps = getIntent().getStringExtra("bound_filter_apps");
        requestCode = getIntent().getIntExtra("bound_request_code", 33);
        activityTitle = getIntent().getStringExtra("bound_activity_title");
        appList = (ListView) findViewById(R.id.appList);
        buttonLayout = (LinearLayout) findViewById(R.id.button_layout);
		
        if (requestCode == 33) {
            View hideSystemWideContainer = findViewById(R.id.hide_system_wide);
            if (hideSystemWideContainer != null) {
                hideSystemWideContainer.setVisibility(View.VISIBLE);
                hideSystemWideCheckbox = (CheckBox) findViewById(R.id.hide_system_wide_checkbox);
                // The checkbox starts from the stored preference, which defaults to true.
                boolean hide = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("pref_hide_apps_system_wide", true);
                hideSystemWideCheckbox.setChecked(hide);
                hideSystemWideContainer.setOnClickListener(new ChoseAppsClickListener(this, 0));
            }
        }
		
        if (activityTitle != null) {
            ActionBar ab = getSupportActionBar();
            if (ab != null) {
                ab.setTitle(activityTitle);
            }
        }
		
        // Rebuilt from the extra. String.split drops trailing empty strings, so "a;b;" gives [a,
        // b].
        selectedPackages.clear();
		
        if (selectedPackage != null) {
            String[] cmpList = selectedPackage.split(";");
			
            for (int i = 0; i < cmpList.length; i++) {
                selectedPackages.add(cmpList[i]);
            }
        }
		
        buttonLayout.setVisibility(View.VISIBLE);
        ((Button) findViewById(R.id.done)).setOnClickListener(new ChoseAppsClickListener(this, 1));
        ((Button) findViewById(R.id.cancel)).setOnClickListener(new ChoseAppsClickListener(this, 2));
        // The filters below work on this clone, not on the model's list directly.
        appInfos = (ArrayList) model.allAppsList.data.clone();
		
        // Selected apps missing from the app list are resolved and appended
		if ((requestCode == 51) 
				&& (selectedApps != null && selectedApps.size() > 0)) {
            // This local list hides the ListView field of the same name only inside this block.
            ArrayList appList = new ArrayList();
            PackageManager packageManager = getPackageManager();
			
            for (ComponentName componentName : selectedApps) {
                boolean alreadyAdded = false;
				
                for (AppInfo appInfo : appInfos) {
                    ComponentName componentName1 = appInfo.componentName;
					
                    // Components are matched by their toString() text.
                    if (TextUtils.equals(componentName.toString(), componentName1.toString())) {
                        alreadyAdded = true;
                        break;
                    }
                }
				
                if (!alreadyAdded) {
                    // Any exception while resolving a component or building its AppInfo skips only
                    // that component.
                    try {
                        Intent intent = new Intent();
                        intent.setComponent(componentName);
                        ResolveInfo resolveInfo = packageManager.resolveActivity(intent, 0);
                        appList.add(new AppInfo(resolveInfo, model.appContext));
                    } catch (Exception e) {
                    }
                }
            }
			
            appInfos.addAll(appList);
        }
		
        if (requestCode == 34) {
            Launcher.prepareAppList(this, appInfos);
        }
		
		// The launcher filter runs for every request code except 33, 68, 69 and 71.
		if (requestCode != 33 &&
                requestCode != 68 &&
                requestCode != 69 &&
                requestCode != 71) {
            Launcher.filterAppList(this, appInfos);
        }

        if (!TextUtils.isEmpty(filterApps) && appInfos != null) {
            ArrayList allowApp = new ArrayList();
			
            for (AppInfo appInfo : appInfos) {
                ComponentName componentName = appInfo.componentName;
				
                // An app is dropped when its package name followed by ";" appears in filterApps;
                // despite its name, allowApp collects the apps to remove.
                if (filterApps.contains(componentName.getPackageName() + ";")) {
                    allowApp.add(appInfo);
                }
            }
			
            appInfos.removeAll(allowApp);
            allowApp.clear();
        }
		
		if (requestCode == 51) {
            String hiddenApps = LauncherUtils.getHiddenApps(this);
            String privateApps = LauncherUtils.getPrivateFolderApps(this);
            
			// For code 51, components are removed from the selection when their package is in the
			// hidden list or their flattened name is in the private-folder list; when both strings
			// are empty, nothing is removed.
			if(selectedApps != null && (!hiddenApps.equals("") || !privateApps.equals(""))) {
				ArrayList allowApp = new ArrayList();
				
				for (ComponentName componentName : selectedApps) {
					if (hiddenApps.contains(componentName.getPackageName() + ";") 
							|| privateApps.contains(componentName.flattenToString() + ";")) {
						allowApp.add(componentName);
					}
				}
				
				selectedApps.removeAll(allowApp);
				allowApp.clear();
			}
        }

        // Sorts only after every addition and removal, so the adapter sees the final order: the
        // chosen apps first, then by title.
        Collections.sort(appInfos, (a, b) -> {
            boolean chosenA = isChosen(a);
            if (chosenA != isChosen(b)) return chosenA ? -1 : 1;
            return java.text.Collator.getInstance().compare(String.valueOf(a.title).trim(), String.valueOf(b.title).trim());
        });
        // The adapter is set only after sorting.
        appList.setAdapter(new MixedTypeListAdapter(this, 1));
    }
	
    @Override
public final void onDestroy() {
        super.onDestroy();
        // appInfos is null after this, so nothing may read it once the activity is destroyed.
        selectedPackage = null;
        appInfos.clear();
        appInfos = null;
        icon = null;
        hideSystemWideCheckbox = null;
    }
}
