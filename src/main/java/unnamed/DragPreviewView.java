/*
 * An ImageView created in its DragLayer's context that holds a bitmap, a canvas and a bounds
 * rectangle for other code to fill; the constructor only keeps the layer.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.widget.ImageView;

import com.sp.launcher.DragLayer;

public final class DragPreviewView extends ImageView {
    public static final int MODE_NONE=0;
    public final DragLayer dragLayer;

    public Bitmap bitmap;
    public Canvas canvas;

    public final Rect bounds = new Rect();

    public DragPreviewView(DragLayer dragLayer) {
        super(dragLayer.getContext());
        this.dragLayer = dragLayer;
    }
}
