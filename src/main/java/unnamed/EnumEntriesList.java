/*
 * Exposes a fixed enum array as a read-only list. Lookups use a constant's ordinal as its slot and
 * then compare by identity, so no scan is needed.
 */
package unnamed;

import java.io.Serializable;

public final class EnumEntriesList extends AbstractList implements EnumEntries, Serializable {
    public final Enum[] entries;

    public EnumEntriesList(Enum[] enumArr) {
        super(0);
        // A null array throws NullPointerException here.
        enumArr.getClass();
        this.entries = enumArr;
    }

    @Override
    public final int size() {
        return this.entries.length;
    }

    @Override
    public final boolean contains(Object obj) {
        if (obj instanceof Enum) {
            Enum value = (Enum) obj;
            Enum[] enumArr = this.entries;
            int ordinal = value.ordinal();
            enumArr.getClass();
            // An enum of another type whose ordinal is in range finds a different constant at that
            // slot, fails the identity check and is reported absent.
            if ((ordinal >= 0 && ordinal < enumArr.length ? enumArr[ordinal] : null) == value) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Object get(int i) {
        Enum[] enumArr = this.entries;
        int length = enumArr.length;
        if (i >= 0 && i < length) {
            return enumArr[i];
        }
        // An out-of-range index goes to InsetsInterpolator.throwIndexOutOfBounds with a message
        // built from the index and size.
        InsetsInterpolator.throwIndexOutOfBounds(ViewUtils2.joinIntsWith(i, length, "index: ", ", size: "));
        return null;
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        }
        Enum value = (Enum) obj;
        Enum[] enumArr = this.entries;
        int ordinal = value.ordinal();
        enumArr.getClass();
        if ((ordinal >= 0 && ordinal < enumArr.length ? enumArr[ordinal] : null) == value) {
            return ordinal;
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        }
        Enum value = (Enum) obj;
        Enum[] enumArr = this.entries;
        int ordinal = value.ordinal();
        enumArr.getClass();
        // Same ordinal-slot check as indexOf, so both methods return the same answer.
        if ((ordinal >= 0 && ordinal < enumArr.length ? enumArr[ordinal] : null) == value) {
            return ordinal;
        }
        return -1;
    }
}
