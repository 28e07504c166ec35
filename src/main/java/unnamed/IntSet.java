/*
 * Keeps a set of ints as a sorted, duplicate-free IntList, so inserts find their position by
 * binary search. add shifts the tail of the array right to make room. equals, hashCode, toString
 * and iteration all walk that sorted array, so two sets with the same members compare equal
 * whatever order they were added in.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Set;

public final class IntSet implements Iterable<Integer> {
    public final IntList set;

    public IntSet() {
        IntList intList = new IntList();
                intList.size = 0;
        set = intList;
    }

    @NonNull
    public static IntSet fromSet(@NonNull Set<Integer> other) {
        IntSet intSet = new IntSet();
        if (IconUtils.isApi24) {
            other.forEach(intSet::add);
            return intSet;
        }
        Iterator<Integer> iterator = other.iterator();
        while (iterator.hasNext()) {
            intSet.add(iterator.next());
        }
        return intSet;
    }

    public final void add(int value) {
        IntList intList = set;
        // A miss returns -(insertion point) - 1, and a hit skips the insert, so duplicates are
        // ignored. Adding 6 to [2, 5, 9] returns -3, so i = 3, i10 = 2 and i12 = 1. The value 9
        // moves to index 3 and values[2] becomes 6, giving [2, 5, 6, 9].
        int binarySearch = Arrays.binarySearch(intList.values, 0, intList.size, value);
        if (binarySearch < 0) {
            int i = -binarySearch;
            int i10 = i - 1;
            intList.ensureCapacity(1);
            int i11 = intList.size;
            int i12 = i11 - i10;
            intList.size = i11 + 1;
            IntList.checkIndex(intList.size, i10);
            if (i12 != 0) {
                int[] iArr = intList.values;
                System.arraycopy(iArr, i10, iArr, i, i12);
            }
            intList.values[i10] = value;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        return obj == this || (obj instanceof IntSet && ((IntSet) obj).set.equals(set));
    }

    @Override
    public final int hashCode() {
        int result = 1;
        for (int i = 0; i < set.size; i++) {
            // The hash is computed over the sorted contents, so it agrees with equals.
            result = 31 * result + set.values[i];
        }
        return result;
    }

    @Override
    @NonNull
    public final Iterator<Integer> iterator() {
        return new IntSetIterator(set, 0);
    }

    @NonNull
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("IntSet{");
        StringBuilder sb2 = new StringBuilder();
        for (int i = 0; i < set.size; i++) {
            // The result looks like IntSet{2, 5, 9}, and an empty set gives IntSet{}.
            if (i > 0) sb2.append(", ");
            sb2.append(set.values[i]);
        }
        sb.append(sb2.toString());
        sb.append('}');
        return sb.toString();
    }
}
