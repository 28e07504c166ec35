/*
 * Clips the widget's background to a rounded rectangle with the widget_background_corner radius.
 * With no background set, dispatchDraw fills the rounded shape with a vertical gradient from
 * startColor to endColor before the children are drawn. A bitmap background is masked into the
 * shape in draw using SRC_IN on a software layer, and any other drawable is left to View and
 * clipped to the path. setBackgroundDrawable chooses the mode, and removing the background resets
 * the gradient.
 */
package com.sp.customwidget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sp.launcher.R;

import unnamed.MiscHelpers;

public class OSWidgetContainer extends FrameLayout {
    /**
     * Shared by the gradient and bitmap paths: draw() resets it, and dispatchDraw clears the
     * xfermode only when it builds a new gradient.
     */
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    RectF drawRoundRect = new RectF();
    Path path = new Path();
    private Drawable backgroundDrawable;
    private int startColor = Color.RED;
    private int endColor = Color.YELLOW;
    /**
     * Cached: later size changes or colour setters do not rebuild it; only setting a null
     * background clears it.
     */
    LinearGradient gradient;
    int radius;
    PaintFlagsDrawFilter paintFlagsDrawFilter;
    PorterDuffXfermode porterDuffXfermode;

    public OSWidgetContainer(@NonNull Context context) {
        super(context);
        init();
    }

    public OSWidgetContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OSWidgetContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        radius = getResources().getDimensionPixelSize(R.dimen.widget_background_corner);
        // Adds anti-aliasing and bitmap filtering to every draw on the canvas this is set on.
        paintFlagsDrawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        porterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        if (backgroundDrawable == null) {
            if (gradient == null) {
                // Built on the first draw without a background, from the size and colours current then.
                gradient = new LinearGradient(getWidth() / 2.0f, 0, getWidth() / 2.0f, getHeight(), startColor, endColor, Shader.TileMode.CLAMP);
                paint.setShader(gradient);
                // A bitmap background drawn before leaves the SRC_IN mask on the paint.
                paint.setXfermode(null);
            }
            drawRoundRect.top = 0;
            drawRoundRect.left = 0;
            drawRoundRect.right = getWidth();
            drawRoundRect.bottom = getHeight();
            MiscHelpers.addRoundRect(path, drawRoundRect, radius);
            canvas.drawPath(path, paint);
        }
        super.dispatchDraw(canvas);
    }

    @Override
    public void draw(Canvas canvas) {
        if (backgroundDrawable != null) {
            drawRoundRect.top = 0;
            drawRoundRect.left = 0;
            drawRoundRect.right = getWidth();
            drawRoundRect.bottom = getHeight();
            paint.reset();
            canvas.setDrawFilter(paintFlagsDrawFilter);
            MiscHelpers.addRoundRect(path, drawRoundRect, radius);
            // The path is painted opaque with the reset paint, then SRC_IN keeps bitmap pixels
            // only where the path was drawn. The software layer set in setBackgroundDrawable gives
            // the view its own bitmap for this masking.
            if (backgroundDrawable instanceof BitmapDrawable) {
                canvas.drawPath(path, paint);
                paint.setXfermode(porterDuffXfermode);
                Bitmap bitmap = ((BitmapDrawable) backgroundDrawable).getBitmap();
                canvas.drawBitmap(bitmap, null, drawRoundRect, paint);
                super.draw(canvas);
            } else {
                // Non-bitmap backgrounds are drawn by View inside the rounded clip.
                canvas.clipPath(path);
                super.draw(canvas);
            }
        } else {
            super.draw(canvas);
        }
    }

    @Override
    public void setBackgroundDrawable(Drawable background) {
        // Clearing View's own background first means a bitmap background is never drawn unmasked
        // by View.
        super.setBackgroundDrawable(null);
        if (background != null) {
            if (background instanceof BitmapDrawable) {
                // Needed so draw() runs even though View itself now has no background.
                setWillNotDraw(false);
                backgroundDrawable = background;
                setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            } else {
                backgroundDrawable = background;
                super.setBackgroundDrawable(backgroundDrawable);
            }
        } else {
            backgroundDrawable = null;
            gradient = null;
            // Drops the software layer so the gradient path draws without it.
            setLayerType(View.LAYER_TYPE_NONE, null);
        }
    }


    /**
     * Takes effect only before the gradient is built or after it has been cleared.
     */
    public void setEndColor(int endColor) {
        this.endColor = endColor;
    }

    public void setStartColor(int startColor) {
        this.startColor = startColor;
    }
}
