package com.android.wallpaper.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The dots under a paged list: one per page, the current one (location, fractional while the list
 * scrolls) drawn full, the others faint.
 */
public class PageIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int pageCount;
    private float location;

    public PageIndicator(Context context) {
        this(context, null);
    }

    public PageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF757575);
    }

    public void setPageCount(int count) {
        pageCount = Math.max(0, count);
        requestLayout();
        invalidate();
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setLocation(float location) {
        this.location = location;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int width = (int) (pageCount * 12 * density) + getPaddingLeft() + getPaddingRight();
        int height = (int) (12 * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float step = 12 * density;
        float radius = 3 * density;
        float start = (getWidth() - pageCount * step) / 2f + step / 2f;
        for (int i = 0; i < pageCount; i++) {
            float near = Math.max(0f, 1f - Math.abs(location - i));
            paint.setAlpha((int) (80 + 175 * near));
            canvas.drawCircle(start + i * step, getHeight() / 2f, radius, paint);
        }
    }
}
