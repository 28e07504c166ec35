/*
 * Holds HTTP headers as one flat array of alternating names and values, read by pair index through
 * name, value and size. Name lookups ignore case: get returns the last match and values collects
 * every match in order. equals and hashCode compare the whole array in order, so the same headers
 * in a different order are not equal. iterator hands out a snapshot of pairs, and toString masks
 * the values of headers that the HTTP library flags as sensitive.
 */
package unnamed;

import kotlin.Pair;
import kotlin.internal.ProgressionUtilKt;
import kotlin.jvm.internal.markers.KMappedMarker;

import okhttp3.internal.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class Headers implements Iterable, KMappedMarker {
    /**
     * Each even slot holds a name and the odd slot after it holds that name's value. The array
     * passed in is stored as is.
     */
    public final String[] namesAndValues;

    public Headers(String[] strArr) {
        this.namesAndValues = strArr;
    }

    public final String get(String name) {
        name.getClass();
        String[] strArr = this.namesAndValues;
        // Starts at the last name slot. With 6 slots, index is 4 and last is 0, so slots 4, 2 and
        // 0 are checked in that order. With fewer than 2 slots, index is negative, last (0) is
        // above it, and null is returned without reading the array.
        int index = strArr.length - 2;
        int last = ProgressionUtilKt.getProgressionLastElement(index, 0, -2);
        if (last <= index) {
            // Scan names from the end so the last matching header wins
            for (; !name.equalsIgnoreCase(strArr[index]); index -= 2) {
                // Gives up once slot 0 has been compared without a match.
                if (index == last) {
                    return null;
                }
            }
            return strArr[index + 1];
        }
        return null;
    }

    /**
     * index is a pair index: name(1) reads array slot 2.
     */
    public final String name(int index) {
        // name(0) is the first header's name, and each pair takes two slots.
        return this.namesAndValues[index * 2];
    }

    /**
     * The builder gets its own list of every name and value in order, so editing it leaves this
     * instance unchanged.
     */
    public final HeadersBuilder newBuilder() {
        HeadersBuilder builder = new HeadersBuilder();
        Collections.addAll(builder.namesAndValues, this.namesAndValues);
        return builder;
    }

    public final String value(int index) {
        return this.namesAndValues[(index * 2) + 1];
    }

    /**
     * Returns the shared empty list without allocating when nothing matches. Otherwise it returns
     * a read-only list in header order, so two entries with the same name give both values, first
     * to last.
     */
    public final List values(String key) {
        key.getClass();
        int size = size();
        List list = null;
        for (int i = 0; i < size; i++) {
            if (key.equalsIgnoreCase(name(i))) {
                if (list == null) {
                    list = new ArrayList(2);
                }
                list.add(value(i));
            }
        }
        if (list != null) {
            List unmodifiable = Collections.unmodifiableList(list);
            unmodifiable.getClass();
            return unmodifiable;
        }
        return Collections.emptyList();
    }

    public final boolean equals(Object obj) {
        return (obj instanceof Headers) && Arrays.equals(this.namesAndValues, ((Headers) obj).namesAndValues);
    }

    public final int hashCode() {
        return Arrays.hashCode(this.namesAndValues);
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        // The pairs are built at call time, so the iterator reflects the array as it was then.
        Pair[] savedThreadStateArr = new Pair[size()];
        int length = savedThreadStateArr.length;
        for (int i = 0; i < length; i++) {
            String name = name(i);
            String value = value(i);
            savedThreadStateArr[i] = new Pair(name, value);
        }
        return new ReadOnlyIterator(savedThreadStateArr);
    }

    public final int size() {
        return this.namesAndValues.length / 2;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        int size = size();
        for (int i = 0; i < size; i++) {
            String name = name(i);
            String value = value(i);
            sb.append(name);
            sb.append(": ");
            // Only the value is masked; the name is still printed so the output shows which header
            // was present.
            String shown = Util.isSensitiveHeader(name) ? "██" : value;
            sb.append(shown);
            sb.append("\n");
        }
        String result = sb.toString();
        return result;
    }
}
