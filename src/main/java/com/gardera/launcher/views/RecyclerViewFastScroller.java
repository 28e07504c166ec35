package com.gardera.launcher.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.gardera.launcher.BaseRecyclerView;

/**
 * The fast scroll bar beside a BaseRecyclerView: a thumb whose place follows the list's scroll,
 * which the user can drag to jump through the list. While it is dragged, the bubble (if any) shows
 * the list's text for that place (its section letter).
 */
public class RecyclerViewFastScroller extends View {
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF thumb = new RectF();
    private final float thumbHeight;
    private final float thumbWidth;
    private BaseRecyclerView recyclerView;
    private TextView popup;
    private float thumbOffset;
    private boolean dragging;

    public RecyclerViewFastScroller(Context context) {
        this(context, null);
    }

    public RecyclerViewFastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        thumbHeight = 52 * density;
        thumbWidth = 4 * density;
        thumbPaint.setColor(Color.argb(160, 128, 128, 128));
    }

    public void setRecyclerView(BaseRecyclerView rv, TextView bubble) {
        recyclerView = rv;
        popup = bubble;
        if (popup != null) {
            popup.setVisibility(GONE);
        }
    }

    /** The track the thumb moves along, px. */
    private float trackLength() {
        return Math.max(0, getHeight() - thumbHeight);
    }

    /** Places the thumb at the list's scroll offset; hidden when the list does not scroll. */
    public void setThumbOffset(int scrollY) {
        int range = recyclerView == null ? 0 : recyclerView.getScrollRange();
        float offset = range <= 0 ? -1 : trackLength() * Math.min(1f, Math.max(0f, scrollY / (float) range));
        if (offset != thumbOffset) {
            thumbOffset = offset;
            invalidate();
        }
    }

    public boolean isDraggingThumb() {
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (recyclerView == null || thumbOffset < 0) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = true;
                getParent().requestDisallowInterceptTouchEvent(true);
                // fall through
            case MotionEvent.ACTION_MOVE: {
                float track = trackLength();
                float progress = track <= 0 ? 0 : Math.min(1f, Math.max(0f, (ev.getY() - thumbHeight / 2) / track));
                recyclerView.scrollBy(0, Math.round(progress * recyclerView.getScrollRange()) - recyclerView.computeVerticalScrollOffset());
                setThumbOffset(recyclerView.computeVerticalScrollOffset());
                if (popup != null) {
                    String text = recyclerView.getBubbleText(progress);
                    popup.setText(text);
                    popup.setVisibility(text == null || text.isEmpty() ? GONE : VISIBLE);
                    popup.setTranslationY(thumbOffset);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (popup != null) {
                    popup.setVisibility(GONE);
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (thumbOffset < 0) {
            return;
        }
        float left = getWidth() - thumbWidth;
        thumb.set(left, thumbOffset, getWidth(), thumbOffset + thumbHeight);
        canvas.drawRoundRect(thumb, thumbWidth / 2, thumbWidth / 2, thumbPaint);
    }
}
