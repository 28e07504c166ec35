/*
 * Paints a folder icon's cover preview and animates icons into it. setSize derives the metrics
 * that computeFrame reads, so it must run first; computeFrame maps a slot index to a position,
 * scale and tint alpha. drawContent paints either dragFrame, whose drawable bindDrawable sets and
 * animates, or a cover-tag drawable at slot 0. startAnimation maps a slot's frame into drag-layer
 * coordinates. currentFrame is reused across these calls instead of allocating new states.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import com.sp.launcher.DragView;
import com.sp.launcher.DragLayer;
import com.sp.launcher.FolderIcon;
import com.sp.launcher.R;

import java.util.ArrayList;

public final class FolderCoverPreviewRenderer extends AnimationPool {

    /**
     * Flags 3 add anti-aliasing and bitmap filtering to every draw made through a canvas that uses
     * this filter.
     */
    public static final PaintFlagsDrawFilter antialiasFilter = new PaintFlagsDrawFilter(0, 3);
    public int baseSize;
    public int iconSize;
    public FolderIconState currentFrame = new FolderIconState(0, 0, 0, 0);
    /**
     * When true, drawContent draws dragFrame and nothing else.
     */
    public boolean showingPreview;
    public FolderIconState dragFrame = new FolderIconState(0, 0, 0, 0);
    public int lastHeight;
    public float iconScale;
    public int offsetX;
    public int offsetY;
    public float inset;
    public float baseOffset;
    public int cellSize;

    public FolderCoverPreviewRenderer(Object folderIcon) {
        super(folderIcon);
    }

    @Override
    public final void bindDrawable(Drawable drawable, int i, DrawableHost drawableHost) {
        syncWidth(drawable);
        FolderIconState computeFrame = computeFrame(0, null);
        // The subtraction and halving are integer operations done before the float store, so
        // cellSize 100 and width 49 give 25, not 25.5.
        float intrinsicWidth = (cellSize - drawable.getIntrinsicWidth()) / 2;
        int paddingTop = ((FolderIcon) target).previewBackground.getPaddingTop()
                + ((cellSize - drawable.getIntrinsicHeight()) / 2);
        dragFrame.drawable = drawable;
        ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
        ofFloat.addUpdateListener(new PreviewAnimUpdateListener(this,
                intrinsicWidth, computeFrame, paddingTop, 5));
        ofFloat.addListener(new AnimatorCallbacks(10, this, drawableHost));
        ofFloat.setDuration(i);
        ofFloat.start();
    }

    @Override
    public final int getColumnCount() {
        return R.drawable.portal_ring_inner_holo;
    }

    @Override
    public final int getRowCount() {
        return -1;
    }

    /**
     * i is scaled by the folder scale before the comparison, and the work is skipped when both the
     * scaled size and i2 match the last call. Example with n 1, i 100 and cellSize 120: targetSize
     * 30, iconScale 30/104 ≈ 0.288, baseSize 28, inset 5.04, and baseOffset 2.52 × 34.5 + 5.6 ≈
     * 92.54.
     */
    @Override
    public final void setSize(int i, int i2) {
        FolderIcon folderIcon = (FolderIcon) target;
        float n = FolderIcon.getFolderScale(folderIcon.getContext(), folderIcon.folderInfo);
        int i3 = (int) (i * n);
        if (iconSize == i3 && lastHeight == i2) {
            return;
        }

        DeviceProfile deviceProfile = (DeviceProfile) LauncherAppState.getInstance(folderIcon.getContext()).profile.target;
        iconSize = i3;
        lastHeight = i2;

        cellSize = PendingFolder.previewSize - 2 * PendingFolder.previewPadding;
        cellSize = (int) (n * cellSize);
        int targetSize = (int) ((cellSize / 2) * 0.5f);

        float f = i3;

        iconScale = targetSize * 1.0f / (int) (1.045f * f);

        baseSize = (int) (f * iconScale);
        float size = baseSize;

        inset = 0.18f * size;

        offsetX = (int) ViewUtils2.divideDifference(size, 0.35f, i2 - cellSize, 2.0f);

        offsetY = (int) ((((PendingFolder.previewPadding * 0.2f) * n) + deviceProfile.negativeEdgeMargin) * n);

        baseOffset = (inset * 0.5f * 34.5f) + (0.19999999f * size);
    }

    @Override
    public final void drawContent(Canvas canvas) {
        FolderIconState folderIconState = dragFrame;
        FolderIcon folderIcon = (FolderIcon) target;
        if (folderIcon.folderInfo.hidden || folderIcon.folder == null ||
                (folderIcon.folder.getItemCount() == 0 && !showingPreview)) {
            return;
        }

        ArrayList itemViews = folderIcon.folder.getItemViews();

        if (showingPreview) {
            syncWidth(folderIconState.drawable);
        } else {
            folderIcon.updatePreview(folderIcon.folderInfo, false);

            // Index 0 is present here: the early return above rejects an empty folder unless
            // showingPreview is set, and this branch runs only when it is not.
            syncWidth(((TextView) itemViews.get(0)).getCompoundDrawables()[1]);
        }

        if (showingPreview) {
            drawFrame(canvas, folderIconState);
            return;
        }

        int min = Math.min(itemViews.size(), 3);

        TextView textView = (TextView) itemViews.get(0);
        // If the first item is still pending, nothing is drawn.
        if (folderIcon.pendingItems.contains(textView.getTag())) {
            return;
        }

        Drawable drawable = textView.getCompoundDrawables()[1];
        FolderIconState iconState = computeFrame(0, currentFrame);

        currentFrame = iconState;
        iconState.drawable = folderIcon.getResources().getDrawable(R.drawable.folder_make_cover_tag);
        drawFrame(canvas, currentFrame);
    }

    /**
     * Bounds, bitmap filtering and the colour filter are set just for this draw and put back
     * afterwards, so later draws of the drawable see its own bounds. The white SRC_ATOP tint
     * covers only the drawable's opaque pixels and grows stronger as alpha rises.
     */
    public final void drawFrame(Canvas canvas, FolderIconState folderIconState) {
        canvas.save();

        canvas.translate(folderIconState.x + offsetX, folderIconState.y + offsetY);
        float f = folderIconState.scale;
        canvas.scale(f, f);

        Drawable drawable = folderIconState.drawable;

        canvas.setDrawFilter(antialiasFilter);

        Rect bounds = new Rect();
        if (drawable != null) {
            bounds.set(drawable.getBounds());
            drawable.setBounds(0, 0, iconSize, iconSize);

            drawable.setFilterBitmap(true);
            drawable.setColorFilter(Color.argb(folderIconState.alpha, 255, 255, 255), PorterDuff.Mode.SRC_ATOP);

            drawable.draw(canvas);
            drawable.clearColorFilter();
            drawable.setFilterBitmap(false);
            drawable.setBounds(bounds);
        }

        canvas.restore();
    }

    /**
     * The vertical sum collapses to inset·y + baseSize, so the frame's y is cellSize − inset·y −
     * baseSize + paddingTop. x adds half the width lost by scaling to baseOffset. With the setSize
     * example metrics and y 1: scale 0.6, alpha 80, and x ≈ 92.54 + 5.6 = 98.14.
     */
    public final FolderIconState computeFrame(int i, FolderIconState folderIconState) {
        float y = ViewUtils2.subtractScaledRatio((2 - i), 1.0f, 2.0f, 1.0f);

        float scale = 1.0f - (0.4f * y);
        float insetOffset = inset * y;

        float vslop = cellSize - (insetOffset + (baseSize * scale) +
                (baseSize * (1.0f - scale))) + ((FolderIcon) target).previewBackground.getPaddingTop();

        float f6 = (baseSize - (baseSize * scale)) / 2.0f;
        float f7 = baseOffset + f6;
        float f8 = iconScale * scale;
        int i3 = (int) (y * 80.0f);

        // A state passed in is overwritten in place and returned; null yields a new one.
        if (folderIconState != null) {
            folderIconState.x = f7;
            folderIconState.y = vslop;
            folderIconState.scale = f8;
            folderIconState.alpha = i3;
            return folderIconState;
        }

        return new FolderIconState(f7, vslop, f8, i3);
    }

    /**
     * Slots past 3 share slot 3's frame. The frame is shifted by offsetX and offsetY and written
     * back into currentFrame. Its centre, the position plus half the scaled icon, is scaled by
     * minWidth and rounded, and rect2 is moved so the drag view's centre lands there before a 400
     * ms animation.
     */
    @Override
    public final void startAnimation(DragLayer dragLayer, DragView hVar, Rect rect, Rect rect2,
                                     float minWidth, int i, Runnable runnable) {
        int[] iArr = new int[2];
        FolderIconState computeFrame = computeFrame(Math.min(3, i), currentFrame);
        currentFrame = computeFrame;
        float f = offsetX;

        computeFrame.x += f;
        computeFrame.y += offsetY;

        f = computeFrame.scale * iconSize / 2.0f;
        float[] fArr = {computeFrame.x + f, computeFrame.y + f};
        float frameScale = computeFrame.scale;

        iArr[0] = Math.round(fArr[0]);
        iArr[1] = Math.round(fArr[1]);

        // Rounding happens twice: a centre of 112.6 becomes 113, then 113 × 1.5 = 169.5 rounds to
        // 170.
        iArr[0] = Math.round(iArr[0] * minWidth);
        iArr[1] = Math.round(iArr[1] * minWidth);

        rect2.offset(iArr[0] - (hVar.getMeasuredWidth() / 2),
                iArr[1] - (hVar.getMeasuredHeight() / 2));

        float newIconScale = frameScale * minWidth;

        dragLayer.animateView(hVar, rect, rect2,
                i < 3 ? 0.5f : 0.0f, newIconScale,
                newIconScale, 400,
                new DecelerateInterpolator(2.0F), new AccelerateInterpolator(2.0F),
                runnable, 0, null);
    }
}
