/*
 * Supplies the rows of a chooser list for an AppChooserActivity, either apps or a fixed set of
 * launcher actions, each held as an AppInfo with an icon bitmap and a label. The constructor
 * builds the items list once, and getCount, getItem, getItemId and getView all read it by
 * position. When shortcuts are listed, an extra leading row stands for a default choice that has
 * no AppInfo, so every lookup subtracts one pad row and treats position 0 apart. Rows use the
 * list_item_intent layout, filling its text1 and icon views.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sp.launcher.Launcher;
import com.sp.launcher.LauncherModel;
import com.sp.launcher.R;
import com.sp.launcher.gesture.AppChooserActivity;

import java.util.ArrayList;
import java.util.Collections;

public final class AppChooserAdapter extends BaseAdapter {
    public final AppChooserActivity activity;
    public final Intent intent;
    public final boolean includesShortcuts;
    public final PackageManager packageManager;
    /**
     * Filled only in the constructor; in the cloned branch it is a shallow copy of the model's
     * list, so sorting it leaves the model's order alone while the AppInfo objects stay shared.
     */
    public ArrayList<AppInfo> items;

    public AppChooserAdapter(AppChooserActivity activity, Intent intent, boolean includesShortcuts, boolean includeTasksButtonComponent) {
        this.activity = activity;
        this.intent = intent;
        packageManager = activity.getPackageManager();
        this.includesShortcuts = includesShortcuts;
        this.items = new ArrayList<>();

        AppInfo appInfo;
        // Three sources: the launcher model's app list, the activities that resolve the intent, or
        // the fixed action list; includeTasksButtonComponent is ignored when includesShortcuts is
        // true.
        if (!includesShortcuts) {
            if (includeTasksButtonComponent) {
                this.items = (ArrayList<AppInfo>) LauncherAppState.getInstance(activity).model.allAppsList.apps.clone();
                Launcher.prepareAppList(activity, this.items);
                Collections.sort(this.items, LauncherModel.getAppComparator());
            } else {
                for (final ResolveInfo info : packageManager.queryIntentActivities(intent, 0)) {
                    appInfo = new AppInfo();
                    appInfo.icon = IconUtils.drawableToIconBitmap(info.loadIcon(this.packageManager), activity);
                    appInfo.label = info.loadLabel(this.packageManager);
                    // The component built from the activity's package and class name is what
                    // getItemId hashes.
                    appInfo.componentName = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
                    this.items.add(appInfo);
                }
                Collections.sort(this.items, new SortComparator(0));
            }
        } else {
            // Call order here is the display order; the third argument is the actionId stored on
            // the row, not its position.
            addShortcut(R.drawable.action_open_hide_app, R.string.shortcut_open_hide_apps, 14);
            addShortcut(R.drawable.action_all_app, R.string.shortcut_appdrawer, 4);
            addShortcut(R.drawable.action_system_setting, R.string.shortcut_system_settings, 2);
            addShortcut(R.drawable.action_edit_mode, R.string.shortcut_edit_mode, 8);
            addShortcut(R.drawable.action_toggle_notification_bar, R.string.shortcut_toggle_notificationbar, 10);
            addShortcut(R.drawable.action_expand_notification_bar, R.string.shortcut_expand_notificationbar, 1);
            addShortcut(R.drawable.action_recent_apps, R.string.shortcut_recent_apps, 9);
            addShortcut(R.drawable.action_default_screen, R.string.shortcut_default_page, 5);
            addShortcut(R.drawable.action_search, R.string.shortcut_search, 11);
            addShortcut(R.drawable.action_voice, R.string.shortcut_voice, 12);
            addShortcut(R.drawable.action_launcher_setting, R.string.shortcut_settings, 3);
        }
    }

    /**
     * Builds an action row from resources with an actionId; it sets no componentName.
     */
    public final void addShortcut(final int iconResourceId, final int name, final int actionId) {
        AppInfo shortcutInfo = new AppInfo();
        shortcutInfo.icon = IconUtils.drawableToIconBitmap(this.activity.getResources().getDrawable(iconResourceId), this.activity);
        shortcutInfo.label = this.activity.getResources().getString(name);
        shortcutInfo.actionId = actionId;
        this.items.add(shortcutInfo);
    }

    @Override
    public final int getCount() {
        // One extra row for the default entry when shortcuts are shown, so eleven actions give a
        // count of twelve.
        return this.items.size() + (this.includesShortcuts ? 1 : 0);
    }

    @Override
    public final Object getItem(int position) {
        // The first row is the "default" entry when shortcuts are listed
        int nPads = this.includesShortcuts ? 1 : 0;
        // With one pad row, position 3 maps to items index 2, and position 0 returns null, which
        // callers read as the default choice.
        if (nPads == 0 || position != 0) {
            return items.get(position - nPads);
        } else {
            return null;
        }
    }

    @Override
    public final long getItemId(int position) {
        int nPads = this.includesShortcuts ? 1 : 0;
        if (nPads == 0 || position != 0) {
            try {
                // Ids come from the component's hash, so an app keeps its id if the list is
                // re-sorted.
                return (long) items.get(position - nPads).componentName.hashCode();
            } catch (Exception e) {
                return position;
            }
        } else {
            // The default row always has id -1.
            return -1L;
        }
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        final AppChooserActivity activity = this.activity;
        View view;
        // A recycled row view is reused as is; both branches below overwrite its text and icon.
        if (convertView == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.list_item_intent, parent, false);
        } else {
            view = convertView;
        }
        final int nPads = this.includesShortcuts ? 1 : 0;
        // The default row shows a fixed string and the do-nothing icon instead of an AppInfo.
        if (nPads == 0 || position != 0) {
            // Same shift as getItem: the row index is the position minus the pad.
            AppInfo app = this.items.get(position - nPads);
            ((TextView) view.findViewById(android.R.id.text1)).setText(app.label);
            ((ImageView) view.findViewById(android.R.id.icon)).setImageDrawable(new BitmapDrawable(app.icon));
        } else {
            ((TextView) view.findViewById(android.R.id.text1)).setText(activity.getString(R.string.pref_guesture_action_default));
            ((ImageView) view.findViewById(android.R.id.icon)).setImageResource(R.drawable.action_do_nothing);
        }
        return view;
    }
}
