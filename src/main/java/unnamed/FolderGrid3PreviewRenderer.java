/*
 * Draws a folder icon's preview as a 3x3 grid of its first nine item icons, and animates single
 * icons into that grid. setSize derives the cell size, grid size and offsets from the folder's
 * scale, and obtainSlot and drawSlot read those stored values. obtainSlot turns an item index into
 * a position and scale. drawContent walks the folder's item views through obtainSlot into
 * drawSlot, and startAnimation and bindDrawable use the same slot math to aim a drag view or
 * animate mainSlot. While animating is set, drawContent draws mainSlot alone instead of the grid.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import com.sp.launcher.DragLayer;
import com.sp.launcher.DragView;
import com.sp.launcher.Folder;
import com.sp.launcher.FolderIcon;
import com.sp.launcher.R;

import java.util.ArrayList;

public final class FolderGrid3PreviewRenderer extends AnimationPool {
    /**
     * Paint flags 3 turn on anti-aliasing and bitmap filtering while scaled slots are drawn.
     */
    public static final PaintFlagsDrawFilter DRAW_FILTER = new PaintFlagsDrawFilter(0, 3);
    /**
     * When true, drawContent skips the grid and draws only mainSlot, even for a folder with no
     * items.
     */
    public boolean animating;
    /**
     * Scratch slot that obtainSlot overwrites on each call from drawContent and startAnimation, so
     * no new slot is allocated per item.
     */
    public FolderIconState slotCache = new FolderIconState(0, 0, 0, 0);
    /**
     * Slot for the single icon being animated; bindDrawable stores its drawable here.
     */
    public FolderIconState mainSlot = new FolderIconState(0, 0, 0, 0);
    /**
     * Side in pixels of one unscaled cell; drawSlot gives each drawable this square as bounds.
     */
    public int cellSize;
    /**
     * Side of the grid area; obtainSlot's scale makes three cells span it.
     */
    public int previewSize;
    /**
     * Last second argument passed to setSize, kept only to detect a change.
     */
    public int offsetX;
    /**
     * Added to every slot's x when drawing and when aiming a drag view.
     */
    public int offsetY;
    /**
     * Added to every slot's y in the same two places.
     */
    public int offsetY2;
    public float ringRatio;
    public Rect tempRect = new Rect();
    public float iconScale;

    public FolderGrid3PreviewRenderer(Object obj) {
        super(obj);
    }

    @Override
    public final void startAnimation(DragLayer dragLayer, DragView dragView, Rect rect, Rect rect2, float f, int i, Runnable runnable) {
        int[] iArr = new int[2];
        FolderIconState obtainSlot = obtainSlot(i, this.slotCache);
        this.slotCache = obtainSlot;
        // The offsets are added to the cached slot itself; the next obtainSlot call overwrites x
        // and y, so they do not pile up.
        obtainSlot.x += (float) this.offsetY;
        obtainSlot.y += (float) this.offsetY2;
        float f2 = (((float) this.cellSize) * obtainSlot.scale) / 2.0f;
        iArr[0] = Math.round(obtainSlot.x + f2);
        iArr[1] = Math.round(obtainSlot.y + f2);
        float f3 = this.slotCache.scale;
        iArr[0] = Math.round(((float) iArr[0]) * f);
        iArr[1] = Math.round(((float) iArr[1]) * f);
        rect2.offset(iArr[0] - (dragView.getMeasuredWidth() / 2), iArr[1] - (dragView.getMeasuredHeight() / 2));
        float f4 = f3 * f;
        dragLayer.animateView(dragView, rect, rect2, 0.5f, f4, f4, 400, new DecelerateInterpolator(2.0f), new AccelerateInterpolator(2.0f), runnable, 0, null);
    }

    @Override
    public final void bindDrawable(Drawable drawable, int duration, DrawableHost host) {
        syncWidth(drawable);
        FolderIconState obtainSlot = obtainSlot(0, null);
        float intrinsicWidth = (float) ((this.previewSize - drawable.getIntrinsicWidth()) / 2);
        int paddingTop = ((FolderIcon) this.target).previewBackground.getPaddingTop();
        FolderIconState folderIconState = obtainSlot;
        float intrinsicHeight = (float) (paddingTop / 2 + (this.previewSize - drawable.getIntrinsicHeight()) / 2);
        FolderIconState folderIconState2 = this.mainSlot;
        folderIconState2.drawable = drawable;
        ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
        ofFloat.addUpdateListener(new PreviewAnimUpdateListener(this, intrinsicWidth, folderIconState, intrinsicHeight, 3));
        ofFloat.addListener(new AnimatorCallbacks(8, this, host));
        ofFloat.setDuration((long) duration);
        ofFloat.start();
    }

    @Override
    public final void setSize(int size, int paddingTop) {
        FolderIcon folderIcon = (FolderIcon) this.target;
        this.iconScale = FolderIcon.getFolderScale(folderIcon.getContext(), folderIcon.folderInfo);
        this.ringRatio = LauncherUtils.getIconScale(folderIcon.getContext());
        float f = this.iconScale * 0.78f;
        int i = (int) (((float) size) * f);
        if (this.cellSize != i || this.offsetX != paddingTop) {
            this.cellSize = i;
            this.offsetX = paddingTop;
            // The grid side is the pending-folder preview minus its padding on both sides, scaled
            // by the same factor.
            this.previewSize = (int) ((((float) (PendingFolder.previewSize - (PendingFolder.previewPadding * 2))) * f) + 0.0f);
            // Centers the grid within the second argument; drawSlot uses this as the x offset.
            this.offsetY = (paddingTop - this.previewSize) / 2;
            this.offsetY2 = (int) (((float) PendingFolder.previewPadding) * f);
        }
    }

    @Override
    public final void drawContent(Canvas canvas) {
        int i = 0;
        FolderIconState folderIconState = this.mainSlot;
        FolderIcon folderIcon = (FolderIcon) this.target;
        if (!folderIcon.folderInfo.hidden) {
            Folder folder = folderIcon.folder;
            if (folder != null && (folder.getItemCount() != 0 || this.animating)) {
                ArrayList itemViews = folder.getItemViews();
                if (this.animating) {
                    syncWidth(folderIconState.drawable);
                } else {
                    // Index 1 of getCompoundDrawables is the top drawable, the icon shown above an
                    // item's label.
                    syncWidth(((TextView) itemViews.get(0)).getCompoundDrawables()[1]);
                }
                if (this.animating) {
                    drawSlot(canvas, folderIconState);
                    return;
                } else {
                    int min = Math.min(itemViews.size(), 9);
                    while (i < min) {
                        Drawable drawable = ((TextView) itemViews.get(i)).getCompoundDrawables()[1];
                        FolderIconState obtainSlot = obtainSlot(i, this.slotCache);
                        this.slotCache = obtainSlot;
                        obtainSlot.drawable = drawable;
                        drawSlot(canvas, obtainSlot);
                        i++;
                    }
                    return;
                }
            }
        }
    }

    @Override
    public final int getColumnCount() {
        return R.drawable.portal_ring_inner_holo;
    }

    @Override
    public final int getRowCount() {
        return 4;
    }

    public final FolderIconState obtainSlot(int i, FolderIconState folderIconState) {
        // Computes position and scale for item i, writing into folderIconState when one is given
        // and allocating otherwise, with alpha set to 255. Scale is previewSize / (3 * cellSize),
        // so three scaled cells fill the grid: previewSize 120 and cellSize 60 give 0.667, and
        // item 4 (column 1, row 1) sits at x 40 and y 40 plus the top padding, less the row shift
        // below. Indexes 9 and up share one position from ViewUtils2.divideDifference.
        float f;
        float f2;
        float f3 = ((float) this.previewSize) * 1.0f;
        int i2 = this.cellSize;
        float f4 = f3 / ((float) (i2 * 3));
        FolderIcon folderIcon = (FolderIcon) this.target;
        if (i < 9) {
            // The first nine items are laid out on a 3x3 grid
            f2 = ((float) i2) * f4 * ((float) (i % 3));
            f = (((float) i2) * f4 * ((float) (i / 3))) + ((float) folderIcon.previewBackground.getPaddingTop());
            // Shifts the rows by the pending preview padding times (0.8 minus folder scale times
            // ring ratio), lifting them while that product is under 0.8.
            f -= (0.8f - (this.iconScale * 1.0f * this.ringRatio)) * ((float) PendingFolder.previewPadding);
        } else {
            f2 = ViewUtils2.divideDifference(f4, i2, this.previewSize, 2.0f);
            f = ((float) (folderIcon.previewBackground.getPaddingTop() / 2)) + ViewUtils2.divideDifference(f4, this.cellSize, this.previewSize, 2.0f);
        }
        if (folderIconState == null) {
            return new FolderIconState(f2, f, f4, 255);
        }
        folderIconState.x = f2;
        folderIconState.y = f;
        folderIconState.scale = f4;
        folderIconState.alpha = 255;
        return folderIconState;
    }

    public final void drawSlot(Canvas canvas, FolderIconState folderIconState) {
        // Draws one slot's drawable as a cellSize square, translated by the slot position plus
        // offsets and scaled by the slot scale. The drawable's own bounds are saved in tempRect
        // and put back after drawing, so the same drawable still shows at its normal size in the
        // item view it came from.
        Rect rect = this.tempRect;
        canvas.save();
        canvas.translate(folderIconState.x + ((float) this.offsetY), folderIconState.y + ((float) this.offsetY2));
        canvas.scale(folderIconState.scale, folderIconState.scale);
        Drawable drawable = folderIconState.drawable;
        canvas.setDrawFilter(DRAW_FILTER);
        if (drawable != null) {
            rect.set(drawable.getBounds());
            drawable.setBounds(0, 0, this.cellSize, this.cellSize);
            drawable.setFilterBitmap(true);
            drawable.draw(canvas);
            drawable.clearColorFilter();
            drawable.setFilterBitmap(false);
            drawable.setBounds(rect);
        }
        canvas.restore();
    }
}
