package com.welrovan.select.activities;

import android.widget.TextView;

import java.util.ArrayList;

import unnamed.ComponentTask;

/**
 * The multi-select app list's state as its helpers read it: the listed apps (AppEntry items, shared
 * statically with SelectAppClickListener and ComponentTask.updateTitle), the title shown as
 * "title (selected/total)", the selection cap and who is told of a change.
 */
public class SelectAppsActivity extends BaseCompatActivity {
    /** The apps on show; appEntries is the same list as SelectAppClickListener names it. */
    public static ArrayList apps;
    public static ArrayList appEntries;
    public String title;
    public TextView titleView;
    public int maxSelectCount = Integer.MAX_VALUE;
    public ComponentTask changeNotifier;
}
