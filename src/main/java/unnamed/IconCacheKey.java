package unnamed;

import android.content.ComponentName;

/** Key of the icon cache: a component of one user. */
public class IconCacheKey {
    public final ComponentName componentName;
    public final UserHandles user;
    private final int hash;

    public IconCacheKey(ComponentName componentName, UserHandles user) {
        this.componentName = componentName;
        this.user = user == null ? UserHandles.myUser() : user;
        this.hash = java.util.Arrays.hashCode(new Object[]{componentName, this.user});
    }

    @Override
    public int hashCode() {
        return hash;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof IconCacheKey)) {
            return false;
        }
        IconCacheKey other = (IconCacheKey) o;
        return other.componentName.equals(componentName) && other.user.equals(user);
    }

    @Override
    public String toString() {
        return componentName.flattenToString() + "#" + user;
    }
}
