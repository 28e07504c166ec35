package unnamed;

import android.graphics.Path;
import android.graphics.drawable.shapes.PathShape;
import android.graphics.drawable.shapes.Shape;

/** Shapes of the popups' parts. */
public final class ShapeFactory {
    private ShapeFactory() {
    }

    /**
     * The popup's arrow, a triangle width x height: pointing down (the popup stands above its
     * anchor) or up.
     */
    public static Shape createArrow(float width, float height, boolean pointingDown) {
        Path path = new Path();
        if (pointingDown) {
            path.moveTo(0, 0);
            path.lineTo(width, 0);
            path.lineTo(width / 2, height);
        } else {
            path.moveTo(0, height);
            path.lineTo(width, height);
            path.lineTo(width / 2, 0);
        }
        path.close();
        return new PathShape(path, width, height);
    }
}
