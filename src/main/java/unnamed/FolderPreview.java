/*
 * Draws a folder icon's preview as a stack of up to three item icons and animates items into it.
 * setSize derives the icon size, stack scale, spacing and offsets from the available size and
 * caches them until either input changes. computeItemTransform turns a stack index into a
 * position, scale and tint alpha using those cached values. drawContent and drawItem paint the
 * stack; while animating is true, only targetItem is painted. startAnimation moves a dropped drag
 * view to its slot, bindDrawable animates a new drawable through targetItem, and currentItem is
 * reused as scratch for each computed transform.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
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

public final class FolderPreview extends AnimationPool {
    public static final PaintFlagsDrawFilter DRAW_FILTER = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public float scale;
    public int iconSize;
    public float stackSpacing;
    public boolean animating = false;
    public int previewSize;
    public int offsetX;
    public int offsetY;
    public int stackOffset;
    public FolderIconState currentItem = new FolderIconState(0, 0, 0, 0);
    public final FolderIconState targetItem = new FolderIconState(0, 0, 0, 0);
    /**
     * The last availableHeight seen by setSize; it starts at -1 so the first call normally
     * computes.
     */
    public int lastState = -1;

    public FolderPreview(FolderIcon folderIcon) {
        super(folderIcon);
    }

    @Override
    public final void startAnimation(DragLayer dragLayer, DragView dragView, Rect dragRect, Rect to, float scale,
                                     int items, Runnable onFinishRunnable) {
        int[] loc = new int[2];
        // Item counts above 3 are treated as 3.
        items = Math.min(3, items);
        currentItem = computeItemTransform(items, currentItem);
        float txs = (currentItem.x += offsetX);
        float tys = (currentItem.y += offsetY);
        // Half the scaled icon size, so loc is the slot's center rather than its top-left corner.
        float adjFactor = iconSize * currentItem.scale / 2.f;
        loc[0] = Math.round(txs + adjFactor);
        loc[1] = Math.round(tys + adjFactor);

        float animationScale = currentItem.scale;
        // Preview coordinates are multiplied by the drag layer scale, and the rect is then offset
        // so the drag view's center lands on that point.
        loc[0] = Math.round(scale * loc[0]);
        loc[1] = Math.round(scale * loc[1]);
        to.offset(loc[0] - dragView.getMeasuredWidth() / 2,
                loc[1] - dragView.getMeasuredHeight() / 2);
        float toScale = animationScale * scale;

        float blurFactor = items < 3 ? .5f : .0f;

        dragLayer.animateView(dragView, dragRect, to,
                blurFactor, toScale, toScale, 400,
                new DecelerateInterpolator(2), new AccelerateInterpolator(2),
                onFinishRunnable, 0, null);
    }

    @Override
    public final void bindDrawable(Drawable d, int duration, DrawableHost drawableHost) {
        syncWidth(d);
        FolderIconState finalItem = computeItemTransform(0, null);
        // Integer division happens before widening: previewSize 101 and width 48 give 26, not
        // 26.5.
        float xPos = (previewSize - d.getIntrinsicWidth()) / 2;
        float yPos = (previewSize - d.getIntrinsicHeight()) / 2 + ((FolderIcon) target).previewBackground.getPaddingTop();

        targetItem.drawable = d;

        ValueAnimator va = ValueAnimator.ofFloat(0, 1);
        va.addUpdateListener(new PreviewAnimUpdateListener(this, xPos, finalItem, yPos, 6));
        va.addListener(new AnimatorCallbacks(11, this, drawableHost));
        va.setDuration(duration);
        va.start();
    }

    @Override
    public final int getColumnCount() {
        return R.drawable.portal_ring_inner_holo;
    }

    @Override
    public final int getRowCount() {
        return 0;
    }

    @Override
    public final void setSize(int availableWidth, int availableHeight) {
        FolderIcon t = ((FolderIcon) target);
        float scaleFactor = FolderIcon.getFolderScale(t.getContext(), t.folderInfo);

        int newIconSize = (int) (availableWidth * scaleFactor);

        // Recomputed only when the icon size or the height changes, so repeated layout passes with
        // the same sizes do no work.
        if (iconSize != newIconSize || lastState != availableHeight) {
            DeviceProfile profile = (DeviceProfile) LauncherAppState.getInstance(t.getContext())
                    .profile.target;

            this.iconSize = newIconSize;
            this.lastState = availableHeight;

            // Example: if this yields 100, availableSpace is 50 and padding is 90; an iconSize of
            // 50 then gives unscaledHeight 62, scale about 1.45, stackOffset 72 and stackSpacing
            // 17.28.
            previewSize = (int) ((PendingFolder.previewSize - 2 * PendingFolder.previewPadding) * scaleFactor);
            int availableSpace = previewSize / 2;
            int padding = (int) (availableSpace * 1.8f);

            int unscaledHeight = (int) (1.24f * iconSize);
            scale = (1.0F * padding / unscaledHeight);
            stackOffset = (int) (iconSize * scale);
            stackSpacing = 0.24f * stackOffset;

            // Centers the preview along the span given by availableHeight.
            offsetX = (availableHeight - previewSize) / 2;
            offsetY = (int) ((PendingFolder.previewPadding + profile.negativeEdgeMargin) * scaleFactor);
        }
    }

    @Override
    public final void drawContent(Canvas c) {
        FolderIcon t = ((FolderIcon) target);
        if (t.folderInfo.hidden) return;
        Folder folder = t.folder;

        if (folder == null) return;
        // An empty folder draws nothing unless an animation is running.
        if (folder.getItemCount() == 0 && !animating) return;

        ArrayList items = folder.getItemViews();

        // The icon size is synced to the animated drawable, or otherwise to the first item's top
        // compound drawable.
        if (animating) syncWidth(targetItem.drawable);
        else syncWidth(((TextView) items.get(0)).getCompoundDrawables()[1]);

        if (animating) {
            drawItem(c, targetItem);
        } else {
            // Walks from the last shown slot down to index 0 so the first item is painted last, on
            // top; items still pending are skipped.
            for (int i = Math.min(items.size(), 3) - 1; i >= 0; i--) {
                TextView v = (TextView) items.get(i);
                if (!t.pendingItems
                        .contains(v.getTag())) {
                    Drawable d = v.getCompoundDrawables()[1];
                    currentItem = computeItemTransform(i, currentItem);
                    currentItem.drawable = d;
                    drawItem(c, currentItem);
                }
            }
        }
    }

    // Computes position, scale and tint alpha of the preview item at the given stack index.
    public final FolderIconState computeItemTransform(int i, FolderIconState r) {
        // Reverses the index so slot 0 is the front. With finalScale f, scale is 1 - 0.35f and
        // alpha is 80f, so f = 1 gives 0.65 and 80, and f = 0 gives 1 and 0.
        i = 2 - i;
        float finalScale = ViewUtils2.subtractScaledRatio(i, 1, 2, 1f);
        float scale = 1 - 0.35f * finalScale;
        float posX = (finalScale * stackSpacing) + (stackOffset * (1 - scale));
        float posY = previewSize - (stackOffset * scale + (finalScale * stackSpacing) + (stackOffset * (1 - scale))) + ((FolderIcon) target).previewBackground.getPaddingTop();
        float alpha = finalScale * 80;

        // With r null a new state is returned; otherwise r is filled in and returned, so callers
        // can reuse one object.
        if (r == null) {
            return new FolderIconState(posX, posY, scale * this.scale, (int) alpha);
        } else {
            r.x = posX;
            r.y = posY;
            r.scale = scale * this.scale;
            r.alpha = (int) alpha;
            return r;
        }
    }

    public final void drawItem(Canvas c, FolderIconState transform) {
        c.save();
        // Offsets are added at draw time, because transforms from computeItemTransform hold
        // positions without them.
        c.translate(transform.x + offsetX, transform.y + offsetY);
        c.scale(transform.scale, transform.scale);
        Drawable d = transform.drawable;
        c.setDrawFilter(DRAW_FILTER);
        Rect oldBounds = new Rect();

        if (d != null) {
            oldBounds.set(d.getBounds());
            d.setBounds(0, 0, iconSize, iconSize);
            d.setFilterBitmap(true);
            // Tints toward white with SRC_ATOP at the transform's alpha. The color filter, bitmap
            // filtering and bounds are then restored so the drawable is left as it was found.
            d.setColorFilter(Color.argb(transform.alpha, 255, 255, 255), PorterDuff.Mode.SRC_ATOP);
            d.draw(c);
            d.clearColorFilter();
            d.setFilterBitmap(false);
            d.setBounds(oldBounds);
        }
        c.restore();
    }
}
