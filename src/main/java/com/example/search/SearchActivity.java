package com.example.search;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sp.launcher.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.ActivityHost;
import unnamed.ItemIntent;

/**
 * The search screen the launcher opens over itself (ClickDispatcher 18): a query field and the
 * installed apps whose label holds the query (ActivityHost). A long press on a result opens an
 * ActionPopup; when the launcher opened this screen (fromLauncher) its first action positions the
 * app on the home screen (103) instead of sending it to the desktop (100). hotWords, topSites and
 * linkItems hold the lists the server files (HotWord.txt, TopSites.txt) give.
 */
public class SearchActivity extends AppCompatActivity {
    public static final String EXTRA_FROM_LAUNCHER = "from_launcher";

    public List hotWords = new ArrayList();
    public List topSites = new ArrayList();
    public List linkItems = new ArrayList();
    public ActivityHost resultsAdapter;
    public EditText queryView;
    /** The hot-word and top-site sections and the top-site list (TaskRunnable3 kinds 27, 28); the layout has none yet. */
    public unnamed.SearchSectionBinding hotWordBinding;
    public unnamed.SearchSectionBinding topSitesBinding;
    public unnamed.TopSitesAdapter topSitesAdapter;

    /** Shows hotWords (TaskRunnable3 kind 27); the screen has no hot-word section to fill yet. */
    public void showHotWords() {
    }

    /** Opens the search screen; a context that is no activity starts it in a new task. */
    public static void launch(Context context, boolean fromLauncher) {
        Intent intent = new Intent(context, SearchActivity.class).putExtra(EXTRA_FROM_LAUNCHER, fromLauncher);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Whether the launcher opened this screen, so results may be positioned on the home screen. */
    public boolean isFromLauncher() {
        return getIntent() != null && getIntent().getBooleanExtra(EXTRA_FROM_LAUNCHER, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        resultsAdapter = new ActivityHost(this);
        resultsAdapter.alternateAction = isFromLauncher();
        RecyclerView list = findViewById(R.id.search_result_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(resultsAdapter);
        queryView = findViewById(R.id.search_query);
        queryView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showResults(s.toString());
            }
        });
    }

    /** Lists the apps whose label holds query, ignoring case; an empty query lists nothing. */
    public void showResults(String query) {
        resultsAdapter.items.clear();
        resultsAdapter.items.addAll(findApps(this, query));
        resultsAdapter.notifyDataSetChanged();
    }

    public static ArrayList findApps(Context context, String query) {
        ArrayList results = new ArrayList();
        String needle = query == null ? "" : query.trim().toLowerCase(Locale.getDefault());
        if (TextUtils.isEmpty(needle)) {
            return results;
        }
        PackageManager packageManager = context.getPackageManager();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        for (ResolveInfo info : packageManager.queryIntentActivities(main, 0)) {
            CharSequence label = info.loadLabel(packageManager);
            if (label != null && label.toString().toLowerCase(Locale.getDefault()).contains(needle)) {
                Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                        .setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                results.add(new ItemIntent(label, info.loadIcon(packageManager), launch));
            }
        }
        return results;
    }
}
