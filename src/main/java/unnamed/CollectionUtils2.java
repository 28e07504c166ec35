package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class CollectionUtils2 extends CollectionsBase {
    public static List listOf(Object... elements) {
        // With no elements, returns the shared empty instance. Otherwise returns a fixed-size list
        // backed by the given array.
        return elements.length > 0 ? Arrays.asList(elements) : EmptyCollection.INSTANCE;
    }
    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }
    public static ArrayList arrayListOf(Object... elements) {
        if (elements.length == 0) {
            return new ArrayList();
        }
        // ArrayList's collection constructor copies the elements into its own array.
        return new ArrayList(new ArrayWrapper(elements, true));
    }
    public static ArrayList mutableListOf(Object... elements) {
        if (elements.length == 0) {
            return new ArrayList();
        }
        return new ArrayList(new ArrayWrapper(elements, true));
    }public static final List optimizeReadOnlyList(List list) {
        int size = list.size();
        if (size == 0) {
            return EmptyCollection.INSTANCE;
        }
        if (size != 1) {
            return list;
        }
        return CollectionsBase.singletonListOf(list.get(0));
    }

}
