package unnamed;

/**
 * An item that sorts by rank (SortComparator's default kind: highest rank first).
 */
public interface RankedItem {
    int getRank();
}
