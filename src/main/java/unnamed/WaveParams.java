package unnamed;

/**
 * One wave of OptimizedWaveBackgroundView: its rest line as a share of the view's height, its
 * amplitude in px, how many periods span the width, and its colour and alpha (0 to 255).
 */
public final class WaveParams {
    public final float heightFraction;
    public final float amplitude;
    public final float frequency;
    public final int color;
    public final int alpha;

    public WaveParams(float heightFraction, float amplitude, float frequency, int color, int alpha) {
        this.heightFraction = heightFraction;
        this.amplitude = amplitude;
        this.frequency = frequency;
        this.color = color;
        this.alpha = alpha;
    }
}
