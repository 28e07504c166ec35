package unnamed;

/**
 * A palette rule of a colour variant, picked by kind. Kind 0: a fixed chroma. Kind 1: the seed's
 * chroma times the value. Kind 2: the seed's hue turned by the value in degrees, within 0..360.
 */
public final class ValueRule implements ReadingSource, ForecastSource {
    public final double value;
    public final int kind;

    public ValueRule(double value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public double evaluate(Cam16Color color) {
        return kind == 2 ? wrapDegrees(color.hue + value) : getScale(color);
    }

    @Override
    public double getScale(Cam16Color color) {
        switch (kind) {
            case 0:
                return value;
            case 1:
                return color.chroma * value;
            default:
                return evaluate(color);
        }
    }

    static double wrapDegrees(double degrees) {
        double d = degrees % 360.0;
        return d < 0.0 ? d + 360.0 : d;
    }
}
