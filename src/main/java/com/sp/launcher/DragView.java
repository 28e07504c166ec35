package com.sp.launcher;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

/**
 * The picture of a dragged item that follows the finger in the drag layer. registrationPoint is
 * the touch point within it; dragRegion the part that counts for drops.
 */
public class DragView extends View {
    public final Bitmap bitmap;
    public final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    public final Point registrationPoint;
    public Rect dragRegion;
    public DragLayer dragLayer;
    public boolean dragViewVisible = true;
    public boolean hasDrawn;

    public DragView(Context context, Bitmap bitmap, int registrationX, int registrationY) {
        super(context);
        this.bitmap = bitmap;
        this.registrationPoint = new Point(registrationX, registrationY);
        this.dragRegion = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
    }

    public void setDragViewVisible(boolean visible) {
        dragViewVisible = visible;
        setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    /** Adds this view to the drag layer with its registration point at (touchX, touchY). */
    public void show(DragLayer layer, int touchX, int touchY) {
        dragLayer = layer;
        DragLayer.LayoutParams lp = new DragLayer.LayoutParams(bitmap.getWidth(), bitmap.getHeight());
        lp.customPosition = true;
        layer.addView(this, lp);
        move(touchX, touchY);
    }

    public void move(int touchX, int touchY) {
        setTranslationX(touchX - registrationPoint.x);
        setTranslationY(touchY - registrationPoint.y);
    }

    public void remove() {
        if (dragLayer != null) dragLayer.removeView(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(bitmap.getWidth(), bitmap.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        hasDrawn = true;
        canvas.drawBitmap(bitmap, 0f, 0f, paint);
    }
}
