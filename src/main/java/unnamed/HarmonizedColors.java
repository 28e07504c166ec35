/*
 * Immutable value that holds a background color, its foreground colors, the style used and a
 * transparency flag. Equality compares all four fields.
 */
package unnamed;

import java.util.List;

public final class HarmonizedColors {
    public final int backgroundColor;
    public final List foregroundColors;
    public final ColorStyle method;
    public final boolean hasTransparency;

    public HarmonizedColors(int i, List list, ColorStyle method, boolean hasTransparency) {
        this.backgroundColor = i;
        this.foregroundColors = list;
        this.method = method;
        this.hasTransparency = hasTransparency;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference is equal at once. Otherwise the other object must be a
        // HarmonizedColors that matches every field, with the lists compared null-safely.
        if (this != obj) {
            if (obj instanceof HarmonizedColors) {
                HarmonizedColors harmonizedColors = (HarmonizedColors) obj;
                if (this.backgroundColor != harmonizedColors.backgroundColor || !MiscHelpers.equalsNullSafe(this.foregroundColors, harmonizedColors.foregroundColors) || this.method != harmonizedColors.method || this.hasTransparency != harmonizedColors.hasTransparency) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines background, list and style with the usual multiplier of 31, then adds Boolean's
        // 1231 or 1237 for the flag, so equal objects get equal hashes.
        return ((this.method.hashCode() + ((this.foregroundColors.hashCode() + (this.backgroundColor * 31)) * 31)) * 31) + (this.hasTransparency ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "HarmonizedColors(backgroundColor=" + this.backgroundColor + ", foregroundColors=" + this.foregroundColors + ", method=" + this.method + ", hasTransparency=" + this.hasTransparency + ")";
    }
}
