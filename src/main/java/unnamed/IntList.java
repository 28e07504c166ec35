package unnamed;

import java.util.Arrays;

/**
 * A growable list of ints: the first size entries of values hold it.
 */
public final class IntList {
    public int[] values;
    public int size;

    public IntList() {
        this(10);
    }

    public IntList(int capacity) {
        values = new int[capacity];
    }

    /** Makes room for extra more values, at least doubling the array when it grows. */
    public void ensureCapacity(int extra) {
        int needed = size + extra;
        if (needed > values.length) {
            values = Arrays.copyOf(values, Math.max(needed, values.length * 2));
        }
    }

    /** Throws IndexOutOfBoundsException unless 0 <= index < size. */
    public static void checkIndex(int size, int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Index: " + index + ", Size: " + size);
        }
    }

    public int get(int index) {
        checkIndex(size, index);
        return values[index];
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof IntList)) {
            return false;
        }
        IntList other = (IntList) obj;
        return size == other.size
                && Arrays.equals(Arrays.copyOf(values, size), Arrays.copyOf(other.values, size));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(Arrays.copyOf(values, size));
    }
}
