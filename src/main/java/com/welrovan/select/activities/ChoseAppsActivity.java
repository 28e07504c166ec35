/*
 * Shows a list of apps to pick from, with a letter ruler beside it. onCreate reads the preselected
 * apps, the title and the maximum selection count from the intent. It then copies and sorts the
 * shared AppEntry list, drops filtered packages, and moves selected entries to the front. It
 * records in sectionPositions where each first-letter section starts, passes the section letters
 * to the RulerView, and attaches an adapter and a scroll listener that take this activity.
 * onDestroy clears the list and drops it.
 */
package com.welrovan.select.activities;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.select.view.RulerView;
import com.liblauncher.compat.ComponentKey;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import unnamed.AppEntry;
import unnamed.AppsAdapter;
import unnamed.ChoseAppsScrollListener;
import unnamed.ChoseAppsButtonListener;
import unnamed.FeatureFlags2;
import unnamed.PinyinHelper;
import unnamed.SortComparator;
import unnamed.UserHandles;

public class ChoseAppsActivity extends BaseCompatActivity {
    public ArrayList allApps;
    public View emptyView;
    public String activityTitle;
    /**
     * Kept as Integer.MAX_VALUE when the intent has no extra_max_select.
     */
    public int maxSelectCount = Integer.MAX_VALUE;
    public RecyclerView recyclerView;
    public RulerView rulerView;
    public ArrayList selectedApps;
    /**
     * Maps each ruler section key to the list index where that section begins.
     */
    public final HashMap sectionPositions = new HashMap();
    public static final int NO_FLAGS;

    static {
        NO_FLAGS = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        // This goes through the BaseCompatActivity override, so the toolbar is already the support
        // action bar by the time the title is set below.
        setContentView(2131558728);
        findViewById(2131363905);
        FeatureFlags2.applyDecorViewFlags(getWindow().getDecorView(), true);

        Intent intent = getIntent();
        if (intent != null) {
            this.selectedApps = intent.getParcelableArrayListExtra("extra_selected_apps");
            this.activityTitle = intent.getStringExtra("extra_activity_title");
            this.maxSelectCount = intent.getIntExtra("extra_max_select", this.maxSelectCount);
        }

        this.recyclerView = (RecyclerView) findViewById(2131363343);
        this.emptyView = findViewById(2131362089);
        RulerView rulerView = (RulerView) findViewById(2131363342);
        this.rulerView = rulerView;
        rulerView.listener = this;

        if (this.activityTitle != null) {
            ActionBar supportActionBar = getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.setTitle(this.activityTitle);
            }
        }

        this.emptyView.setVisibility(View.VISIBLE);

        findViewById(2131362371).setOnClickListener(new ChoseAppsButtonListener(this, 0));
        findViewById(2131362107).setOnClickListener(new ChoseAppsButtonListener(this, 1));

        HashMap sectionPositions = this.sectionPositions;
        if (this.allApps == null) {
            ArrayList appEntries = AppEntry.allEntries;
            // Cloning under the list's own lock copies it in one step with respect to other code
            // synchronizing on it. The copy is shallow, so the entries themselves are shared.
            synchronized (appEntries) {
                this.allApps = (ArrayList) appEntries.clone();
            }
        }
        ArrayList apps = this.allApps;
        Collections.sort(apps, new SortComparator(6));

        String filterPkgs = getIntent().getStringExtra("extra_filter_pkgs");
        // A package is dropped whenever its name occurs anywhere within the extra string, since
        // this is a substring test on that whole string.
        if (!TextUtils.isEmpty(filterPkgs)) {
            ArrayList arrayList6 = new ArrayList();
            for (AppEntry appEntry : (ArrayList<AppEntry>) this.allApps) {
                ComponentName componentName = appEntry.componentName;
                if ((componentName != null) && (filterPkgs.contains(componentName.getPackageName()))) {
                    Objects.toString(appEntry.componentName);
                    arrayList6.add(appEntry);
                }
            }
            this.allApps.removeAll(arrayList6);
        }

        ArrayList arrayList7 = new ArrayList();
        for (AppEntry appEntry2 : (ArrayList<AppEntry>) this.allApps) {
            if (appEntry2.launchIntent != null) {
                ComponentKey componentKey = new ComponentKey(appEntry2.componentName, UserHandles.getUserHandle(appEntry2.userHandle));
                if (this.selectedApps.contains(componentKey)) {
                    arrayList7.add(appEntry2);
                }
            }
        }

        // Selected entries move to the front and keep their sorted order. For example, [A, B, C]
        // with C selected becomes [C, A, B], and size is 1.
        this.allApps.removeAll(arrayList7);
        this.allApps.addAll(0, arrayList7);
        int size = arrayList7.size();
        ArrayList arrayList8 = new ArrayList();
        sectionPositions.clear();
        // The selected block at the top is section "1" at index 0, which is also why the ruler
        // string starts with "1".
        sectionPositions.put("1", 0);

        // Starting at size keeps the selected entries from opening letter sections.
        for (int i = size; i < this.allApps.size(); i++) {
            String upperCase = PinyinHelper.getInstance().toPinyin(((AppEntry) this.allApps.get(i)).label).toUpperCase();
            if (!TextUtils.isEmpty(upperCase)) {
                char charAt = upperCase.charAt(0);
                // Labels whose converted form starts with a non-letter all share the "#" section,
                // and only its first index is recorded.
                if ((charAt < 'A' || charAt > 'Z') && (charAt < 'a' || charAt > 'z')) {
                    if (!arrayList8.contains("#")) {
                        arrayList8.add("#");
                        sectionPositions.put("#", i);
                    }
                    continue;
                }
            }
            // An empty converted label gives an empty key. Like every key, it is recorded only at
            // its first index.
            String sectionKey = upperCase.isEmpty() ? upperCase : upperCase.substring(0, 1);
            if (!arrayList8.contains(sectionKey)) {
                arrayList8.add(sectionKey);
                sectionPositions.put(sectionKey, i);
            }
        }

        // For example, the sections A, C and "#" in order of first appearance give "1AC#".
        final StringBuilder sb = new StringBuilder("1");
        for (int k = 0; k < arrayList8.size(); k++) {
            sb.append((String) arrayList8.get(k));
        }

        // Rebuild the ruler's section index and spread the letters over the available height.
        rulerView.sections = sb.toString();
        rulerView.paint.setAlpha(100);
        rulerView.selectedIndex = -1;
        rulerView.lastSelectedIndex = -1;
        StringBuilder sectionsCopy = new StringBuilder().append(rulerView.sections);
        rulerView.sections = new String(sectionsCopy);
        // During onCreate the ruler may not be laid out yet. getHeight() then returns 0 and the
        // else branch sets the spacing to 0.
        rulerView.availableHeight = rulerView.getHeight() - rulerView.getPaddingTop() - rulerView.getPaddingBottom();
        rulerView.contentHeight = rulerView.sections.length() * rulerView.letterHeight;
        if (rulerView.contentHeight < rulerView.availableHeight && rulerView.sections.length() > 0) {
            // For example, 4 letters of height 20 in 500 px of space give contentHeight 80, so the
            // spacing becomes (500 - 80) / 4 = 105 and contentHeight becomes 500.
            rulerView.letterSpacing = (rulerView.availableHeight - rulerView.contentHeight) / rulerView.sections.length();
            rulerView.contentHeight = rulerView.availableHeight;
        } else {
            rulerView.letterSpacing = 0.0f;
        }
        rulerView.invalidate();
        this.recyclerView.setAdapter(new AppsAdapter(this));
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.recyclerView.addOnScrollListener(new ChoseAppsScrollListener(this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Because allApps is set to null, a new onCreate on this instance would copy
        // AppEntry.allEntries again.
        this.allApps.clear();
        this.allApps = null;
    }
}
