package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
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

/**
 * The "clip" folder preview: up to four items in a 2x2 grid, cut to the round background of the
 * icon (which grows while an item is held over it, see FolderIconBackground).
 */
public final class FolderClipPreviewRenderer extends AnimationPool {
    public final Path clipPath = new Path();
    public FolderIconState currentItem = new FolderIconState(0, 0, 0, 0);
    public FolderIconState movingItem = new FolderIconState(0, 0, 0, 0);
    public boolean animating;
    /** Drawn at all: false while the folder's items are shown elsewhere. */
    public boolean active = true;
    public int previewSize;
    public int cellSize;
    public int offsetX;
    public int offsetY;
    public int lastWidth = -1;

    public FolderClipPreviewRenderer(Object target) {
        super(target);
    }

    public void setActive(boolean active) {
        this.active = active;
        ((FolderIcon) target).invalidate();
    }

    /** Item i of the 2x2 grid (items past the fourth sit in the centre). */
    public FolderIconState computeItem(int i, FolderIconState out) {
        float scale = cellSize / (float) Math.max(1, previewSize);
        float x;
        float y;
        if (i < 4) {
            x = (i % 2) * cellSize;
            y = (i / 2) * cellSize;
        } else {
            x = y = cellSize / 2f;
        }
        // The grid is inset so its corners fall inside the circle.
        float inset = previewSize * 0.15f;
        x += inset;
        y += inset;
        if (out == null) return new FolderIconState(x, y, scale, 255);
        out.x = x;
        out.y = y;
        out.scale = scale;
        out.alpha = 255;
        return out;
    }

    private void drawItem(Canvas canvas, FolderIconState item) {
        if (item.drawable == null) return;
        canvas.save();
        canvas.translate(item.x + offsetX, item.y + offsetY);
        canvas.scale(item.scale, item.scale);
        Rect old = new Rect(item.drawable.getBounds());
        item.drawable.setBounds(0, 0, previewSize, previewSize);
        item.drawable.draw(canvas);
        item.drawable.setBounds(old);
        canvas.restore();
    }

    @Override
    public void startAnimation(DragLayer dragLayer, DragView dragView, Rect from, Rect to, float scale, int index, Runnable onComplete) {
        FolderIconState item = computeItem(index, null);
        float half = item.scale * previewSize / 2f;
        int cx = Math.round((item.x + offsetX + half) * scale);
        int cy = Math.round((item.y + offsetY + half) * scale);
        to.offset(cx - dragView.getMeasuredWidth() / 2, cy - dragView.getMeasuredHeight() / 2);
        float finalScale = item.scale * scale;
        dragLayer.animateView(dragView, from, to, 0.5f, finalScale, finalScale, 400, new DecelerateInterpolator(2.0f), new AccelerateInterpolator(2.0f), onComplete, 0, null);
    }

    @Override
    public void bindDrawable(Drawable drawable, int duration, DrawableHost host) {
        syncWidth(drawable);
        FolderIconState finalItem = computeItem(0, null);
        float startX = (previewSize - drawable.getIntrinsicWidth()) / 2f;
        float startY = (previewSize - drawable.getIntrinsicHeight()) / 2f;
        movingItem.drawable = drawable;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.addUpdateListener(new PreviewAnimUpdateListener(this, startX, finalItem, startY, 7));
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(android.animation.Animator a) {
                animating = true;
                if (host != null) host.onAnimationStart(a);
            }

            @Override
            public void onAnimationEnd(android.animation.Animator a) {
                animating = false;
                if (host != null) host.onAnimationEnd(a);
            }
        });
        animator.setDuration(duration);
        animator.start();
    }

    @Override
    public void setSize(int iconWidth, int viewWidth) {
        if (iconWidth == lastWidth && previewSize > 0) return;
        lastWidth = iconWidth;
        FolderIcon icon = (FolderIcon) target;
        float scale = FolderIcon.getFolderScale(icon.getContext(), icon.folderInfo);
        previewSize = (int) ((PendingFolder.previewSize - 2 * PendingFolder.previewPadding) * scale);
        cellSize = (int) (previewSize * 0.35f);
        offsetX = (viewWidth - previewSize) / 2;
        offsetY = (int) (PendingFolder.previewPadding * scale);
        float r = previewSize / 2f;
        clipPath.reset();
        clipPath.addCircle(offsetX + r, offsetY + r, r, Path.Direction.CW);
    }

    @Override
    public void drawContent(Canvas canvas) {
        FolderIcon icon = (FolderIcon) target;
        Folder folder = icon.folder;
        if (!active || icon.folderInfo.hidden || folder == null) return;
        if (folder.getItemCount() == 0 && !animating) return;
        ArrayList items = folder.getItemViews();
        if (animating) {
            syncWidth(movingItem.drawable);
        } else {
            syncWidth(((TextView) items.get(0)).getCompoundDrawables()[1]);
        }
        canvas.save();
        canvas.clipPath(clipPath);
        if (animating) {
            drawItem(canvas, movingItem);
        } else {
            int count = Math.min(items.size(), 4);
            for (int i = 0; i < count; i++) {
                TextView v = (TextView) items.get(i);
                if (icon.pendingItems.contains(v.getTag())) continue;
                currentItem = computeItem(i, currentItem);
                currentItem.drawable = v.getCompoundDrawables()[1];
                drawItem(canvas, currentItem);
            }
        }
        canvas.restore();
    }

    @Override
    public int getColumnCount() {
        return R.drawable.portal_ring_inner_holo;
    }

    @Override
    public int getRowCount() {
        return 6;
    }
}
