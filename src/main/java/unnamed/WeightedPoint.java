package unnamed;

import android.graphics.PointF;

/** A device profile's size (dp) with the weight it brings when profiles are blended for a screen. */
public class WeightedPoint {
    public PointF point;
    public float weight;
}
