/*
 * Immutable pair of ints with value equality.
 */
package unnamed;

public final class IntPair {
    public final int x;
    public final int y;

    public IntPair(int x, int y) {
        this.x = x;
        this.y = y;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof IntPair) {
            IntPair intPair = (IntPair) obj;
            if (intPair.x == this.x && intPair.y == this.y) {
                return true;
            }
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Integer.hashCode(y) equals y, and the zero branch also yields 0, so the hash is 31 * x +
        // y. For example, (1, 2) hashes to 33.
        return (this.x * 31) + (this.y != 0 ? Integer.hashCode(this.y) : 0);
    }
}
