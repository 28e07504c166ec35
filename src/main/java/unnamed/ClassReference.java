/*
 * Wraps a Class object as a TypedProvider. Two instances are equal when their wrapped classes
 * match under MiscHelpers.equalsNullSafe, the hash comes from the class, and toString adds a
 * reflection note.
 */
package unnamed;

public final class ClassReference implements TypedProvider {
    public final Class type;

    public ClassReference(Class cls) {
        // Calling getClass on the argument throws NullPointerException for null, so the stored
        // class is never null.
        cls.getClass();
        this.type = cls;
    }

    @Override // unnamed.TypedProvider
    public final Class getTargetClass() {
        return this.type;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ClassReference) {
            Class cls = this.type;
            Class targetClass = ((ClassReference) obj).type;
            if (MiscHelpers.equalsNullSafe(cls, targetClass)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.type.hashCode();
    }

    @Override
    public final String toString() {
        return (this.type.toString() + " (Kotlin reflection is not available)");
    }
}
