package unnamed;

/** The colour-science constants and conversions of the CAM16 model (sRGB, D65, L*). */
public final class CamColorUtils {
    /** Linear sRGB to CIE XYZ. */
    public static final double[][] RGB_TO_XYZ = {
            {0.41233895, 0.35762064, 0.18051042},
            {0.2126, 0.7152, 0.0722},
            {0.01932141, 0.11916382, 0.95034478}};
    /** CIE XYZ to the CAM16 cone responses. */
    public static final float[][] XYZ_TO_CAM16RGB = {
            {0.401288f, 0.650173f, -0.051461f},
            {-0.250268f, 1.204414f, 0.045854f},
            {-0.002079f, 0.048952f, 0.953127f}};
    /** The D65 white point in XYZ, with Y = 100. */
    public static final float[] WHITE_POINT_D65 = {95.047f, 100.0f, 108.883f};

    private CamColorUtils() {
    }

    /** An sRGB channel (0..255) made linear, on a 0..100 scale. */
    public static float linearized(int rgbComponent) {
        float normalized = rgbComponent / 255.0f;
        if (normalized <= 0.04045f) {
            return normalized / 12.92f * 100.0f;
        }
        return (float) Math.pow((normalized + 0.055f) / 1.055f, 2.4f) * 100.0f;
    }

    /** The relative luminance Y (0..100) of a lightness L*. */
    public static double yFromLstar(double lstar) {
        if (lstar > 8.0) {
            return Math.pow((lstar + 16.0) / 116.0, 3.0) * 100.0;
        }
        return lstar / (24389.0 / 27.0) * 100.0;
    }
}
