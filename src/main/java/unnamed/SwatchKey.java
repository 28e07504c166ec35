/*
 * Pairs a packed color int with its population as a value key. Equality and hashing use those two
 * ints, and the Color object serves only for display.
 */
package unnamed;

import android.graphics.Color;
import android.os.Build;

public final class SwatchKey {
    public final Color color;
    public final int colorValue;
    public final int population;

    public SwatchKey(int colorValue, int population) {
        // Color.valueOf exists only from API 26, so older systems leave color null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            this.color = Color.valueOf(colorValue);
        } else {
            this.color = null;
        }
        this.colorValue = colorValue;
        this.population = population;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || SwatchKey.class != obj.getClass()) {
            return false;
        }
        SwatchKey swatchKey = (SwatchKey) obj;
        // equals and hashCode compare colorValue and population, so both
        // must change together.
        return this.population == swatchKey.population
                && this.colorValue == swatchKey.colorValue;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // For example, colorValue 2 and population 3 hash to 65. Overflow wraps silently.
        return this.colorValue * 31 + this.population;
    }

    @Override // java.lang.Object
    public final String toString() {
        // Below API 26 the color prints as "null" between the first brackets.
        return CommonUtils.appendIntChar(
                new StringBuilder(SwatchKey.class.getSimpleName())
                        .append(" [")
                        .append(this.color)
                        .append("] [Population: "),
                this.population,
                ']');
    }
}
