package com.sp.launcher;

import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.gardera.launcher.model.data.ItemInfo;

/**
 * The frame the long-press menu's "resize" puts over a widget. It covers the drag layer, outlines
 * the widget with a handle on each side and lets one handle be dragged at a time. On release the
 * widget takes the whole cells its moved edge covers, if they are free, and its new cells and span
 * are stored. A widget keeps to its provider's resizeMode and minimum span (the launcher's own
 * widgets to the ones they declare): only the handles of the directions it allows show and move,
 * and it shrinks no smaller than its minimum. A touch away from the
 * handles closes the frame.
 */
public class AppWidgetResizeFrame extends View {
    public static final int HANDLE_NONE = 0;
    public static final int HANDLE_LEFT = 1;
    public static final int HANDLE_TOP = 2;
    public static final int HANDLE_RIGHT = 3;
    public static final int HANDLE_BOTTOM = 4;

    public final View widget;
    public final CellLayout cellLayout;
    public final DragLayer dragLayer;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** The widget's rectangle in the drag layer when the touch began. */
    public final Rect frame = new Rect();
    public final int handleRadius;
    public int activeHandle = HANDLE_NONE;
    public float touchX;
    public float touchY;
    public int deltaX;
    public int deltaY;
    /** The directions the widget may grow or shrink in (AppWidgetProviderInfo.RESIZE_*). */
    public final int resizeMode;
    /** The smallest span the widget declares: a shrink stops there. */
    public final int minSpanX;
    public final int minSpanY;

    public AppWidgetResizeFrame(Context context, View widget, CellLayout cellLayout, DragLayer dragLayer) {
        super(context);
        this.widget = widget;
        this.cellLayout = cellLayout;
        this.dragLayer = dragLayer;
        float density = context.getResources().getDisplayMetrics().density;
        handleRadius = (int) (12 * density);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(2 * density);
        // The launcher's own widgets have no system provider: their view holds the info of the widget, with the mode it declares.
        AppWidgetProviderInfo provider = widget instanceof AppWidgetHostView
                ? ((AppWidgetHostView) widget).getAppWidgetInfo() : null;
        resizeMode = provider == null ? AppWidgetProviderInfo.RESIZE_NONE : provider.resizeMode;
        com.gardera.launcher.LauncherAppWidgetProviderInfo info = provider == null ? null
                : com.gardera.launcher.LauncherAppWidgetProviderInfo.fromProviderInfo(context, provider);
        minSpanX = info == null ? 1 : info.minSpanX;
        minSpanY = info == null ? 1 : info.minSpanY;
    }

    /** Whether the handle moves in a direction the widget allows. */
    public boolean allows(int handle) {
        int direction = handle == HANDLE_LEFT || handle == HANDLE_RIGHT
                ? AppWidgetProviderInfo.RESIZE_HORIZONTAL : AppWidgetProviderInfo.RESIZE_VERTICAL;
        return handle != HANDLE_NONE && (resizeMode & direction) != 0;
    }

    /** The outline as it shows now: the widget's rectangle with the dragged side moved. */
    public Rect currentFrame() {
        dragLayer.getDescendantRectRelativeToSelf(widget, frame);
        Rect r = new Rect(frame);
        switch (activeHandle) {
            case HANDLE_LEFT: r.left = Math.min(r.left + deltaX, r.right - handleRadius * 2); break;
            case HANDLE_RIGHT: r.right = Math.max(r.right + deltaX, r.left + handleRadius * 2); break;
            case HANDLE_TOP: r.top = Math.min(r.top + deltaY, r.bottom - handleRadius * 2); break;
            case HANDLE_BOTTOM: r.bottom = Math.max(r.bottom + deltaY, r.top + handleRadius * 2); break;
            default: break;
        }
        return r;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Rect r = currentFrame();
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(r, paint);
        paint.setStyle(Paint.Style.FILL);
        if (allows(HANDLE_LEFT)) {
            canvas.drawCircle(r.left, r.centerY(), handleRadius / 2f, paint);
            canvas.drawCircle(r.right, r.centerY(), handleRadius / 2f, paint);
        }
        if (allows(HANDLE_TOP)) {
            canvas.drawCircle(r.centerX(), r.top, handleRadius / 2f, paint);
            canvas.drawCircle(r.centerX(), r.bottom, handleRadius / 2f, paint);
        }
    }

    /** The handle under the point, HANDLE_NONE when it is on none the widget allows. */
    public int handleAt(float x, float y) {
        Rect r = currentFrame();
        int handle = HANDLE_NONE;
        if (near(x, y, r.left, r.centerY())) handle = HANDLE_LEFT;
        else if (near(x, y, r.right, r.centerY())) handle = HANDLE_RIGHT;
        else if (near(x, y, r.centerX(), r.top)) handle = HANDLE_TOP;
        else if (near(x, y, r.centerX(), r.bottom)) handle = HANDLE_BOTTOM;
        return allows(handle) ? handle : HANDLE_NONE;
    }

    private boolean near(float x, float y, int hx, int hy) {
        return Math.abs(x - hx) <= handleRadius * 2 && Math.abs(y - hy) <= handleRadius * 2;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                activeHandle = handleAt(ev.getX(), ev.getY());
                if (activeHandle == HANDLE_NONE) {
                    close();
                    return true;
                }
                touchX = ev.getX();
                touchY = ev.getY();
                deltaX = 0;
                deltaY = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                deltaX = (int) (ev.getX() - touchX);
                deltaY = (int) (ev.getY() - touchY);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                commitResize(activeHandle, deltaX, deltaY);
                // fall through
            case MotionEvent.ACTION_CANCEL:
                activeHandle = HANDLE_NONE;
                deltaX = 0;
                deltaY = 0;
                invalidate();
                return true;
            default:
                return true;
        }
    }

    /**
     * Moves the side of the handle by whole cells (a move of more than half a cell counts as one)
     * and gives the widget its new cells when they are free. Returns whether the widget changed.
     */
    public boolean commitResize(int handle, int dx, int dy) {
        if (!allows(handle) || !(widget.getLayoutParams() instanceof CellLayout.LayoutParams)) return false;
        CellLayout.LayoutParams lp = (CellLayout.LayoutParams) widget.getLayoutParams();
        int stepX = Math.max(1, cellLayout.cellWidth + cellLayout.widthGap);
        int stepY = Math.max(1, cellLayout.cellHeight + cellLayout.heightGap);
        int cellX = lp.cellX, cellY = lp.cellY, spanX = lp.cellHSpan, spanY = lp.cellVSpan;
        switch (handle) {
            case HANDLE_LEFT: {
                int d = Math.max(-cellX, Math.min(spanX - minSpanX, Math.round((float) dx / stepX)));
                cellX += d;
                spanX -= d;
                break;
            }
            case HANDLE_RIGHT:
                spanX = Math.max(minSpanX, Math.min(cellLayout.mCountX - cellX, spanX + Math.round((float) dx / stepX)));
                break;
            case HANDLE_TOP: {
                int d = Math.max(-cellY, Math.min(spanY - minSpanY, Math.round((float) dy / stepY)));
                cellY += d;
                spanY -= d;
                break;
            }
            case HANDLE_BOTTOM:
                spanY = Math.max(minSpanY, Math.min(cellLayout.mCountY - cellY, spanY + Math.round((float) dy / stepY)));
                break;
            default:
                return false;
        }
        if (cellX == lp.cellX && cellY == lp.cellY && spanX == lp.cellHSpan && spanY == lp.cellVSpan) return false;
        cellLayout.markCellsAsUnoccupiedForView(widget);
        if (!cellLayout.isRegionVacant(cellX, cellY, spanX, spanY)) {
            cellLayout.markCellsAsOccupiedForView(widget);
            return false;
        }
        lp.cellX = cellX;
        lp.cellY = cellY;
        lp.cellHSpan = spanX;
        lp.cellVSpan = spanY;
        cellLayout.markCellsAsOccupiedForView(widget);
        widget.requestLayout();
        if (widget.getTag() instanceof ItemInfo) {
            ItemInfo item = (ItemInfo) widget.getTag();
            item.cellX = cellX;
            item.cellY = cellY;
            item.spanX = spanX;
            item.spanY = spanY;
            LauncherModel.updateItemInDatabase(getContext(), item);
        }
        return true;
    }

    public void close() {
        if (getParent() == dragLayer) dragLayer.removeView(this);
    }
}
