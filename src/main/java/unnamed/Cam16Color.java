package unnamed;

import android.graphics.Color;

public final class Cam16Color {

    public final float hue;

    public final float chroma;

    public Cam16Color(float hue, float chroma, float j, float jStar, float aStar, float bStar) {
        this.hue = hue;
        this.chroma = chroma;
    }

    public static Cam16Color fromInt(int argb) {
        CamViewingConditions camViewingConditions = CamViewingConditions.DEFAULT;
        float redLinear = CamColorUtils.linearized(Color.red(argb));
        float greenLinear = CamColorUtils.linearized(Color.green(argb));
        float blueLinear = CamColorUtils.linearized(Color.blue(argb));
        double[][] rgbToXyz = CamColorUtils.RGB_TO_XYZ;
        double red = redLinear;
        double green = greenLinear;
        double blue = blueLinear;

        double[] xRow = rgbToXyz[0];
        double xSum = xRow[2] * blue + (xRow[1] * green + xRow[0] * red);
        double[] yRow = rgbToXyz[1];
        double ySum = yRow[2] * blue + (yRow[1] * green + yRow[0] * red);
        double[] zRow = rgbToXyz[2];
        float[] xyz = new float[]{(float) xSum, (float) ySum, (float) (blue * zRow[2] + (green * zRow[1] + red * zRow[0]))};
        float[][] xyzToCam = CamColorUtils.XYZ_TO_CAM16RGB;
        float x = xyz[0];
        float y = xyz[1];
        float z = xyz[2];
        float[] rRow = xyzToCam[0];
        float rT = rRow[2] * z + (rRow[1] * y + rRow[0] * x);
        float[] gRow = xyzToCam[1];
        float gT = gRow[2] * z + (gRow[1] * y + gRow[0] * x);
        float[] bRow = xyzToCam[2];
        float bT = z * bRow[2] + (y * bRow[1] + x * bRow[0]);
        float[] rgbD = camViewingConditions.rgbD;
        float flRoot = camViewingConditions.flRoot;
        float surround = camViewingConditions.c;
        float achromaticResponse = camViewingConditions.aw;
        float rD = rgbD[0] * rT;
        float gD = rgbD[1] * gT;
        float bD = rgbD[2] * bT;
        float fl = camViewingConditions.fl;
        // The power of 0.42 is taken on the absolute scaled response, and the next lines restore
        // the sign, so negative cone responses stay negative.
        float rAF = (float) Math.pow(Math.abs(rD) * fl / 100.0, 0.42);
        float gAF = (float) Math.pow(Math.abs(gD) * fl / 100.0, 0.42);
        float bAF = (float) Math.pow(Math.abs(bD) * fl / 100.0, 0.42);
        // 400·p/(p+27.13) grows toward 400 but never reaches it, so each adapted response stays
        // below 400 in magnitude.
        float rA = Math.signum(rD) * 400.0F * rAF / (rAF + 27.13F);
        float gA = Math.signum(gD) * 400.0F * gAF / (gAF + 27.13F);
        float bA = Math.signum(bD) * 400.0F * bAF / (bAF + 27.13F);
        double bAWide = bA;
        // a is the red–green opponent axis (11R − 12G + B)/11 and b is the yellow–blue axis (R + G
        // − 2B)/9, both taken from the adapted responses.
        float a = (float) (gA * -12.0 + rA * 11.0 + bAWide) / 11.0F;
        float b = (float) (rA + gA - bAWide * 2.0) / 9.0F;
        float gA20 = gA * 20.0F;
        // u is rA + gA + 1.05·bA and feeds the chroma denominator below; p2 is 2·rA + gA + bA/20
        // and feeds lightness.
        float u = (21.0F * bA + (rA * 20.0F + gA20)) / 20.0F;
        float p2 = (rA * 40.0F + gA20 + bA) / 20.0F;
        // Hue angle in degrees, wrapped into 0 to 360: an atan2 result of −90 becomes 270.
        float atan2 = (float) Math.atan2(b, a) * 180.0F / 3.1415927F;
        if (atan2 < 0.0F) {
            atan2 += 360.0F;
        } else if (atan2 >= 360.0F) {
            atan2 -= 360.0F;
        }

        float radians = 3.1415927F * atan2 / 180.0F;
        // Lightness J is 100·(p2·nbb/aw)^(c·z), so a response equal to aw times nbb gives exactly
        // 100.
        float pow2 = (float) Math.pow(p2 * camViewingConditions.nbb / achromaticResponse, camViewingConditions.z * surround) * 100.0F;
        Math.sqrt(pow2 / 100.0F);
        float f202 = achromaticResponse + 4.0F;
        // Hues below 20.14 degrees are shifted up by 360 before the eccentricity term 0.25·(cos(h
        // + 2) + 3.8). That term is multiplied by the colorfulness of a and b and divided by u +
        // 0.305, and the result raised to 0.9 and scaled by a background-dependent factor.
        float alpha = (float) Math.pow((float) (Math.cos((atan2 < 20.14 ? atan2 + 360.0F : atan2) * 3.141592653589793 / 180.0
                + 2.0) + 3.8) * 0.25F * 3846.1538F * camViewingConditions.nc * camViewingConditions.ncb
                * (float) Math.sqrt(b * b + a * a) / (u + 0.305F), 0.9)
                * (float) Math.pow(1.64 - Math.pow(0.29, camViewingConditions.n), 0.73);
        // Chroma is that factor times sqrt(J/100); it is stored as the instance's chroma.
        float sqrt2 = alpha * (float) Math.sqrt(pow2 / 100.0);
        Math.sqrt(alpha * surround / f202);
        // Log-compressed colorfulness 43.86·ln(1 + 0.0228·flRoot·chroma); aStar and bStar place it
        // at the hue angle in polar form.
        float log = (float) Math.log(flRoot * sqrt2 * 0.0228F + 1.0F) * 43.85965F;
        double radiansWide = radians;
        float aStar = log * (float) Math.cos(radiansWide);
        float bStar = log * (float) Math.sin(radiansWide);
        // Hue is passed in degrees; the fourth argument is J* = 1.7J/(1 + 0.007J), e.g. J = 50
        // gives 85/1.35 ≈ 63.
        return new Cam16Color(atan2, sqrt2, pow2, 1.7F * pow2 / (0.007F * pow2 + 1.0F), aStar, bStar);
    }
}
