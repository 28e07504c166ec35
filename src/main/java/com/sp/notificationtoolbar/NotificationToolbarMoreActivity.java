package com.sp.notificationtoolbar;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * The notification toolbar's "more" panel: every tool the toolbar knows, whether or not a slot
 * holds it. A tap runs the tool through LauncherService, as a slot's tap does, and closes the
 * panel. The TOOL_* names are the entries of the toolbar setting (ToolbarSettings).
 */
public class NotificationToolbarMoreActivity extends Activity implements AdapterView.OnItemClickListener {
    public static final String TOOL_CLEAN = "CLEAN";
    public static final String TOOL_WIFI = "WIFI";
    public static final String TOOL_DATA = "DATA";
    public static final String TOOL_TORCH = "TORCH";
    public static final String TOOL_ALL_APPS = "ALL_APPS";

    /** The tools in the panel's order, with the operation LauncherService runs for each. */
    static final String[] TOOLS = {TOOL_CLEAN, TOOL_WIFI, TOOL_DATA, TOOL_TORCH, TOOL_ALL_APPS};
    static final int[] OPERATIONS = {0, 2, 3, 4, 5};
    static final String[] LABELS = {"Clean", "Wi-Fi", "Data", "Torch", "All apps"};

    public ListView list;

    public static void start(Context context) {
        Intent intent = new Intent(context, NotificationToolbarMoreActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, LABELS));
        list.setOnItemClickListener(this);
        setContentView(list);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent("com.sp.launcher.ACTION_NOTIFICATION_TOOLBAR");
        intent.setComponent(new ComponentName(this, "com.sp.launcher.LauncherService"));
        intent.putExtra("extra_tools_notify_operation", OPERATIONS[position]);
        startService(intent);
        finish();
    }
}
