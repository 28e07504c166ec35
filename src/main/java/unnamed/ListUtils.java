/*
 * List factory helpers: empty inputs map to shared empty lists or new ArrayLists, and
 * optimizeReadOnlyList shrinks zero- and one-element lists to compact read-only forms.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class ListUtils {
    public static List listOf(Object... elements) {
        // Arrays.asList is a fixed-size view over the varargs array: set works, but add and remove
        // throw.
        return elements.length > 0 ? Arrays.asList(elements) : Collections.emptyList();
    }
    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }
    public static ArrayList arrayListOf(Object... elements) {
        if (elements.length == 0) {
            return new ArrayList();
        }
        // Copies into a new ArrayList so the result can grow.
        return new ArrayList(Arrays.asList(elements));
    }
    public static ArrayList mutableListOf(Object... elements) {
        if (elements.length == 0) {
            return new ArrayList();
        }
        return new ArrayList(Arrays.asList(elements));
    }public static final List optimizeReadOnlyList(List list) {
        int size = list.size();
        if (size == 0) {
            return Collections.emptyList();
        }
        // Lists of two or more elements are returned as given, not copied.
        if (size != 1) {
            return list;
        }
        return Collections.singletonList(list.get(0));
    }

}
