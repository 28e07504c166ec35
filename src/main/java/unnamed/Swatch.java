package unnamed;

import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

/** A colour of an image's palette and how many of its pixels have it (population). */
public final class Swatch {
    public final int red;
    public final int green;
    public final int blue;
    public final int rgb;
    public final int population;
    private float[] hsl;
    private float[] hsv;

    public Swatch(int red, int green, int blue, int population) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.rgb = Color.rgb(red, green, blue);
        this.population = population;
    }

    public Swatch(int color, int population) {
        this(Color.red(color), Color.green(color), Color.blue(color), population);
    }

    /** Hue (0..360), saturation and lightness (0..1). */
    public float[] getHsl() {
        if (hsl == null) {
            hsl = new float[3];
            ColorUtils.RGBToHSL(red, green, blue, hsl);
        }
        return hsl;
    }

    /** Hue (0..360), saturation and value (0..1). */
    public float[] getHsv() {
        if (hsv == null) {
            hsv = new float[3];
            Color.RGBToHSV(red, green, blue, hsv);
        }
        return hsv;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Swatch)) return false;
        Swatch other = (Swatch) o;
        return population == other.population && rgb == other.rgb;
    }

    @Override
    public int hashCode() {
        return 31 * rgb + population;
    }
}
