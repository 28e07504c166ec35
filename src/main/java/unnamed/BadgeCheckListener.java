/*
 * Keeps the adapter's list of selected package names in step with a checkbox and saves the list
 * after every toggle. The item's package is added if absent or removed if present. The whole list
 * is then written to the "pref_show_badge_app" preference as names each followed by ";", or as an
 * empty string once the list is empty. Items with no component name are ignored and nothing is
 * saved for them.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.widget.CompoundButton;

import java.util.ArrayList;
import java.util.Iterator;

public final class BadgeCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final BadgeAppAdapter holder;
    public final AppInfo info;

    public BadgeCheckListener(BadgeAppAdapter badgeAppAdapter, AppInfo appChooserItem) {
        this.holder = badgeAppAdapter;
        this.info = appChooserItem;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        BadgeAppAdapter badgeAppAdapter = this.holder;
        // The adapter's own list is changed in place, so the adapter sees the new selection
        // without any copy being made.
        ArrayList arrayList = badgeAppAdapter.selectedPackages;
        ComponentName componentName = this.info.componentName;
        if (componentName != null) {
            String packageName = componentName.getPackageName();
            if (isChecked) {
                // The contains check keeps each package at most once, so a repeated checked event
                // does not add a duplicate.
                if (!arrayList.contains(packageName)) {
                    arrayList.add(packageName);
                }
            } else if (arrayList.contains(packageName)) {
                arrayList.remove(packageName);
            }
            Context context = badgeAppAdapter.context;
            if (!arrayList.isEmpty()) {
                // Example: selecting "a.b" and then "c.d" saves "a.b;c.d;", with a separator after
                // the last name too.
                StringBuffer stringBuffer = new StringBuffer();
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    stringBuffer.append((String) it.next()).append(";");
                }
                String packages = stringBuffer.toString();
                // Only the non-empty write is wrapped. If it fails, the error is printed and the
                // change lives only in the in-memory list.
                try {
                    PrefsHelper.getInstance(context).putString(PrefsHelper.getPrefsName(context), "pref_show_badge_app", packages);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            PrefsHelper.getInstance(context).putString(PrefsHelper.getPrefsName(context), "pref_show_badge_app", "");
        }
    }
}
