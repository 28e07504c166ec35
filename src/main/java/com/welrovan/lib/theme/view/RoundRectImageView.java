/*
 * Draws the ImageView's drawable clipped to a rounded rectangle covering the whole view when
 * FeatureFlags2.clipRoundCorners is set, and as a plain ImageView otherwise. The clip path is
 * built lazily inside onDraw, cached in clipPath, and dropped by onSizeChanged so that the next
 * draw rebuilds it for the new size.
 */
package com.welrovan.lib.theme.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import unnamed.FeatureFlags2;

public class RoundRectImageView extends ImageView {

    public int radiusTopLeft;
    public final int radiusTopRight;
    public final int radiusBottomRight;
    public final int radiusBottomLeft;
    public Path clipPath;

    public RoundRectImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundRectImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // All four radii default to 14. Only radiusTopLeft, the one non-final radius, is then
        // replaced by a dimension resource, truncated to whole pixels by the int cast.
        this.radiusTopLeft = 14;
        this.radiusTopRight = 14;
        this.radiusBottomRight = 14;
        this.radiusBottomLeft = 14;
        this.radiusTopLeft = (int) context.getResources().getDimension(2131167189);
    }

    @Override // android.view.View
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Clearing the cached path makes the next onDraw rebuild it from the new width and height.
        clipPath = null;
    }

    @Override // android.widget.ImageView, android.view.View
    public final void onDraw(Canvas canvas) {
        if (!FeatureFlags2.clipRoundCorners) {
            super.onDraw(canvas);
            return;
        }
        Drawable drawable = getDrawable();
        if (drawable != null) {
            int intrinsicWidth = drawable.getIntrinsicWidth();
            int intrinsicHeight = drawable.getIntrinsicHeight();
            if (intrinsicWidth != 0 && intrinsicHeight != 0) {
                Matrix imageMatrix = getImageMatrix();
                // With no image matrix, the drawable is drawn straight onto the canvas, without
                // the clip or the padding offset.
                if (imageMatrix == null && getPaddingTop() == 0 && getPaddingTop() == 0) {
                    drawable.draw(canvas);
                    return;
                }
                // Recording the count before save lets restoreToCount undo the clip, translation
                // and matrix in one step.
                int saveCount = canvas.getSaveCount();
                canvas.save();
                // The path is built once and reused until the view size changes.
                if (clipPath == null) {
                    clipPath = new Path();
                    int i = radiusTopLeft;
                    int i2;
                    int i3;
                    // A nonzero radiusTopLeft rounds every corner with that radius. Otherwise the
                    // top-left corner takes radiusTopRight, both bottom corners take
                    // radiusBottomLeft and the top-right corner takes radiusBottomRight.
                    if (i != 0) {
                        i2 = i;
                        i3 = i;
                    } else {
                        i = radiusTopRight;
                        i3 = radiusBottomRight;
                        i2 = radiusBottomLeft;
                    }
                    int width = getWidth();
                    int height = getHeight();
                    clipPath.reset();
                    // For a 100x50 view with radius 14, the path runs (14,0), curves to (0,14),
                    // then goes down to (0,36), round to (14,50), across to (86,50), up through
                    // (100,36) to (100,14), and back to (86,0) and (14,0).
                    clipPath.moveTo((float) i, 0.0f);
                    clipPath.quadTo(0.0f, 0.0f, 0.0f, (float) i);
                    clipPath.lineTo(0.0f, (float) (height - i2));
                    clipPath.quadTo(0.0f, (float) height, (float) i2, (float) height);
                    clipPath.lineTo((float) (width - i2), (float) height);
                    clipPath.quadTo((float) width, (float) height, (float) width, (float) (height - i2));
                    clipPath.lineTo((float) width, (float) i3);
                    clipPath.quadTo((float) width, 0.0f, (float) (width - i3), 0.0f);
                    clipPath.lineTo((float) i, 0.0f);
                    clipPath.close();
                }
                // The clip is applied before the padding translation, so it covers the full view
                // bounds rather than the padded area.
                canvas.clipPath(clipPath);
                canvas.translate((float) getPaddingLeft(), (float) getPaddingTop());
                if (imageMatrix != null) {
                    canvas.concat(imageMatrix);
                }
                drawable.draw(canvas);
                canvas.restoreToCount(saveCount);
            }
        }
    }
}
