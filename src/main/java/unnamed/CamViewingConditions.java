/*
 * Precomputes, once at class load, CAM16 viewing-condition constants for a D65 white and an
 * adapting luminance derived from L* = 50, and exposes them as the shared DEFAULT instance. The
 * static block maps the white point into CAM16 RGB, derives the adaptation gains and
 * luminance-level terms, and hands them to the constructor, which only stores them.
 */
package unnamed;

import com.google.android.material.math.MathUtils;

/**
 * Viewing conditions for the CAM16 colour appearance model, precomputed for a mid-grey
 * (L* = 50) background.
 */
public final class CamViewingConditions {

    public static final CamViewingConditions DEFAULT;

    public final float n;
    public final float aw;
    public final float nbb;
    public final float ncb;
    public final float c;
    public final float nc;
    /**
     * Per-channel gains in R, G, B order; the constructor stores the array it is given without
     * copying it.
     */
    public final float[] rgbD;
    public final float fl;
    public final float flRoot;
    public final float z;

    static {
        float[] whitePoint = CamColorUtils.WHITE_POINT_D65;
        float adaptingLuminance = (float) (CamColorUtils.yFromLstar(50.0) * 63.66197723675813 / 100.0);
        float[][] matrix = CamColorUtils.XYZ_TO_CAM16RGB;
        float whiteX = whitePoint[0];
        float whiteY = whitePoint[1];
        float whiteZ = whitePoint[2];
        // The white point in CAM16 RGB: each row of the matrix dotted with (X, Y, Z).
        float rW = matrix[0][0] * whiteX + matrix[0][1] * whiteY + matrix[0][2] * whiteZ;
        float gW = matrix[1][0] * whiteX + matrix[1][1] * whiteY + matrix[1][2] * whiteZ;
        float bW = matrix[2][0] * whiteX + matrix[2][1] * whiteY + matrix[2][2] * whiteZ;
        float c = MathUtils.lerp(0.59f, 0.69f, 1.0000002F);
        // Degree of adaptation, which the next lines clamp into the range 0 to 1.
        float discountFactor = (1.0F - (float) Math.exp((-adaptingLuminance - 42.0F) / 92.0F) * 0.2777778F) * 1.0F;

        if (discountFactor > 1f) discountFactor = 1f;
        else if (discountFactor < 0f) discountFactor = 0f;

        // Per-channel gain: with discountFactor 1 it is 100 divided by the white channel, with 0
        // it is 1, and between them it blends linearly.
        float rgbDr = 100.0F / rW * discountFactor + 1.0F - discountFactor;
        float rgbDg = 100.0F / gW * discountFactor + 1.0F - discountFactor;
        float rgbDb = 100.0F / bW * discountFactor + 1.0F - discountFactor;
        // Luminance-level adaptation: k shrinks as luminance grows, so fl moves from the luminance
        // term toward the cube-root term.
        float k = 1.0F / (5.0F * adaptingLuminance + 1.0F);
        float k4 = k * k * k * k;
        float fl = 0.1F * (1.0F - k4) * (1.0F - k4) * (float) Math.cbrt(adaptingLuminance * 5.0) + k4 * adaptingLuminance;
        float flRoot = (float) Math.pow(fl, 0.25);

        // Ratio of background luminance to the white's Y.
        float n = (float) CamColorUtils.yFromLstar(50.0) / whitePoint[1];
        float z = (float) Math.sqrt(n) + 1.48F;
        float nbb = 0.725F / (float) Math.pow(n, 0.2D);
        // Adapted white response per channel, compressed by the 0.42 power and then the 400x/(x +
        // 27.13) form.
        float d = (float) Math.pow(rgbDr * fl * rW / 100.0, 0.42);
        float d1 = (float) Math.pow(rgbDg * fl * gW / 100.0, 0.42);
        float d2 = (float) Math.pow(rgbDb * fl * bW / 100.0, 0.42);
        float dw = d * 400.0F / (d + 27.13F);
        float dw1 = d1 * 400.0F / (d1 + 27.13F);
        float dw2 = 400.0F * d2 / (d2 + 27.13F);

        // Achromatic white response: 2R + G + B/20, scaled by nbb.
        float redGreen = dw * 2f + dw1;
        float aw = (dw2 * 0.05F + redGreen) * nbb;

        // The same nbb value is passed for both nbb and ncb, and nc is fixed at 1.
        DEFAULT = new CamViewingConditions(n, aw, nbb, nbb, c, 1f,
                new float[]{rgbDr, rgbDg, rgbDb}, fl, flRoot, z);
    }

    public CamViewingConditions(
            float n, float aw, float nbb, float ncb, float c, float nc,
            float[] rgbD, float fl, float flRoot, float z) {
        this.n = n;
        this.aw = aw;
        this.nbb = nbb;
        this.ncb = ncb;
        this.c = c;
        this.nc = nc;
        this.rgbD = rgbD;
        this.fl = fl;
        this.flRoot = flRoot;
        this.z = z;
    }
}
