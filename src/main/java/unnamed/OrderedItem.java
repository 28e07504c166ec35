package unnamed;

/**
 * An item that sorts by its order (SortComparator kind 24: ascending order).
 */
public class OrderedItem {
    public int order;
}
