package com.welrovan.lib.theme.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import unnamed.DownloadActionListener;

/**
 * The theme's download button: state 0 offers the download, 1 shows the download's progress (0..100)
 * as a filled bar, 2 offers to apply the downloaded theme. A click hands the listener the state the
 * button was in (0 download, 2 apply).
 */
public class DownLoadButton extends View {

    public static final int STATE_DOWNLOAD = 0;
    public static final int STATE_DOWNLOADING = 1;
    public static final int STATE_APPLY = 2;

    public DownloadActionListener listener;
    /** The action a click reports: the state the button is in. */
    public int data;
    public int state;
    /** Download progress in percent, drawn while downloading. */
    public int progress;

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public DownLoadButton(Context context) {
        this(context, null);
    }

    public DownLoadButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DownLoadButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        backgroundPaint.setColor(0xFF3D7CF7);
        progressPaint.setColor(0xFF1B5BD6);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        setTextSize(14f);
        setClickable(true);
        // As ClickDispatcher's case 7 does: the listener is optional; without one a click does nothing.
        setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemAction(data, v);
            }
        });
    }

    /** The label's size in sp. */
    public void setTextSize(float sp) {
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                getResources().getDisplayMetrics()));
        invalidate();
    }

    public void setState(int state) {
        this.state = state;
        this.data = state;
        if (state != STATE_DOWNLOADING) {
            progress = state == STATE_APPLY ? 100 : 0;
        }
        postInvalidate();
    }

    public void updateState(int state) {
        setState(state);
    }

    public String getText() {
        switch (state) {
            case STATE_DOWNLOADING:
                return progress + "%";
            case STATE_APPLY:
                return "Apply";
            default:
                return "Download";
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, backgroundPaint);
        if (state == STATE_DOWNLOADING && progress > 0) {
            canvas.save();
            canvas.clipRect(0, 0, getWidth() * Math.min(progress, 100) / 100f, getHeight());
            canvas.drawRoundRect(rect, radius, radius, progressPaint);
            canvas.restore();
        }
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float baseline = getHeight() / 2f - (fm.ascent + fm.descent) / 2f;
        canvas.drawText(getText(), getWidth() / 2f, baseline, textPaint);
    }
}
