/*
 * Immutable value holding one color int per corner, compared, hashed and printed by all four
 * values, so two instances with the same corners are interchangeable as map keys.
 */
package unnamed;

public final class CornerColors {
    public final int topLeft;
    public final int bottomLeft;
    public final int topRight;
    public final int bottomRight;

    /**
     * Uniform variant: the same color goes to every corner.
     */
    public CornerColors(int color) {
        this(color, color, color, color);
    }

    /**
     * Parameters run top-left, bottom-left, top-right, bottom-right, down the left column first,
     * so callers passing row order would swap two corners.
     */
    public CornerColors(int topLeft, int bottomLeft, int topRight, int bottomRight) {
        this.topLeft = topLeft;
        this.bottomLeft = bottomLeft;
        this.topRight = topRight;
        this.bottomRight = bottomRight;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CornerColors)) {
            return false;
        }
        CornerColors cornerColors = (CornerColors) obj;
        return this.topLeft == cornerColors.topLeft && this.bottomLeft == cornerColors.bottomLeft && this.topRight == cornerColors.topRight && this.bottomRight == cornerColors.bottomRight;
    }

    public final int hashCode() {
        // Folds the fields in order with multiplier 31; all four set to 1 gives
        // ((1*31+1)*31+1)*31+1 = 30784, and larger values simply wrap on overflow.
        return (((((this.topLeft * 31) + this.bottomLeft) * 31) + this.topRight) * 31) + this.bottomRight;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("CornerColors(topLeft=");
        sb.append(this.topLeft);
        sb.append(", bottomLeft=");
        sb.append(this.bottomLeft);
        sb.append(", topRight=");
        sb.append(this.topRight);
        sb.append(", bottomRight=");
        return ViewUtils2.appendIntAndString(sb, ")", this.bottomRight);
    }
}
