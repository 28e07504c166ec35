package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.sp.launcher.CellLayout;
import com.sp.launcher.FolderIcon;
import com.sp.launcher.Launcher;

/**
 * The ring drawn under a folder icon while an item is held over it: it grows by 30% when the icon
 * will accept the drop (prepare) and shrinks back when the item leaves (clear). Also holds the
 * preview size and padding that the preview renderers lay their items out in.
 */
public final class PendingFolder implements CellLayout.CellOverlay {
    /** Size of a folder's preview area, and the padding inside it, in px. */
    public static int previewSize = -1;
    public static int previewPadding = -1;

    public final FolderIcon folderIcon;
    public View hostView;
    public int cellX;
    public int cellY;
    public CellLayout layout;
    /** The ring's current diameter in px. */
    public float animatedScale;
    public ValueAnimator acceptAnimator;
    public ValueAnimator neutralAnimator;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PendingFolder(Launcher launcher, FolderIcon folderIcon) {
        this.folderIcon = folderIcon;
        this.hostView = folderIcon;
        if (previewSize < 0) {
            float density = launcher.getResources().getDisplayMetrics().density;
            previewSize = (int) (56 * density);
            previewPadding = (int) (2 * density);
        }
        animatedScale = previewSize;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * launcher.getResources().getDisplayMetrics().density);
        paint.setColor(0xCCFFFFFF);
    }

    /** The icon will take the held item: the ring grows to 1.3 times its size. */
    public void prepare() {
        if (neutralAnimator != null) neutralAnimator.cancel();
        acceptAnimator = ValueAnimator.ofFloat(0f, 1f);
        acceptAnimator.setDuration(100);
        acceptAnimator.addUpdateListener(new ScaleAnimatorUpdater(this, previewSize, 0));
        acceptAnimator.start();
    }

    /** The held item left: the ring shrinks back, and the cell stops drawing it at the end. */
    public void clear() {
        if (acceptAnimator != null) acceptAnimator.cancel();
        neutralAnimator = ValueAnimator.ofFloat(0f, 1f);
        neutralAnimator.setDuration(100);
        neutralAnimator.addUpdateListener(new ScaleAnimatorUpdater(this, previewSize, 1));
        neutralAnimator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                if (layout != null) layout.hideFolderAccept(PendingFolder.this);
            }
        });
        neutralAnimator.start();
    }

    /** Draws the ring centred on the cell at cellX, cellY of {@code layout}. */
    @Override
    public void drawOverlay(Canvas canvas) {
        if (layout == null) return;
        int cx = layout.getPaddingLeft() + cellX * layout.getCellWidth() + layout.getCellWidth() / 2;
        int cy = layout.getPaddingTop() + cellY * layout.getCellHeight() + previewSize / 2 + previewPadding;
        canvas.drawCircle(cx, cy, animatedScale / 2, paint);
    }
}
