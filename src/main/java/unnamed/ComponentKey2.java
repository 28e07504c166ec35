package unnamed;

import android.content.ComponentName;

/** Key of the icon cache: a component of one user. */
public class ComponentKey2 {
    public final ComponentName componentName;
    public final UserHandles user;
    private final int hash;

    public ComponentKey2(ComponentName componentName, UserHandles user) {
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
        if (!(o instanceof ComponentKey2)) {
            return false;
        }
        ComponentKey2 other = (ComponentKey2) o;
        return other.componentName.equals(componentName) && other.user.equals(user);
    }

    @Override
    public String toString() {
        return componentName.flattenToString() + "#" + user;
    }
}
