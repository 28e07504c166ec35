/*
 * Draws a folder icon's preview and animates drawables dropped into or bound to it. When not
 * opening, the preview shows the top icons of up to four folder items in a two-by-two grid; while
 * mIsOpening is set, it shows a single overlay drawable instead. setSize derives the preview size,
 * folder width and drawing offsets from the host FolderIcon, and every later step reads those
 * fields, so it must run before positions are computed. computeItemPosition turns a slot index
 * into a position and scale, and drawItem paints one such state shifted by the offsets.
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

public final class FolderPreviewRenderer extends AnimationPool {
    public static final PaintFlagsDrawFilter sDrawFilter = new PaintFlagsDrawFilter(0, 3);
    public boolean mIsOpening;
    /**
     * Reused as the output of computeItemPosition during drawing and the drop animation, so any
     * held reference is overwritten by the next call.
     */
    public FolderIconState mCurrentItem = new FolderIconState(0, 0, 0, 0);
    /**
     * Holds the drawable given to bindDrawable. drawContent draws only this state while mIsOpening
     * is true.
     */
    public FolderIconState mOverlayItem = new FolderIconState(0, 0, 0, 0);
    public int mPreviewSize;
    public int mFolderWidth;
    public int mFolderHeight;
    public int mOffsetX;
    public int mOffsetY;
    public float mScale;
    public float mDensity;

    public FolderPreviewRenderer(Object target) {
        super(target);
    }

    // Places the i-th preview item in a 2x2 grid; items past the fourth are centered
    public final FolderIconState computeItemPosition(int i, FolderIconState folderIconState) {
        int folderWidth = this.mFolderWidth;
        int previewSize = this.mPreviewSize;
        // This is the scale at which two previews span the folder width. With mFolderWidth 100 and
        // mPreviewSize 40 it is 1.25, so slot 3 (column 1, row 1) gets x 50 and y 50 plus the
        // background's top padding, before the vertical adjustment.
        float f2 = folderWidth * 1.0f / (previewSize * 2);
        FolderIcon folderIcon = (FolderIcon) this.target;
        float x;
        float y;
        if (i < 4) {
            int column = i % 2;
            int row = i / 2;
            x = previewSize * f2 * column;
            float top = previewSize * f2 * row + folderIcon.previewBackground.getPaddingTop();
            float padding = PendingFolder.previewPadding;
            // Lifts the row by (0.8 - mScale * mDensity) of the preview padding, for example 0.2
            // of it when the product is 0.6. A product above 0.8 moves the row down instead.
            y = top - (0.8f - this.mScale * 1.0f * this.mDensity) * padding;
        } else {
            x = ViewUtils2.divideDifference(f2, previewSize, folderWidth, 2.0f);
            y = ViewUtils2.divideDifference(f2, previewSize, folderWidth, 2.0f) + folderIcon.previewBackground.getPaddingTop() / 2;
        }
        if (!IconMetrics.fullPreview) {
            // The 7 % shrink is applied after x and y are fixed, so positions still follow the
            // unshrunk grid.
            f2 *= 0.93f;
        }
        if (folderIconState == null) {
            return new FolderIconState(x, y, f2, 255);
        }
        folderIconState.x = x;
        folderIconState.y = y;
        folderIconState.scale = f2;
        folderIconState.alpha = 255;
        return folderIconState;
    }

    public final void drawItem(Canvas canvas, FolderIconState folderIconState) {
        canvas.save();
        canvas.translate(folderIconState.x + this.mOffsetX, folderIconState.y + this.mOffsetY);
        float f = folderIconState.scale;
        canvas.scale(f, f);
        Drawable drawable = folderIconState.drawable;
        canvas.setDrawFilter(sDrawFilter);
        Rect rect = new Rect();
        if (drawable != null) {
            // The drawable's own bounds are saved here and restored after drawing, so drawing it
            // at preview size leaves the item view that shares it undisturbed.
            rect.set(drawable.getBounds());
            int i2 = this.mPreviewSize;
            drawable.setBounds(0, 0, i2, i2);
            drawable.setFilterBitmap(true);
            drawable.draw(canvas);
            drawable.clearColorFilter();
            drawable.setFilterBitmap(false);
            drawable.setBounds(rect);
        }
        canvas.restore();
    }

    @Override // unnamed.AnimationPool
    public final void startAnimation(DragLayer dragLayer, DragView dragView, Rect rect, Rect rect2, float f, int i, Runnable runnable) {
        int[] iArr = new int[2];
        FolderIconState state = computeItemPosition(i, this.mCurrentItem);
        this.mCurrentItem = state;
        // The offsets are added into the state itself. This does not accumulate, because
        // computeItemPosition overwrites x and y on each call.
        float x = state.x += (float) this.mOffsetX;
        float y = state.y += (float) this.mOffsetY;
        // Finds the centre of the scaled item. With x 60 after offsets, scale 1.25 and preview
        // size 40, halfSize is 25 and the centre x is 85.
        float halfSize = state.scale * this.mPreviewSize / 2.0f;
        iArr[0] = Math.round(x + halfSize);
        iArr[1] = Math.round(halfSize + y);
        float scale = this.mCurrentItem.scale;
        // Until setSize has produced a preview size, the target is the rect's horizontal centre at
        // a fixed y of 100, with scale 0.4.
        if (this.mPreviewSize == 0) {
            iArr[0] = rect2.centerX();
            iArr[1] = 100;
            scale = 0.4f;
        }
        // f scales both the target centre and the final scale. rect2 is then shifted so the drag
        // view's centre lands on that point.
        iArr[0] = Math.round(iArr[0] * f);
        iArr[1] = Math.round(iArr[1] * f);
        rect2.offset(iArr[0] - dragView.getMeasuredWidth() / 2, iArr[1] - dragView.getMeasuredHeight() / 2);
        float f4 = scale * f;
        dragLayer.animateView(dragView, rect, rect2, 0.5f, f4, f4, 400, new DecelerateInterpolator(2.0f), new AccelerateInterpolator(2.0f), runnable, 0, null);
    }

    @Override // unnamed.AnimationPool
    public final void bindDrawable(Drawable drawable, int i, DrawableHost drawableHost) {
        syncWidth(drawable);
        FolderIconState computeItemPosition = computeItemPosition(0, null);
        // Centres the drawable's intrinsic size in the folder width using integer division: width
        // 100 and intrinsic 48 give 26. The vertical start also adds half the background's top
        // padding.
        float intrinsicWidth = (this.mFolderWidth - drawable.getIntrinsicWidth()) / 2;
        int intrinsicHeight = (this.mFolderWidth - drawable.getIntrinsicHeight()) / 2;
        float top = ((FolderIcon) this.target).previewBackground.getPaddingTop() / 2 + intrinsicHeight;
        this.mOverlayItem.drawable = drawable;
        ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
        // The animator runs from 0 to 1 over i milliseconds, and the listener receives the centred
        // start and the slot-0 position computed above.
        ofFloat.addUpdateListener(new PreviewAnimUpdateListener(this, intrinsicWidth, computeItemPosition, top, 1));
        ofFloat.addListener(new AnimatorCallbacks(6, this, drawableHost));
        ofFloat.setDuration(i);
        ofFloat.start();
    }

    @Override // unnamed.AnimationPool
    public final void setSize(int i, int i2) {
        FolderIcon folderIcon = (FolderIcon) this.target;
        this.mScale = FolderIcon.getFolderScale(folderIcon.getContext(), folderIcon.folderInfo);
        this.mDensity = LauncherUtils.getIconScale(folderIcon.getContext());
        // Preview icons take 78 % of the given size after the folder scale, so size 100 at scale 1
        // gives mPreviewSize 78.
        float f = this.mScale * 0.78f;
        int i3 = (int) (i * f);
        // The folder width and offsets are recomputed only when the preview size or i2 changes.
        if (this.mPreviewSize != i3 || this.mFolderHeight != i2) {
            this.mPreviewSize = i3;
            this.mFolderHeight = i2;
            int iconSize = PendingFolder.previewSize;
            int iconPadding = PendingFolder.previewPadding;
            // mFolderWidth is the static preview size minus both paddings, scaled by f, and
            // offsetX centres it within i2. With preview 120, padding 10, f 0.78 and i2 98, the
            // width is 78 and offsetX is 10.
            int offsetX = (i2 - (this.mFolderWidth = (int) ((iconSize - iconPadding * 2) * f))) / 2;
            this.mOffsetX = offsetX;
            int offsetY = (int) (iconPadding * f);
            this.mOffsetY = offsetY + 3;
            if (!IconMetrics.fullPreview) {
                offsetX += 2;
                this.mOffsetX = offsetX;
                // This rebuilds mOffsetY from the unadjusted value, so +4 replaces the earlier +3
                // rather than adding to it: 7 becomes 11, not 14.
                offsetY += 4;
                this.mOffsetY = offsetY;
            }
        }
    }

    @Override // unnamed.AnimationPool
    public final void drawContent(Canvas canvas) {
        FolderIcon folderIcon = (FolderIcon) this.target;
        FolderIconState folderIconState = this.mOverlayItem;
        if (folderIcon.folderInfo.hidden) {
            return;
        }
        Folder folder = folderIcon.folder;
        // Nothing is drawn for a hidden folder, a missing Folder, or an empty folder that is not
        // opening. An opening empty folder still draws the overlay.
        if (folder == null || (folder.getItemCount() == 0 && !this.mIsOpening)) {
            return;
        }
        ArrayList itemViews = folder.getItemViews();
        if (this.mIsOpening) {
            syncWidth(folderIconState.drawable);
        } else {
            // Index 1 of getCompoundDrawables is the top drawable, the icon above each item's
            // label.
            syncWidth(((TextView) itemViews.get(0)).getCompoundDrawables()[1]);
        }
        if (this.mIsOpening) {
            drawItem(canvas, folderIconState);
            return;
        }
        // At most four items are drawn, one per grid slot, and each reuses mCurrentItem instead of
        // allocating a new state.
        int min = Math.min(itemViews.size(), 4);
        for (int i = 0; i < min; i++) {
            Drawable drawable = ((TextView) itemViews.get(i)).getCompoundDrawables()[1];
            FolderIconState computeItemPosition = computeItemPosition(i, this.mCurrentItem);
            this.mCurrentItem = computeItemPosition;
            computeItemPosition.drawable = drawable;
            drawItem(canvas, computeItemPosition);
        }
    }

    @Override // unnamed.AnimationPool
    public final int getColumnCount() {
        return R.drawable.portal_ring_inner_holo;
    }

    @Override // unnamed.AnimationPool
    public final int getRowCount() {
        return 2;
    }
}
