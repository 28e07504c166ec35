package com.sp.customwidget.rahmen.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

/**
 * The photo under the frame in CropPhotoActivity: one finger moves it, two fingers scale it
 * (never below the minimum scale). getSurfaceViewBitmap is what the view shows, at its size.
 */
public class MySurfaceView extends View {
    private final HashMap<Integer, BNPoint> points = new HashMap<>();
    private final Matrix matrix = new Matrix();
    private Bitmap image;
    private float minScale = 0f;
    private float scale = 1f;
    private float offsetX, offsetY;
    private float startDistance;
    private float startScale;
    private boolean placed;

    public MySurfaceView(Context context) {
        super(context);
    }

    public MySurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }

    /** Loads the picture; a picture that cannot be read leaves the view empty. */
    public void setImageUri(Uri uri) {
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            image = in == null ? null : BitmapFactory.decodeStream(in);
        } catch (IOException | SecurityException e) {
            image = null;
        }
        placed = false;
        invalidate();
    }

    /** Fits the picture inside the view, centred, the first time both have a size. */
    private void place() {
        if (placed || image == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        scale = Math.max(minScale, Math.min(getWidth() / (float) image.getWidth(),
                getHeight() / (float) image.getHeight()));
        offsetX = (getWidth() - image.getWidth() * scale) / 2f;
        offsetY = (getHeight() - image.getHeight() * scale) / 2f;
        placed = true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        place();
        if (image != null) {
            matrix.reset();
            matrix.postScale(scale, scale);
            matrix.postTranslate(offsetX, offsetY);
            canvas.drawBitmap(image, matrix, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        int index = event.getActionIndex();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                points.put(event.getPointerId(index), new BNPoint(event.getX(index), event.getY(index)));
                if (points.size() == 2) {
                    BNPoint[] two = points.values().toArray(new BNPoint[0]);
                    startDistance = BNPoint.calDistance(two[0], two[1]);
                    startScale = scale;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < event.getPointerCount(); i++) {
                    BNPoint p = points.get(event.getPointerId(i));
                    if (p != null) {
                        p.setLocation(event.getX(i), event.getY(i));
                    }
                }
                if (points.size() == 1) {
                    BNPoint p = points.values().iterator().next();
                    if (p.hasOld) {
                        offsetX += p.x - p.oldX;
                        offsetY += p.y - p.oldY;
                    }
                } else if (points.size() == 2 && startDistance > 0f) {
                    BNPoint[] two = points.values().toArray(new BNPoint[0]);
                    float cx = (two[0].x + two[1].x) / 2f, cy = (two[0].y + two[1].y) / 2f;
                    float next = Math.max(minScale, startScale * BNPoint.calDistance(two[0], two[1]) / startDistance);
                    // Scale about the fingers' middle, so the point under them stays put.
                    offsetX = cx - (cx - offsetX) * next / scale;
                    offsetY = cy - (cy - offsetY) * next / scale;
                    scale = next;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                points.remove(event.getPointerId(index));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                points.clear();
                break;
            default:
                break;
        }
        return true;
    }

    /** What the view shows, as a bitmap of its size (at least 1 x 1). */
    public Bitmap getSurfaceViewBitmap() {
        Bitmap out = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
        draw(new Canvas(out));
        return out;
    }
}
