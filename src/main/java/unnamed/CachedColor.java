/*
 * Immutable value pairing a color int with the dark-mode flag and timestamp it was recorded with;
 * equals, hashCode and toString cover all three fields, so instances can be compared or used as
 * hash keys.
 */
package unnamed;

public final class CachedColor
{
    public final int color;
    public final long timestamp;
    public final boolean isDarkMode;

    /**
     * Arguments come in the order color, dark flag, timestamp, which differs from the field order.
     */
    public CachedColor(int color, boolean isDarkMode, long timestamp) {
        this.color = color;
        this.timestamp = timestamp;
        this.isDarkMode = isDarkMode;
    }

    @Override // java.lang.Object
    public final boolean equals(Object p) {
        if (this == p) {
            return true;
        }
        if (!(p instanceof CachedColor)) {
            return false;
        }
        CachedColor cachedColor = (CachedColor) p;
        if (this.color != cachedColor.color) {
            return false;
        }
        if (this.timestamp != cachedColor.timestamp) {
            return false;
        }
        return this.isDarkMode == cachedColor.isDarkMode;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int i = this.color * 31;
        long time = this.timestamp;
        // The usual 31-multiplier mix: the long timestamp is folded to an int by XOR of its two
        // halves, and the boolean adds 1231 or 1237 as Boolean.hashCode does. For color 1,
        // timestamp 0 and dark true the result is (31 + 0) * 31 + 1231 = 2192.
        int i2 = (i + ((int) (time ^ (time >>> 32)))) * 31;
        return i2 + (this.isDarkMode ? 1231 : 1237);
    }

    @Override // java.lang.Object
    public final String toString() {
        int i = this.color;
        long time = this.timestamp;
        boolean dark = this.isDarkMode;
        return "CachedColor(color=" + i + ", timestamp=" + time + ", isDarkMode=" + dark + ")";
    }
}
