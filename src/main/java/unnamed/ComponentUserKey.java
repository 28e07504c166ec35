/*
 * Immutable key that pairs a component with a user, for use in hash-based maps and sets. Both
 * parts are required. The hash is computed once in the constructor, and equality compares both
 * parts by value.
 */
package unnamed;

import android.content.ComponentName;
import android.os.UserHandle;

import java.util.Arrays;

public final class ComponentUserKey {

    public final ComponentName component;
    public final UserHandle user;
    /**
     * Computed once at construction; this holds because both fields are final and never
     * reassigned.
     */
    public final int hash;

    public ComponentUserKey(ComponentName component, UserHandle user) {
        if (component == null || user == null) {
            // Throwing null raises a NullPointerException, so neither field is ever null and
            // equals and toString need no null checks.
            throw null;
        }
        this.component = component;
        this.user = user;
        this.hash = Arrays.hashCode(new Object[]{component, user});
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ComponentUserKey)) {
            return false;
        }
        ComponentUserKey other = (ComponentUserKey) obj;
        return other.component.equals(this.component) && other.user.equals(this.user);
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }

    @Override
    public final String toString() {
        // The user part is its hash code, appended after a '#' to the flattened component name.
        return this.component.flattenToString() + "#" + this.user.hashCode();
    }
}
