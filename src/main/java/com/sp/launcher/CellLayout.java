package com.sp.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import unnamed.CellInfo;

/**
 * One page of the home screen (or of the dock, or of a folder): a grid of countX by countY cells.
 * Its items live in a ShortcutsAndWidgetsContainer child that places them by their cell
 * LayoutParams; the layout keeps which cells are taken.
 */
public class CellLayout extends ViewGroup {
    public static final int DEFAULT_COUNT_X = 4;
    public static final int DEFAULT_COUNT_Y = 5;

    public int mCountX;
    public int mCountY;
    public int cellWidth;
    public int cellHeight;
    public int originalCellWidth = -1;
    public int originalCellHeight = -1;
    public int widthGap;
    public int heightGap;
    public int fixedWidth = -1;
    public int fixedHeight = -1;
    public boolean[][] occupied;
    public boolean isHotseat;
    public boolean invertIfRtl;
    public long mHotseatScreenId;
    public float backgroundAlpha;
    public float childrenScale = 1.0f;
    public boolean dragging;
    public final ShortcutsAndWidgetsContainer shortcutsAndWidgets;
    public final CellInfo cellInfo = new CellInfo();
    public final int[] tmpPoint = new int[2];
    public float overlayAlpha;
    public Drawable overlayDrawable = new ColorDrawable(Color.WHITE);
    public ValueAnimator backgroundAnimator;

    public CellLayout(Context context) {
        this(context, null);
    }

    public CellLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CellLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
        setClipToPadding(false);
        mCountX = DEFAULT_COUNT_X;
        mCountY = DEFAULT_COUNT_Y;
        occupied = new boolean[mCountX][mCountY];
        shortcutsAndWidgets = new ShortcutsAndWidgetsContainer(context);
        shortcutsAndWidgets.setCellDimensions(cellWidth, cellHeight, widthGap, heightGap, mCountX);
        addView(shortcutsAndWidgets);
    }

    // ---- grid ----

    public int getCountX() {
        return mCountX;
    }

    public int getCountY() {
        return mCountY;
    }

    public void setGridSize(int x, int y) {
        mCountX = x;
        mCountY = y;
        occupied = new boolean[mCountX][mCountY];
        for (int i = 0; i < shortcutsAndWidgets.getChildCount(); i++) {
            markCellsForView(shortcutsAndWidgets.getChildAt(i), true);
        }
        requestLayout();
    }

    public void setCellDimensions(int width, int height) {
        originalCellWidth = cellWidth = width;
        originalCellHeight = cellHeight = height;
        shortcutsAndWidgets.setCellDimensions(cellWidth, cellHeight, widthGap, heightGap, mCountX);
        requestLayout();
    }

    public void setFixedSize(int width, int height) {
        fixedWidth = width;
        fixedHeight = height;
    }

    public void setIsHotseat(boolean hotseat) {
        isHotseat = hotseat;
        shortcutsAndWidgets.isHotseat = hotseat;
    }

    public boolean isHotseat() {
        return isHotseat;
    }

    public void setInvertIfRtl(boolean invert) {
        invertIfRtl = invert;
        shortcutsAndWidgets.invertLayoutHorizontally = invert && getLayoutDirection() == LAYOUT_DIRECTION_RTL;
    }

    public int getCellWidth() {
        return cellWidth;
    }

    public int getCellHeight() {
        return cellHeight;
    }

    public float getChildrenScale() {
        return isHotseat ? 1.0f : childrenScale;
    }

    public int getDesiredWidth() {
        return getPaddingLeft() + getPaddingRight() + mCountX * Math.max(cellWidth, originalCellWidth)
                + Math.max(0, mCountX - 1) * widthGap;
    }

    public int getDesiredHeight() {
        return getPaddingTop() + getPaddingBottom() + mCountY * Math.max(cellHeight, originalCellHeight)
                + Math.max(0, mCountY - 1) * heightGap;
    }

    /** Height of the rows that hold at least one item. */
    public int getDesiredHeightOther() {
        int rows = 0;
        for (int y = 0; y < mCountY; y++) {
            for (int x = 0; x < mCountX; x++) {
                if (occupied[x][y]) {
                    rows = y + 1;
                    break;
                }
            }
        }
        rows = Math.max(rows, 1);
        return getPaddingTop() + getPaddingBottom() + rows * cellHeight + (rows - 1) * heightGap;
    }

    public ShortcutsAndWidgetsContainer getShortcutsAndWidgets() {
        return shortcutsAndWidgets;
    }

    public static ShortcutsAndWidgetsContainer getItemsContainer(CellLayout layout) {
        return layout.shortcutsAndWidgets;
    }

    public static int[] getTmpPoint(CellLayout layout) {
        return layout.tmpPoint;
    }

    /** How far a nudged icon moves, a tenth of a cell. */
    public static float getMoveMagnitude(CellLayout layout) {
        return layout.cellWidth * 0.12f;
    }

    public static float getOverlayAlpha(CellLayout layout) {
        return layout.overlayAlpha;
    }

    public static void setOverlayAlpha(CellLayout layout, float alpha) {
        layout.overlayAlpha = Math.max(0f, Math.min(1f, alpha));
        layout.invalidate();
    }

    public static Drawable getOverlayDrawable(CellLayout layout) {
        return layout.overlayDrawable;
    }

    @Override
    public CellInfo getTag() {
        return cellInfo;
    }

    // ---- cells ----

    public void cellToPoint(int cellX, int cellY, int[] result) {
        int x = invertIfRtl && getLayoutDirection() == LAYOUT_DIRECTION_RTL ? mCountX - cellX - 1 : cellX;
        result[0] = getPaddingLeft() + x * (cellWidth + widthGap);
        result[1] = getPaddingTop() + cellY * (cellHeight + heightGap);
    }

    public void cellToCenterPoint(int cellX, int cellY, int[] result) {
        regionToCenterPoint(cellX, cellY, 1, 1, result);
    }

    public void regionToCenterPoint(int cellX, int cellY, int spanX, int spanY, int[] result) {
        boolean rtl = invertIfRtl && getLayoutDirection() == LAYOUT_DIRECTION_RTL;
        cellToPoint(rtl ? cellX + spanX - 1 : cellX, cellY, result);
        result[0] += (spanX * cellWidth + (spanX - 1) * widthGap) / 2;
        result[1] += (spanY * cellHeight + (spanY - 1) * heightGap) / 2;
    }

    public void pointToCellExact(int x, int y, int[] result) {
        result[0] = (x - getPaddingLeft()) / Math.max(1, cellWidth + widthGap);
        result[1] = (y - getPaddingTop()) / Math.max(1, cellHeight + heightGap);
        result[0] = Math.max(0, Math.min(result[0], mCountX - 1));
        result[1] = Math.max(0, Math.min(result[1], mCountY - 1));
    }

    public boolean isOccupied(int x, int y) {
        return x >= 0 && y >= 0 && x < mCountX && y < mCountY && occupied[x][y];
    }

    public boolean isRegionVacant(int x, int y, int spanX, int spanY) {
        if (x < 0 || y < 0 || x + spanX > mCountX || y + spanY > mCountY) return false;
        for (int i = x; i < x + spanX; i++) {
            for (int j = y; j < y + spanY; j++) {
                if (occupied[i][j]) return false;
            }
        }
        return true;
    }

    /** Finds the first vacant region of the span, row by row; false when the page is full. */
    public boolean findCellForSpan(int[] cellXY, int spanX, int spanY) {
        for (int y = 0; y + spanY <= mCountY; y++) {
            for (int x = 0; x + spanX <= mCountX; x++) {
                if (isRegionVacant(x, y, spanX, spanY)) {
                    if (cellXY != null) {
                        cellXY[0] = x;
                        cellXY[1] = y;
                    }
                    return true;
                }
            }
        }
        return false;
    }

    public boolean getVacantCell(int[] vacant, int spanX, int spanY) {
        return findCellForSpan(vacant, spanX, spanY);
    }

    /** The vacant region of the span whose center is nearest the pixel point; -1s when none. */
    public int[] findNearestArea(int pixelX, int pixelY, int spanX, int spanY, int[] result) {
        if (result == null) result = new int[2];
        double best = Double.MAX_VALUE;
        result[0] = -1;
        result[1] = -1;
        int[] center = new int[2];
        for (int y = 0; y + spanY <= mCountY; y++) {
            for (int x = 0; x + spanX <= mCountX; x++) {
                if (!isRegionVacant(x, y, spanX, spanY)) continue;
                regionToCenterPoint(x, y, spanX, spanY, center);
                double distance = Math.hypot(center[0] - pixelX, center[1] - pixelY);
                if (distance < best) {
                    best = distance;
                    result[0] = x;
                    result[1] = y;
                }
            }
        }
        return result;
    }

    /** Keeps the item's span inside the grid, at least one cell each way. */
    public void calculateSpans(com.gardera.launcher.model.data.ItemInfo info) {
        info.spanX = Math.max(1, Math.min(Math.max(info.spanX, info.minSpanX), mCountX));
        info.spanY = Math.max(1, Math.min(Math.max(info.spanY, info.minSpanY), mCountY));
    }

    /** Puts every item back at its own cell after a drag moved them to temporary cells. */
    public void revertTempState() {
        for (int i = 0; i < shortcutsAndWidgets.getChildCount(); i++) {
            View child = shortcutsAndWidgets.getChildAt(i);
            if (child.getLayoutParams() instanceof LayoutParams) {
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                if (lp.useTmpCoords && (lp.tmpCellX != lp.cellX || lp.tmpCellY != lp.cellY)) {
                    lp.tmpCellX = lp.cellX;
                    lp.tmpCellY = lp.cellY;
                }
                lp.useTmpCoords = false;
            }
        }
        occupied = new boolean[mCountX][mCountY];
        for (int i = 0; i < shortcutsAndWidgets.getChildCount(); i++) markCellsAsOccupiedForView(shortcutsAndWidgets.getChildAt(i));
        shortcutsAndWidgets.requestLayout();
    }

    public void markCellsForView(View view, boolean value) {
        if (view == null || !(view.getLayoutParams() instanceof LayoutParams)) return;
        LayoutParams lp = (LayoutParams) view.getLayoutParams();
        for (int x = lp.cellX; x < lp.cellX + lp.cellHSpan && x < mCountX; x++) {
            for (int y = lp.cellY; y < lp.cellY + lp.cellVSpan && y < mCountY; y++) {
                if (x >= 0 && y >= 0) occupied[x][y] = value;
            }
        }
    }

    public void markCellsAsOccupiedForView(View view) {
        markCellsForView(view, true);
    }

    public void markCellsAsUnoccupiedForView(View view) {
        markCellsForView(view, false);
    }

    /**
     * Adds an item view at its cell. The cell must lie inside the grid; the item takes the cells
     * of its span. Returns false when it does not fit.
     */
    public boolean addViewToCellLayout(View child, int index, int childId, LayoutParams params, boolean markCells) {
        if (params.cellX < 0 || params.cellY < 0 || params.cellX > mCountX - 1 || params.cellY > mCountY - 1) {
            return false;
        }
        if (params.cellHSpan < 0) params.cellHSpan = mCountX;
        if (params.cellVSpan < 0) params.cellVSpan = mCountY;
        child.setId(childId);
        if (child.getParent() instanceof ViewGroup) ((ViewGroup) child.getParent()).removeView(child);
        shortcutsAndWidgets.addView(child, index, params);
        if (markCells) markCellsAsOccupiedForView(child);
        return true;
    }

    public View getChildAt(int x, int y) {
        return shortcutsAndWidgets.getChildAt(x, y);
    }

    /** Open to the paged views, which cache their pages' drawing while the pages move. */
    @Override
    public void setChildrenDrawnWithCacheEnabled(boolean enabled) {
        super.setChildrenDrawnWithCacheEnabled(enabled);
    }

    @Override
    public void setChildrenDrawingCacheEnabled(boolean enabled) {
        super.setChildrenDrawingCacheEnabled(enabled);
    }

    @Override
    public void removeAllViews() {
        occupied = new boolean[mCountX][mCountY];
        shortcutsAndWidgets.removeAllViews();
    }

    @Override
    public void removeAllViewsInLayout() {
        if (shortcutsAndWidgets.getChildCount() > 0) {
            occupied = new boolean[mCountX][mCountY];
            shortcutsAndWidgets.removeAllViewsInLayout();
        }
    }

    @Override
    public void removeView(View view) {
        markCellsAsUnoccupiedForView(view);
        shortcutsAndWidgets.removeView(view);
    }

    @Override
    public void removeViewInLayout(View view) {
        markCellsAsUnoccupiedForView(view);
        shortcutsAndWidgets.removeViewInLayout(view);
    }

    /** Moves an item to another cell, animating it there; false when the cell is taken. */
    public boolean animateChildToPosition(final View child, int cellX, int cellY, int duration, int delay,
                                          boolean permanent, boolean adjustOccupied) {
        if (shortcutsAndWidgets.indexOfChild(child) == -1 || !(child.getLayoutParams() instanceof LayoutParams)) {
            return false;
        }
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        if (adjustOccupied) {
            markCellsAsUnoccupiedForView(child);
            if (!isRegionVacant(cellX, cellY, lp.cellHSpan, lp.cellVSpan)) {
                markCellsAsOccupiedForView(child);
                return false;
            }
        }
        final int oldX = child.getLeft();
        final int oldY = child.getTop();
        lp.cellX = cellX;
        lp.cellY = cellY;
        if (adjustOccupied) markCellsAsOccupiedForView(child);
        shortcutsAndWidgets.setupLp(lp);
        final int newX = lp.x;
        final int newY = lp.y;
        child.setTranslationX(oldX - newX);
        child.setTranslationY(oldY - newY);
        child.animate().translationX(0).translationY(0).setDuration(Math.max(0, duration))
                .setStartDelay(Math.max(0, delay)).start();
        shortcutsAndWidgets.requestLayout();
        return true;
    }

    // ---- drag feedback and background ----

    public void onDragEnter() {
        dragging = true;
    }

    public void onDragExit() {
        dragging = false;
        invalidate();
    }

    public void clearFolderLeaveBehind() {
        invalidate();
    }

    /** Something drawn over the cells for a while: a folder's ring or grown background. */
    public interface CellOverlay {
        void drawOverlay(Canvas canvas);
    }

    /** Rings of folders that will take the held item, and grown folder backgrounds, drawn over the cells. */
    public final java.util.HashMap<CellOverlay, Drawable> folderOverlays = new java.util.HashMap<>();

    private void addFolderOverlay(final CellOverlay overlay) {
        if (folderOverlays.containsKey(overlay)) return;
        Drawable drawable = new ColorDrawable(0) {
            @Override
            public void draw(Canvas canvas) {
                overlay.drawOverlay(canvas);
            }
        };
        drawable.setBounds(0, 0, Math.max(getWidth(), 1), Math.max(getHeight(), 1));
        folderOverlays.put(overlay, drawable);
        getOverlay().add(drawable);
        invalidate();
    }

    private void removeFolderOverlay(CellOverlay overlay) {
        Drawable drawable = folderOverlays.remove(overlay);
        if (drawable != null) getOverlay().remove(drawable);
        invalidate();
    }

    /** A folder icon will take the held item: its ring shows over the cell. */
    public void showFolderAccept(CellOverlay ring) {
        addFolderOverlay(ring);
    }

    public void hideFolderAccept(CellOverlay ring) {
        removeFolderOverlay(ring);
    }

    public void addFolderBackground(CellOverlay background) {
        addFolderOverlay(background);
    }

    public void removeFolderBackground(CellOverlay background) {
        removeFolderOverlay(background);
    }

    public void enableHardwareLayer(boolean hasLayer) {
        shortcutsAndWidgets.setLayerType(hasLayer ? LAYER_TYPE_HARDWARE : LAYER_TYPE_NONE, null);
    }

    public float getBackgroundAlpha() {
        return backgroundAlpha;
    }

    public void setBackgroundAlpha(float alpha) {
        if (backgroundAlpha != alpha) {
            backgroundAlpha = alpha;
            invalidate();
        }
    }

    /** Animates the background alpha from start to end; a zero step sets it at once. */
    public void setBackgroundAlphaWithAnim(float start, float end, float step) {
        if (backgroundAnimator != null) backgroundAnimator.cancel();
        if (step == 0f) {
            setBackgroundAlpha(end);
            return;
        }
        backgroundAnimator = ValueAnimator.ofFloat(start, end);
        backgroundAnimator.setDuration((long) Math.min(1000, Math.abs((end - start) / step) * 16));
        backgroundAnimator.addUpdateListener(a -> setBackgroundAlpha((Float) a.getAnimatedValue()));
        backgroundAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                backgroundAnimator = null;
            }
        });
        backgroundAnimator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (backgroundAlpha > 0f) {
            canvas.drawColor(Color.argb((int) (backgroundAlpha * 0x40), 255, 255, 255));
        }
        super.onDraw(canvas);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (overlayAlpha > 0f) {
            overlayDrawable.setBounds(0, 0, getWidth(), getHeight());
            overlayDrawable.setAlpha((int) (overlayAlpha * 255));
            overlayDrawable.draw(canvas);
        }
    }

    // ---- measure / layout ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED || widthSize == 0) {
            widthSize = fixedWidth > 0 ? fixedWidth : getDesiredWidth();
        }
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED || heightSize == 0) {
            heightSize = fixedHeight > 0 ? fixedHeight : getDesiredHeight();
        }
        int hSpace = widthSize - getPaddingLeft() - getPaddingRight();
        int vSpace = heightSize - getPaddingTop() - getPaddingBottom();
        if (originalCellWidth < 0 || hSpace > 0 && originalCellWidth * mCountX > hSpace) {
            cellWidth = Math.max(0, hSpace / Math.max(1, mCountX));
        } else {
            cellWidth = originalCellWidth;
        }
        if (originalCellHeight < 0 || vSpace > 0 && originalCellHeight * mCountY > vSpace) {
            cellHeight = Math.max(0, vSpace / Math.max(1, mCountY));
        } else {
            cellHeight = originalCellHeight;
        }
        widthGap = mCountX > 1 ? Math.max(0, (hSpace - mCountX * cellWidth) / (mCountX - 1)) : 0;
        heightGap = mCountY > 1 ? Math.max(0, (vSpace - mCountY * cellHeight) / (mCountY - 1)) : 0;
        shortcutsAndWidgets.setCellDimensions(cellWidth, cellHeight, widthGap, heightGap, mCountX);
        shortcutsAndWidgets.measure(MeasureSpec.makeMeasureSpec(Math.max(0, hSpace), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(Math.max(0, vSpace), MeasureSpec.EXACTLY));
        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        shortcutsAndWidgets.layout(getPaddingLeft(), getPaddingTop(),
                r - l - getPaddingRight(), b - t - getPaddingBottom());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            int[] cell = new int[2];
            pointToCellExact((int) ev.getX(), (int) ev.getY(), cell);
            cellInfo.view = getChildAt(cell[0], cell[1]);
            cellInfo.cellX = cell[0];
            cellInfo.cellY = cell[1];
            cellInfo.spanX = 1;
            cellInfo.spanY = 1;
            cellInfo.containerId = isHotseat ? Launcher.CONTAINER_HOTSEAT : Launcher.CONTAINER_DESKTOP;
        }
        return false;
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    /** Where an item sits: its cell, its span in cells, and the pixel frame computed from them. */
    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public int cellX;
        public int cellY;
        public int cellHSpan = 1;
        public int cellVSpan = 1;
        public int tmpCellX;
        public int tmpCellY;
        public boolean useTmpCoords;
        public boolean isLockedToGrid = true;
        public boolean canReorder = true;
        public boolean dropped;
        public int x;
        public int y;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(LayoutParams source) {
            super(source);
            cellX = source.cellX;
            cellY = source.cellY;
            cellHSpan = source.cellHSpan;
            cellVSpan = source.cellVSpan;
        }

        public LayoutParams(int cellX, int cellY, int cellHSpan, int cellVSpan) {
            super(MATCH_PARENT, MATCH_PARENT);
            this.cellX = cellX;
            this.cellY = cellY;
            this.cellHSpan = cellHSpan;
            this.cellVSpan = cellVSpan;
        }

        /** Computes the pixel frame of the cells, within the container, less the margins. */
        public void setup(int cellWidth, int cellHeight, int widthGap, int heightGap, boolean invertHorizontally, int colCount) {
            if (!isLockedToGrid) return;
            int myCellX = useTmpCoords ? tmpCellX : cellX;
            int myCellY = useTmpCoords ? tmpCellY : cellY;
            if (invertHorizontally) myCellX = colCount - myCellX - cellHSpan;
            width = cellHSpan * cellWidth + (cellHSpan - 1) * widthGap - leftMargin - rightMargin;
            height = cellVSpan * cellHeight + (cellVSpan - 1) * heightGap - topMargin - bottomMargin;
            x = myCellX * (cellWidth + widthGap) + leftMargin;
            y = myCellY * (cellHeight + heightGap) + topMargin;
        }

        @Override
        public String toString() {
            return "(" + cellX + ", " + cellY + ")";
        }
    }
}
