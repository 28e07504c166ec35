/*
 * Lets the user pick which apps show a badge, from a copy of the launcher model's app list.
 * onCreate clones the list, removes three fixed packages and the app whose "package;class;" key
 * equals the stored "pref_more_unread_gmail_count_string" value, sorts the rest with
 * AppInfoComparator and hands them to a BadgeAppAdapter. The current choice is a ";"-separated
 * package string from LauncherUtils.getShowBadgeApps, parsed once into selectedPackages and again
 * into the adapter's own list.
 */
package com.sp.launcher.setting;

import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sp.launcher.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;

import unnamed.LauncherUtils;
import unnamed.AppInfoComparator;
import unnamed.LauncherAppState;
import unnamed.AppInfo;
import unnamed.ClickDispatcher;
import unnamed.ViewInsetsListener;
import unnamed.BadgeAppAdapter;

/**
 * 其他应用显示徽标页面
 */
public class MoreAppsCountActivity extends AppCompatActivity {

    public RecyclerView appsList;

    public BadgeAppAdapter adapter;
    public ArrayList installedApps;
    /**
     * Filled from the stored string in onCreate; the adapter gets a separate list, so changes to
     * one do not reach the other.
     */
    public final ArrayList selectedPackages = new ArrayList();
    public Context appContext;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_more_apps_show_badge);

        appContext = getApplicationContext();
        View root = findViewById(R.id.root);
        ViewCompat.setOnApplyWindowInsetsListener(root, new ViewInsetsListener(root, 1));

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setTitle(R.string.pref_more_apps_count_title);
        toolbar.setNavigationOnClickListener(new ClickDispatcher(this, 16));

        appsList = findViewById(R.id.more_badge_apps_list);
        // ArrayList.clone gives a shallow copy, so removing entries here leaves the model's own
        // list intact.
        installedApps = (ArrayList) (LauncherAppState.getInstance(this).model.allApps.data.clone());
        Iterator it = installedApps.iterator();
        while (it.hasNext()) {
            AppInfo info = (AppInfo) it.next();
            ComponentName cn = info.componentName;
            if (cn != null) {
                String pkg = cn.getPackageName();
                // Same "package;class;" form, with a trailing ";", as the stored preference it is
                // compared with; package p and class p.Main give "p;p.Main;".
                String key = cn.getPackageName() + ";" + cn.getClassName() + ";";
                // These three packages are always dropped from the list.
                if ("com.fsck.k9".equals(pkg) || "com.android.email".equals(pkg) || "com.samsung.android.email.provider".equals(pkg)) {
                    it.remove();
                } else if (key.equals(LauncherUtils.getNotificationPrefString(appContext, "pref_more_unread_gmail_count_string"))) {
                    it.remove();
                }
            }
        }

        String config = LauncherUtils.getShowBadgeApps(appContext);
        if (!TextUtils.isEmpty(config)) {
            // split drops trailing empty strings, so "a;b;" yields just a and b.
            String[] pkgs = config.split(";");
            for (int i = 0; i < pkgs.length; i++) {
                selectedPackages.add(pkgs[i]);
            }
        }

        // Sorted after filtering so the adapter receives the final order.
        Collections.sort(installedApps, new AppInfoComparator(this));

        BadgeAppAdapter adapter1 = new BadgeAppAdapter();
        adapter1.selectedPackages = new ArrayList();
        adapter1.context = appContext;
        adapter1.apps = installedApps;
        String show = LauncherUtils.getShowBadgeApps(appContext);
        if (!TextUtils.isEmpty(show)) {
            adapter1.selectedPackages.addAll(Arrays.asList(show.split(";")));
        }
        adapter = adapter1;
        appsList.setLayoutManager(new LinearLayoutManager(appContext));
        appsList.setAdapter(adapter);
    }
}
