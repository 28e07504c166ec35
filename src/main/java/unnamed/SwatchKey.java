package unnamed;

import android.graphics.Color;

public final class SwatchKey {
    public final Color color;
    public final int colorValue;
    public final int population;

    /**
     * color stays null where Color objects are unsupported, and toString then prints "null".
     */
    public SwatchKey(int i, int i2) {
        if (DeviceUtils.supportsColorObjects()) {
            this.color = ColorMath.intToColor(i);
        } else {
            this.color = null;
        }
        this.colorValue = i;
        this.population = i2;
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
        // equals and hashCode compare colorToInt(color) and population, never colorValue, so both
        // must change together.
        return this.population == swatchKey.population
                && ColorMath.colorToInt(this.color) == ColorMath.colorToInt(swatchKey.color);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return ColorMath.colorToInt(this.color) * 31 + this.population;
    }

    @Override // java.lang.Object
    public final String toString() {
        return CommonUtils.appendIntChar(
                new StringBuilder(SwatchKey.class.getSimpleName())
                        .append(" [")
                        .append(this.color)
                        .append("] [Population: "),
                this.population,
                ']');
    }
}
