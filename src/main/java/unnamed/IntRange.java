/*
 * Closed integer range first..last built on IntProgressionBase that gives its bounds as Comparable
 * Integers. It is empty when first > last; empty ranges compare equal to each other and all hash
 * to -1.
 */
package unnamed;

public final class IntRange extends IntProgressionBase implements RangeBounds {
    /**
     * Start 1 sits above end 0, so this range is empty.
     */
    public static final IntRange EMPTY = new IntRange(1, 0, 1);

    public IntRange(int start, int endInclusive, int step) {
        super(start, endInclusive, step);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof IntRange) {
            // Step is not compared. For example, 5..3 equals 9..2 because both are empty, while
            // 1..4 equals only another 1..4.
            if ((!isEmpty() || !((IntRange) obj).isEmpty()) && (this.first != ((IntRange) obj).first || this.last != ((IntRange) obj).last)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final Comparable getEndInclusive() {
        return Integer.valueOf(this.last);
    }

    @Override
    public final Comparable getStart() {
        return Integer.valueOf(this.first);
    }

    @Override
    public final int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        // For example, 2..5 hashes to 2 * 31 + 5 = 67.
        return (this.first * 31) + this.last;
    }

    @Override
    public final boolean isEmpty() {
        if (this.first > this.last) {
            return true;
        }
        return false;
    }

    @Override
    public final String toString() {
        return this.first + ".." + this.last;
    }
}
