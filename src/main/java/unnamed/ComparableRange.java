/*
 * Describes a range by a Comparable start and an inclusive Comparable end.
 */
package unnamed;

public interface ComparableRange {
    Comparable getEndInclusive();

    Comparable getStart();
}
