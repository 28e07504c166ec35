package com.welrovan.select.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.select.activities.ChoseAppsActivity;

/**
 * The letter ruler beside the app picker's list: one character of sections per row ("1" for the
 * selected apps, then the list's initials). The letters startIndex..endIndex (the ones the list
 * shows) are drawn bright; touching a letter scrolls the list to that section.
 */
public class RulerView extends View {
    public ChoseAppsActivity listener;
    public String sections = "";
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int selectedIndex = -1;
    public int lastSelectedIndex = -1;
    public float availableHeight;
    public float contentHeight;
    public final float letterHeight;
    public float letterSpacing;
    public int startIndex = -1;
    public int endIndex = -1;

    public RulerView(Context context) {
        this(context, null);
    }

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics());
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.GRAY);
        letterHeight = textSize * 1.4f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (letterHeight * 1.5f) + getPaddingLeft() + getPaddingRight();
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        availableHeight = h - getPaddingTop() - getPaddingBottom();
        contentHeight = sections.length() * letterHeight;
        letterSpacing = contentHeight < availableHeight && sections.length() > 0
                ? (availableHeight - contentHeight) / sections.length() : 0f;
    }

    private float rowHeight() {
        return letterHeight + letterSpacing;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float x = getWidth() / 2f;
        int baseAlpha = paint.getAlpha();
        for (int i = 0; i < sections.length(); i++) {
            boolean shown = i >= startIndex && i <= endIndex;
            paint.setAlpha(i == selectedIndex || shown ? 255 : baseAlpha);
            float y = getPaddingTop() + rowHeight() * i + letterHeight * 0.8f;
            canvas.drawText(String.valueOf(sections.charAt(i)), x, y, paint);
        }
        paint.setAlpha(baseAlpha);
    }

    /** The section under a y coordinate of this view, or -1 outside the letters. */
    public int indexAt(float y) {
        if (sections.isEmpty() || rowHeight() <= 0) {
            return -1;
        }
        int index = (int) ((y - getPaddingTop()) / rowHeight());
        return index < 0 || index >= sections.length() ? -1 : index;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            selectedIndex = -1;
            lastSelectedIndex = -1;
            invalidate();
            return true;
        }
        int index = indexAt(event.getY());
        if (index != -1 && index != lastSelectedIndex) {
            lastSelectedIndex = index;
            selectedIndex = index;
            scrollListTo(String.valueOf(sections.charAt(index)));
            invalidate();
        }
        return true;
    }

    private void scrollListTo(String section) {
        if (listener == null || listener.recyclerView == null) {
            return;
        }
        Object position = listener.sectionPositions.get(section);
        if (!(position instanceof Integer)) {
            return;
        }
        RecyclerView.LayoutManager lm = listener.recyclerView.getLayoutManager();
        if (lm instanceof LinearLayoutManager) {
            ((LinearLayoutManager) lm).scrollToPositionWithOffset((Integer) position, 0);
        } else {
            listener.recyclerView.scrollToPosition((Integer) position);
        }
    }
}
