package unnamed;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

/**
 * Zoom and pan of an ImageView's picture: a base matrix that fits the picture in the view, and a
 * second matrix the gestures scale and move (ZoomAnimator eases the scale, DeferredTask mode 1
 * flings the position). The view shows base × gesture matrix.
 */
public final class ZoomController {
    public static final boolean DEBUG = false;
    public static final Interpolator interpolator = new AccelerateDecelerateInterpolator();

    public final WeakReference<ImageView> viewRef;
    public final Matrix baseMatrix = new Matrix();
    /** The gestures' matrix; scaled by ZoomAnimator and moved by a fling. */
    public final Matrix matrix = new Matrix();
    /** The same matrix as {@link #matrix}, under the name the fling uses. */
    public final Matrix translateMatrix = matrix;
    private final Matrix displayMatrix = new Matrix();
    private final float[] values = new float[9];

    public ZoomController(ImageView imageView) {
        this.viewRef = new WeakReference<>(imageView);
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
    }

    public ImageView getView() {
        return viewRef.get();
    }

    public View getTargetView() {
        return viewRef.get();
    }

    /** The gesture matrix's scale (1 when unzoomed), from its x scale and y skew. */
    public float getScale() {
        matrix.getValues(values);
        return (float) Math.sqrt(values[Matrix.MSCALE_X] * values[Matrix.MSCALE_X] + values[Matrix.MSKEW_Y] * values[Matrix.MSKEW_Y]);
    }

    public Matrix getDisplayMatrix() {
        displayMatrix.set(baseMatrix);
        displayMatrix.postConcat(matrix);
        return displayMatrix;
    }

    public void applyDisplayMatrix(Matrix displayed) {
        ImageView view = getView();
        if (view != null) {
            view.setImageMatrix(displayed);
        }
    }

    /** Shows the current matrices, keeping the picture inside the view where it is larger. */
    public void updateMatrix() {
        ImageView view = getView();
        if (view == null) {
            return;
        }
        Drawable drawable = view.getDrawable();
        if (drawable != null) {
            RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            getDisplayMatrix().mapRect(rect);
            float dx = 0;
            float dy = 0;
            int width = view.getWidth();
            int height = view.getHeight();
            if (rect.width() <= width) {
                dx = (width - rect.width()) / 2 - rect.left;
            } else if (rect.left > 0) {
                dx = -rect.left;
            } else if (rect.right < width) {
                dx = width - rect.right;
            }
            if (rect.height() <= height) {
                dy = (height - rect.height()) / 2 - rect.top;
            } else if (rect.top > 0) {
                dy = -rect.top;
            } else if (rect.bottom < height) {
                dy = height - rect.bottom;
            }
            matrix.postTranslate(dx, dy);
        }
        applyDisplayMatrix(getDisplayMatrix());
    }
}
