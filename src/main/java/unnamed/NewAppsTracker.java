package unnamed;

import android.content.ComponentName;

import java.util.HashSet;

/** The apps installed since the user last saw them: their icons are marked as new. */
public final class NewAppsTracker {
    public final HashSet<ComponentName> newApps = new HashSet<>();

    public void add(ComponentName component) {
        newApps.add(component);
    }

    /** The user opened the app: it is no longer new. */
    public void seen(ComponentName component) {
        newApps.remove(component);
    }

    public boolean isNewApp(ComponentName component) {
        return newApps.contains(component);
    }
}
