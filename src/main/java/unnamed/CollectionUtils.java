package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

/** Collection helpers the program shares (Kotlin's collection functions as its callers name them). */
public final class CollectionUtils {
    private static final Random RANDOM = new Random();

    private CollectionUtils() {
    }

    public static boolean containsItem(Collection<?> collection, Object item) {
        return collection.contains(item);
    }

    /** The first n items of list (all of them when it is shorter). */
    public static <T> List<T> firstN(int n, List<? extends T> list) {
        return new ArrayList<>(list.subList(0, Math.min(n, list.size())));
    }

    public static <T> List<T> take(int n, List<? extends T> list) {
        return firstN(n, list);
    }

    /** The items of a followed by those of b. */
    public static <T> List<T> concat(Collection<? extends T> a, Iterable<? extends T> b) {
        List<T> result = new ArrayList<>(a);
        for (T item : b) {
            result.add(item);
        }
        return result;
    }

    public static <T> List<T> plus(Collection<? extends T> a, Iterable<? extends T> b) {
        return concat(a, b);
    }

    public static <T> Set<T> toSet(Iterable<? extends T> items) {
        Set<T> set = new LinkedHashSet<>();
        for (T item : items) {
            set.add(item);
        }
        return set;
    }

    /** The first item, or null for an empty list. */
    public static <T> T elementOrNull(List<? extends T> list) {
        return list.isEmpty() ? null : list.get(0);
    }

    /** The last item; throws for an empty list. */
    public static <T> T last(List<? extends T> list) {
        if (list.isEmpty()) {
            throw new java.util.NoSuchElementException("List is empty.");
        }
        return list.get(list.size() - 1);
    }

    public static <T> List<T> sortedWith(Iterable<? extends T> items, Comparator<? super T> comparator) {
        List<T> list = new ArrayList<>();
        for (T item : items) {
            list.add(item);
        }
        Collections.sort(list, comparator);
        return list;
    }

    public static int[] toIntArray(Collection<Integer> items) {
        int[] result = new int[items.size()];
        int i = 0;
        for (Integer item : items) {
            result[i++] = item;
        }
        return result;
    }

    /** The smallest item, or null when there is none. */
    public static <T extends Comparable<? super T>> T minOrNull(Iterable<? extends T> items) {
        Iterator<? extends T> it = items.iterator();
        if (!it.hasNext()) {
            return null;
        }
        T min = it.next();
        while (it.hasNext()) {
            T next = it.next();
            if (next.compareTo(min) < 0) {
                min = next;
            }
        }
        return min;
    }

    /** Appends the items to out, separated by separator; returns out. */
    public static <A extends Appendable> A joinTo(Iterable<?> items, A out, CharSequence separator) {
        try {
            boolean first = true;
            for (Object item : items) {
                if (!first) {
                    out.append(separator);
                }
                out.append(String.valueOf(item));
                first = false;
            }
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
        return out;
    }

    /** The collection's size, or defaultSize for an iterable that is no collection. */
    public static int collectionSizeOrDefault(Iterable<?> items, int defaultSize) {
        return items instanceof Collection ? ((Collection<?>) items).size() : defaultSize;
    }

    /** One item picked at random; throws for an empty collection. */
    public static <T> T random(Collection<? extends T> items) {
        if (items.isEmpty()) {
            throw new java.util.NoSuchElementException("Collection is empty.");
        }
        int index = RANDOM.nextInt(items.size());
        Iterator<? extends T> it = items.iterator();
        for (int i = 0; i < index; i++) {
            it.next();
        }
        return it.next();
    }

    public static <T> List<T> toUnmodifiableList(Collection<? extends T> items) {
        return Collections.unmodifiableList(new ArrayList<>(items));
    }
}
