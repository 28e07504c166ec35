/*
 * Builds insertion-ordered LinkedHashSets, presizing them with CollectionUtil.mapCapacity from the
 * expected element count.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

public abstract class SetsKt extends CollectionsBase {
    /**
     * Duplicate arguments are kept once, at their first position.
     */
    public static <T> LinkedHashSet linkedSetOf(T... elements) {
        LinkedHashSet linkedHashSet = new LinkedHashSet(CollectionUtil.mapCapacity(elements.length));
        for (T element : elements) {
            linkedHashSet.add(element);
        }
        return linkedHashSet;
    }

    /**
     * The first set's elements come first, then new ones from the second. A null argument throws
     * NullPointerException.
     */
    public static <T> LinkedHashSet plus(Set<? extends T> set, Set<? extends T> elements) {
        if (set == null) throw null;
        if (elements == null) throw null;
        int intValue = Integer.valueOf(elements.size()).intValue() + set.size();
        LinkedHashSet linkedHashSet = new LinkedHashSet(CollectionUtil.mapCapacity(intValue));
        linkedHashSet.addAll(set);
        CollectionOps.addAll(elements, linkedHashSet);
        return linkedHashSet;
    }
}
