/*
 * Immutable value object pairing a progress count with its total, subclassing ResultBase; two
 * instances are equal exactly when both numbers match, and hashCode and toString use the same two
 * fields.
 */
package unnamed;

public final class ExtractingProgress extends ResultBase {

    public final int progress;
    public final int total;

    public ExtractingProgress(int progress, int total) {
        this.progress = progress;
        this.total = total;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExtractingProgress)) {
            return false;
        }
        ExtractingProgress dp = (ExtractingProgress) obj;
        if (this.progress != dp.progress) {
            return false;
        }
        return this.total == dp.total;
    }

    @Override
    public final int hashCode() {
        // Combines both fields so equal objects share a hash, e.g. progress 3 and total 10 give 3
        // * 31 + 10 = 103.
        return (this.progress * 31) + this.total;
    }

    @Override
    public final String toString() {
        return "Extracting(progress=" + this.progress + ", total=" + this.total + ")";
    }
}
