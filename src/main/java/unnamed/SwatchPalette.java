/*
 * Builds a palette of six target colors from a bitmap. generate shrinks the bitmap until its
 * shorter side is 100 px, turns the pixels into swatches through IconPackChooser and
 * PaletteDispatcher, and the constructor picks the targets. findColor chooses each target within
 * lightness and saturation bounds and skips swatches already picked. The order of the six calls
 * therefore matters, because earlier targets claim swatches first. If one of vibrant and
 * darkVibrant is missing, it is made from the other by changing its lightness, with population 0.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public final class SwatchPalette {
    public final List swatches;
    /**
     * The largest swatch population, or 0 for an empty list. With an empty list all six targets
     * stay null.
     */
    public final int maxPopulation;
    public Swatch vibrant;
    public final Swatch lightVibrant;
    public Swatch darkVibrant;
    public final Swatch muted;
    public final Swatch lightMuted;
    public final Swatch darkMuted;


    public SwatchPalette(List swatches) {
        this.swatches = swatches;
        int i = 0;
        for (Swatch p : (List<Swatch>) this.swatches) {
            i = Math.max(i, p.population);
        }

        this.maxPopulation = i;
        // The arguments are target, min and max lightness, then target, min and max saturation.
        // Vibrant aims at lightness 0.5 within 0.3 to 0.7, and full saturation with at least 0.35.
        this.vibrant = this.findColor(0.5F, 0.3F, 0.7F, 1.0F, 0.35F, 1.0F);
        this.lightVibrant = this.findColor(0.74F, 0.55F, 1.0F, 1.0F, 0.35F, 1.0F);
        this.darkVibrant = this.findColor(0.26F, 0.0F, 0.45F, 1.0F, 0.35F, 1.0F);
        // The muted targets accept saturation from 0 to 0.4 and aim at 0.3.
        this.muted = this.findColor(0.5F, 0.3F, 0.7F, 0.3F, 0.0F, 0.4F);
        this.lightMuted = this.findColor(0.74F, 0.55F, 1.0F, 0.3F, 0.0F, 0.4F);
        this.darkMuted = this.findColor(0.26F, 0.0F, 0.45F, 0.3F, 0.0F, 0.4F);
        if (this.vibrant == null && this.darkVibrant != null) {
            float[] hsl = new float[3];
            System.arraycopy(this.darkVibrant.getHsl(), 0, hsl, 0, 3);
            // Keeps darkVibrant's hue and saturation but sets lightness to vibrant's target of
            // 0.5.
            hsl[2] = 0.5F;
            int color = LauncherAppsCompat.hsvToColor(hsl);
            this.vibrant = new Swatch(color, 0);
        }

        if (this.darkVibrant == null && this.vibrant != null) {
            float[] hsl = new float[3];
            System.arraycopy(this.vibrant.getHsl(), 0, hsl, 0, 3);
            // Sets lightness to darkVibrant's target of 0.26.
            hsl[2] = 0.26F;
            int color = LauncherAppsCompat.hsvToColor(hsl);
            this.darkVibrant = new Swatch(color, 0);
        }

    }

    public static SwatchPalette generate(Bitmap bitmap) {
        if (bitmap == null) {
            CompatHelper.throwIllegalArgument("bitmap can not be null");
            return null;
        }

        if (bitmap.isRecycled()) {
            CompatHelper.throwIllegalArgument("bitmap can not be recycled");
            return null;
        }

        Bitmap scaled = bitmap;
        // Example: for a 400x300 bitmap the ratio is 100/300, giving 133x100. A bitmap whose
        // shorter side is already 100 or less is used as it is.
        if (Math.min(bitmap.getWidth(), bitmap.getHeight()) > 100) {
            float scaleRatio = 100.0F / Math.min(bitmap.getWidth(), bitmap.getHeight());
            scaled = Bitmap.createScaledBitmap(bitmap, Math.round((float)bitmap.getWidth() * scaleRatio), Math.round((float)bitmap.getHeight() * scaleRatio), false);
        }

        int[] pixels = new int[scaled.getWidth() * scaled.getHeight()];
        scaled.getPixels(pixels, 0, scaled.getWidth(), 0, 0, scaled.getWidth(), scaled.getHeight());
        IconPackChooser quantizer = new IconPackChooser(pixels);
        PaletteDispatcher swatchGenerator = new PaletteDispatcher(quantizer);
        List swatches = (ArrayList)swatchGenerator.content;
        // Only the scaled copy made here is recycled; the caller's bitmap is left alone.
        if (scaled != bitmap) {
            scaled.recycle();
        }

        return new SwatchPalette(swatches);
    }

    public final Swatch findColor(float targetLuma, float minLuma, float maxLuma, float targetSaturation, float minSaturation, float maxSaturation) {
        Swatch bestSwatch = null;
        float maxScore = 0.0F;

        for (Object element : this.swatches) {
            Swatch swatch = (Swatch)element;
            float sat = swatch.getHsl()[1];
            float luma = swatch.getHsl()[2];
            if (sat < minSaturation || sat > maxSaturation || luma < minLuma || luma > maxLuma) {
                continue;
            }

            // While the constructor runs, targets not yet chosen are still null. This check
            // therefore skips only the swatches already assigned.
            if (this.vibrant != swatch && this.darkVibrant != swatch && this.lightVibrant != swatch && this.muted != swatch && this.darkMuted != swatch && this.lightMuted != swatch) {
                int population = swatch.population;
                // The array holds value and weight pairs: closeness in saturation (weight 3),
                // closeness in lightness (weight 6) and population relative to the largest (weight
                // 1). Example: saturation 0.8 against a target of 1 gives 2.4, lightness 0.5 on
                // target gives 6, and half the largest population gives 0.5. The score is 8.9/10 =
                // 0.89.
                float[] rules = new float[]{1.0F - Math.abs(sat - targetSaturation), 3.0F, 1.0F - Math.abs(luma - targetLuma), 6.0F, (float)population / (float)this.maxPopulation, 1.0F};
                float sum = 0.0F;
                float weightSum = 0.0F;

                for(int i = 0; i < 6; i += 2) {
                    float value = rules[i];
                    float weight = rules[i + 1];
                    sum += value * weight;
                    weightSum += weight;
                }

                float score = sum / weightSum;
                // Only a strictly higher score replaces the best, so on a tie the earlier swatch
                // wins. The first candidate is always taken.
                if (bestSwatch == null || !(score <= maxScore)) {
                    bestSwatch = swatch;
                    maxScore = score;
                }
            }
        }

        return bestSwatch;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && SwatchPalette.class == other.getClass()) {
            List list = this.swatches;
            if (list != null) {
                if (!list.equals(((SwatchPalette)other).swatches)) {
                    return false;
                }
            } else if (((SwatchPalette)other).swatches != null) {
                return false;
            }

            Swatch swatch = this.darkMuted;
            if (swatch != null) {
                if (!swatch.equals(((SwatchPalette)other).darkMuted)) {
                    return false;
                }
            } else if (((SwatchPalette)other).darkMuted != null) {
                return false;
            }

            swatch = this.darkVibrant;
            if (swatch != null) {
                if (!swatch.equals(((SwatchPalette)other).darkVibrant)) {
                    return false;
                }
            } else if (((SwatchPalette)other).darkVibrant != null) {
                return false;
            }

            swatch = this.lightMuted;
            if (swatch != null) {
                if (!swatch.equals(((SwatchPalette)other).lightMuted)) {
                    return false;
                }
            } else if (((SwatchPalette)other).lightMuted != null) {
                return false;
            }

            swatch = this.lightVibrant;
            if (swatch != null) {
                if (!swatch.equals(((SwatchPalette)other).lightVibrant)) {
                    return false;
                }
            } else if (((SwatchPalette)other).lightVibrant != null) {
                return false;
            }

            swatch = this.muted;
            if (swatch != null) {
                if (!swatch.equals(((SwatchPalette)other).muted)) {
                    return false;
                }
            } else if (((SwatchPalette)other).muted != null) {
                return false;
            }

            swatch = ((SwatchPalette)other).vibrant;
            Swatch ownVibrant = this.vibrant;
            if (ownVibrant != null) {
                if (!ownVibrant.equals(swatch)) {
                    return false;
                }
            } else if (swatch != null) {
                return false;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        List list = this.swatches;
        int last = 0;
        // Each field's hash is added and the sum multiplied by 31; lightMuted is added last with
        // no multiply. The fields are the same ones equals checks, so equal palettes get equal
        // hashes.
        int result = (list != null ? list.hashCode() : 0) * 31;
        Swatch swatch = this.vibrant;
        result = (result + (swatch != null ? swatch.hashCode() : 0)) * 31;
        swatch = this.muted;
        result = (result + (swatch != null ? swatch.hashCode() : 0)) * 31;
        swatch = this.darkVibrant;
        result = (result + (swatch != null ? swatch.hashCode() : 0)) * 31;
        swatch = this.darkMuted;
        result = (result + (swatch != null ? swatch.hashCode() : 0)) * 31;
        swatch = this.lightVibrant;
        result = (result + (swatch != null ? swatch.hashCode() : 0)) * 31;
        swatch = this.lightMuted;
        if (swatch != null) {
            last = swatch.hashCode();
        }

        return result + last;
    }
}
