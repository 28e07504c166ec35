/*
 * Holds an app component with its install and last-update times. Equality and hash use only
 * componentName, so entries for one component match whatever their times. hashCode returns 0 when
 * componentName is null.
 */
package unnamed;

import android.content.ComponentName;

public final class RecentAppEntry {

    public ComponentName componentName;

    public long installTime;
    public long lastUpdateTime;

    @Override
    public final boolean equals(Object obj) {
        boolean oneEquals = false;

        if (obj instanceof RecentAppEntry) {
            RecentAppEntry other = (RecentAppEntry) obj;
            oneEquals = componentName.equals(other.componentName);
        }

        return oneEquals;
    }

    @Override
    public final int hashCode() {
        return componentName == null ? 0 : componentName.hashCode();
    }
}
