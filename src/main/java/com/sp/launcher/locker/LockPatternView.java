package com.sp.launcher.locker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import unnamed.PatternCell;
import unnamed.PatternListener;
import unnamed.ResultKt;

/**
 * The 3x3 lock pattern grid. A finger drawn over the dots builds a pattern; lifting it hands the
 * cells to onPatternListener. Display modes: 1 correct, 2 animate (a shown pattern), 3 wrong.
 */
public class LockPatternView extends View {
    public static final int MODE_CORRECT = 1;
    public static final int MODE_ANIMATE = 2;
    public static final int MODE_WRONG = 3;

    public PatternListener onPatternListener;
    public boolean inStealthMode;
    public boolean invisiblePattern;
    public boolean inputEnabled = true;
    public boolean hapticEnabled = true;
    public boolean soundEnabled = true;

    public final ArrayList<PatternCell> pattern = new ArrayList<>(9);
    private final boolean[][] drawn = new boolean[3][3];
    private int displayMode = MODE_CORRECT;
    private boolean inProgress;
    private float lastX = -1f, lastY = -1f;

    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public LockPatternView(Context context) {
        this(context, null);
    }

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        dotPaint.setStyle(Paint.Style.FILL);
        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setStrokeCap(Paint.Cap.ROUND);
        pathPaint.setStrokeJoin(Paint.Join.ROUND);
    }

    public int getDisplayMode() {
        return displayMode;
    }

    public void setDisplayMode(int mode) {
        displayMode = mode;
        invalidate();
    }

    /** Shows the given pattern in the given display mode, as if it had been drawn. */
    public void displayPattern(int mode, List cells) {
        pattern.clear();
        clearDrawn();
        for (Object o : cells) {
            PatternCell cell = (PatternCell) o;
            pattern.add(cell);
            drawn[cell.row][cell.column] = true;
        }
        setDisplayMode(mode);
    }

    public void clearPattern() {
        resetPattern();
    }

    public void resetPattern() {
        pattern.clear();
        clearDrawn();
        displayMode = MODE_CORRECT;
        inProgress = false;
        invalidate();
    }

    /** Drops the listener and the pattern when the owner goes away. */
    public void release() {
        onPatternListener = null;
        pattern.clear();
        clearDrawn();
    }

    private void clearDrawn() {
        for (int r = 0; r < 3; r++)
            for (int c = 0; c < 3; c++)
                drawn[r][c] = false;
    }

    private float cellWidth() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / 3f;
    }

    private float cellHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / 3f;
    }

    private float centerX(int column) {
        return getPaddingLeft() + column * cellWidth() + cellWidth() / 2f;
    }

    private float centerY(int row) {
        return getPaddingTop() + row * cellHeight() + cellHeight() / 2f;
    }

    /** The cell under (x, y): within 0.35 of a cell's size from its centre, else null. */
    public PatternCell cellAt(float x, float y) {
        float w = cellWidth(), h = cellHeight();
        if (w <= 0 || h <= 0)
            return null;
        int column = (int) ((x - getPaddingLeft()) / w);
        int row = (int) ((y - getPaddingTop()) / h);
        if (row < 0 || row > 2 || column < 0 || column > 2)
            return null;
        float dx = x - centerX(column), dy = y - centerY(row);
        float r = Math.min(w, h) * 0.35f;
        return dx * dx + dy * dy <= r * r ? PatternCell.of(row, column) : null;
    }

    private void addCell(PatternCell cell) {
        if (drawn[cell.row][cell.column])
            return;
        // A straight stroke over a cell's middle neighbour takes that cell too.
        if (!pattern.isEmpty()) {
            PatternCell last = pattern.get(pattern.size() - 1);
            int dr = cell.row - last.row, dc = cell.column - last.column;
            if ((Math.abs(dr) == 2 || dr == 0) && (Math.abs(dc) == 2 || dc == 0)) {
                PatternCell mid = PatternCell.of(last.row + dr / 2, last.column + dc / 2);
                if (!drawn[mid.row][mid.column]) {
                    drawn[mid.row][mid.column] = true;
                    pattern.add(mid);
                }
            }
        }
        drawn[cell.row][cell.column] = true;
        pattern.add(cell);
        if (hapticEnabled)
            performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        if (soundEnabled)
            playSoundEffect(SoundEffectConstants.CLICK);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!inputEnabled || !isEnabled())
            return false;
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                resetPattern();
                PatternCell cell = cellAt(x, y);
                if (cell != null)
                    addCell(cell);
                inProgress = true;
                if (onPatternListener != null)
                    onPatternListener.resetPatternView();
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                for (int i = 0; i < event.getHistorySize(); i++) {
                    PatternCell cell = cellAt(event.getHistoricalX(i), event.getHistoricalY(i));
                    if (cell != null)
                        addCell(cell);
                }
                PatternCell cell = cellAt(x, y);
                if (cell != null)
                    addCell(cell);
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_UP: {
                PatternCell cell = cellAt(x, y);
                if (cell != null)
                    addCell(cell);
                inProgress = false;
                if (!pattern.isEmpty() && onPatternListener != null)
                    onPatternListener.onPatternEntered(new ArrayList<>(pattern));
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_CANCEL:
                if (inProgress) {
                    resetPattern();
                    if (onPatternListener != null)
                        onPatternListener.cancelPendingUpdate();
                }
                return true;
        }
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float dot = Math.max(4f, Math.min(cellWidth(), cellHeight()) * 0.08f);
        boolean hidePath = inStealthMode || invisiblePattern;
        // Each state its own colour on the light screens: dots not drawn grey, drawn blue, a wrong pattern red.
        int lineColor = displayMode == MODE_WRONG ? Color.RED : 0xFF1E88E5;
        if (!hidePath && !pattern.isEmpty()) {
            path.reset();
            PatternCell first = pattern.get(0);
            path.moveTo(centerX(first.column), centerY(first.row));
            for (int i = 1; i < pattern.size(); i++)
                path.lineTo(centerX(pattern.get(i).column), centerY(pattern.get(i).row));
            if (inProgress && lastX >= 0)
                path.lineTo(lastX, lastY);
            pathPaint.setColor(lineColor);
            pathPaint.setStrokeWidth(dot);
            canvas.drawPath(path, pathPaint);
        }
        for (int r = 0; r < 3; r++) {
            for (int c = 0; c < 3; c++) {
                dotPaint.setColor(drawn[r][c] && !hidePath ? lineColor : Color.LTGRAY);
                canvas.drawCircle(centerX(c), centerY(r), drawn[r][c] && !hidePath ? dot * 1.5f : dot, dotPaint);
            }
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        return new SavedState(super.onSaveInstanceState(), ResultKt.encodePattern(pattern), displayMode,
                inputEnabled, inStealthMode);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        displayPattern(MODE_CORRECT, ResultKt.parsePattern(ss.serializedPattern));
        displayMode = ss.displayMode;
        inputEnabled = ss.inputEnabled;
        inStealthMode = ss.inStealthMode;
    }

    /** The drawn pattern and the modes, kept across a re-creation. */
    public static class SavedState extends BaseSavedState {
        public static final Parcelable.Creator CREATOR = new SavedStateCreator();
        public final String serializedPattern;
        public final int displayMode;
        public final boolean inputEnabled;
        public final boolean inStealthMode;

        SavedState(Parcelable superState, String serializedPattern, int displayMode, boolean inputEnabled,
                   boolean inStealthMode) {
            super(superState);
            this.serializedPattern = serializedPattern;
            this.displayMode = displayMode;
            this.inputEnabled = inputEnabled;
            this.inStealthMode = inStealthMode;
        }

        public SavedState(Parcel in) {
            super(in);
            serializedPattern = in.readString();
            displayMode = in.readInt();
            inputEnabled = in.readInt() != 0;
            inStealthMode = in.readInt() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeString(serializedPattern);
            dest.writeInt(displayMode);
            dest.writeInt(inputEnabled ? 1 : 0);
            dest.writeInt(inStealthMode ? 1 : 0);
        }
    }
}
