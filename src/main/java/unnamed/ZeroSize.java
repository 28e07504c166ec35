/*
 * Size value whose width and height are both Dimension.ZERO, with one shared instance in ZERO.
 */
package unnamed;

public final class ZeroSize
{
    public static final ZeroSize ZERO = new ZeroSize();

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // Any two ZeroSize instances compare equal, which keeps the fixed hash code consistent
        // with equals.
        if (this != obj) {
            if ((obj instanceof ZeroSize)) {
                Dimension dimension = Dimension.ZERO;
                if (dimension.equals(dimension) && dimension.equals(dimension)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return 1720289440;
    }

    @Override // java.lang.Object
    public final String toString() {
        Dimension dimension = Dimension.ZERO;
        return "Size(width=" + dimension + ", height=" + dimension + ")";
    }
}
