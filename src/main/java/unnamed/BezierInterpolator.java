package unnamed;

import android.graphics.Path;
import android.graphics.PointF;
import android.view.animation.PathInterpolator;
import android.view.animation.Interpolator;

/** A cubic Bezier easing curve from (0,0) to (1,1) through two control points. */
public final class BezierInterpolator implements Interpolator {
    private final PathInterpolator curve;

    public BezierInterpolator(PointF control1, PointF control2) {
        Path path = new Path();
        path.moveTo(0f, 0f);
        path.cubicTo(control1.x, control1.y, control2.x, control2.y, 1f, 1f);
        curve = new PathInterpolator(path);
    }

    @Override
    public float getInterpolation(float input) {
        return curve.getInterpolation(input);
    }
}
