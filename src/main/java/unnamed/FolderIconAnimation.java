/*
 * Lays out and draws the small stacked previews inside a FolderIcon, and animates items that are
 * dropped into them. setSize derives every geometry field from the icon width and the folder
 * scale, so it must run before obtainSprite, drawSprite or either animation reads those fields.
 * obtainSprite turns a preview slot index into a position, scale and tint alpha. drawContent
 * paints up to three item drawables through drawSprite, or only lastSprite while showPreview is
 * set. startAnimation and drawContent both reuse currentSprite as scratch, so its values last only
 * until the next obtainSprite call.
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

import com.sp.launcher.DragLayer;
import com.sp.launcher.DragView;
import com.sp.launcher.Folder;
import com.sp.launcher.FolderIcon;
import com.sp.launcher.R;

import java.util.ArrayList;

public final class FolderIconAnimation extends AnimationPool {
    /**
     * Flag value 3 is Paint.ANTI_ALIAS_FLAG plus FILTER_BITMAP_FLAG, added while a sprite is drawn
     * so scaled previews stay smooth.
     */
    public static final PaintFlagsDrawFilter ANTIALIAS_FILTER = new PaintFlagsDrawFilter(0, 3);
    public FolderIconState lastSprite = new FolderIconState(0, 0, 0, 0);
    public FolderIconState currentSprite = new FolderIconState(0, 0, 0, 0);
    public boolean showPreview;
    public int iconSize;
    public int columnCount;
    public int iconPadding;
    public int innerSize;
    public float scale;
    public float shadowRadius;
    public int offsetX;
    public int offsetY;
    public float baseX;

    public FolderIconAnimation(Object target) {
        super(target);
    }

    /**
     * Fills state, or a new FolderIconState when state is null, for preview slot index. The ratio
     * r from ViewUtils2 drives every output: scale drops by 0.4 per unit of r, y moves up by r
     * times shadowRadius, and alpha is 80 times r. For example, r = 0.5 gives scale 0.8 and alpha
     * 40.
     */
    public final FolderIconState obtainSprite(int index, FolderIconState state) {
        float r = ViewUtils2.subtractScaledRatio(2 - index, 1.0f, 2.0f, 1.0f);
        float scale = 1.0f - (r * 0.4f);
        float shadow = r * this.shadowRadius;
        float innerScale = (float) this.innerSize * scale;
        // The two innerSize terms always add up to exactly innerSize (64 + 16 = 80 for innerSize
        // 80 at scale 0.8), so y changes with the slot only through the shadow term.
        float y = ((float) this.iconPadding) - (shadow + innerScale + ((1.0f - scale) * ((float) this.innerSize))) + ((float) ((FolderIcon) this.target).previewBackground.getPaddingTop());
        // Centres the shrunken sprite within innerSize, for example (80 - 64) / 2 = 8.
        float localX = (((float) this.innerSize) - innerScale) / 2.0f;
        float x = this.baseX + localX;
        float s = scale * this.scale;
        int alpha = (int) (80.0f * r);
        if (state == null) {
            return new FolderIconState(x, y, s, alpha);
        }
        state.x = x;
        state.y = y;
        state.scale = s;
        state.alpha = alpha;
        return state;
    }

    /**
     * Aims the dragged view at preview slot min(3, pageIndex). The target is the slot's centre,
     * scaled by finalScale: x 10, scale 0.5 and iconSize 48 give 10 + 12 = 22, and finalScale 2
     * gives 44. scaleDragView is offset so the drag view's centre lands there, and the view
     * animates over 400 ms.
     */
    @Override
    public final void startAnimation(DragLayer dl, DragView dragView, Rect preScaleDragView, Rect scaleDragView, float finalScale, int pageIndex, Runnable endRunnable) {
        int[] coord = new int[2];
        FolderIconState sprite = obtainSprite(Math.min(3, pageIndex), this.currentSprite);
        this.currentSprite = sprite;
        // The offsets are added to the shared scratch sprite; the change does not carry over
        // because obtainSprite rewrites x and y on its next call.
        sprite.x += this.offsetX;
        this.currentSprite.y += this.offsetY;
        float x = this.currentSprite.x + ((this.currentSprite.scale * ((float) this.iconSize)) / 2.0f);
        float y = this.currentSprite.y + ((this.currentSprite.scale * ((float) this.iconSize)) / 2.0f);
        coord[0] = Math.round(x);
        coord[1] = Math.round(y);
        float iconScale = this.currentSprite.scale * finalScale;
        coord[0] = Math.round(((float) coord[0]) * finalScale);
        coord[1] = Math.round(((float) coord[1]) * finalScale);
        scaleDragView.offset(coord[0] - (dragView.getMeasuredWidth() / 2), coord[1] - (dragView.getMeasuredHeight() / 2));
        dl.animateView(dragView, preScaleDragView, scaleDragView, pageIndex < 3 ? 0.5f : 0.0f, iconScale, iconScale, 400, new DecelerateInterpolator(2.0f), new AccelerateInterpolator(2.0f), endRunnable, 0, null);
    }

    /**
     * Stores drawable in lastSprite and runs a 0-to-1 ValueAnimator whose listener gets the
     * centred start point and slot 0's sprite. animType is used directly as the duration in
     * milliseconds.
     */
    @Override
    public final void bindDrawable(Drawable drawable, int animType, final DrawableHost host) {
        syncWidth(drawable);
        FolderIconState sprite = obtainSprite(0, null);
        // The integer division happens before the float conversion, so iconPadding 100 and width
        // 47 give 26, not 26.5.
        final float offsetX = (float) ((this.iconPadding - drawable.getIntrinsicWidth()) / 2);
        final float baseY = (float) ((this.iconPadding - drawable.getIntrinsicHeight()) / 2) + ((float) ((FolderIcon) this.target).previewBackground.getPaddingTop());
        this.lastSprite.drawable = drawable;
        ValueAnimator va = ValueAnimator.ofFloat(0.0f, 1.0f);
        va.addUpdateListener(new PreviewAnimUpdateListener(this, offsetX, sprite, baseY, 4));
        va.addListener(new AnimatorCallbacks(9, this, host));
        va.setDuration(animType);
        va.start();
    }

    /**
     * Returns early when neither the scaled icon size nor the column count changed, so repeated
     * layout passes cost little.
     */
    @Override
    public final void setSize(int width, int columnCount) {
        FolderIcon icon = (FolderIcon) this.target;
        float f = FolderIcon.getFolderScale(icon.getContext(), icon.folderInfo);
        int newIconSize = (int) (((float) width) * f);
        if (this.iconSize == newIconSize && this.columnCount == columnCount) {
            return;
        }
        DeviceProfile grid = (DeviceProfile) LauncherAppState.getInstance(icon.getContext()).profile.target;
        this.iconSize = newIconSize;
        this.columnCount = columnCount;
        int previewPadding = PendingFolder.previewPadding;
        this.iconPadding = (int) ((PendingFolder.previewSize - previewPadding * 2) * f);
        // iconPadding / 2 is integer division first. For example, iconPadding 100 gives 85; with
        // newIconSize 100 the divisor is (int) 104.5 = 104, so scale is about 0.817, innerSize is
        // 81 and shadowRadius is about 14.6.
        int previewWidth = (int) (this.iconPadding / 2 * 1.7f);
        this.scale = previewWidth * 1.0f / (int) (1.045f * ((float) newIconSize));
        this.innerSize = (int) (((float) newIconSize) * this.scale);
        this.shadowRadius = 0.18f * ((float) this.innerSize);
        this.offsetX = (int) ViewUtils2.divideDifference((float) this.innerSize, 0.35f, columnCount - this.iconPadding, 2.0f);
        this.offsetY = (int) ((previewPadding * 1.7f * f + grid.negativeEdgeMargin) * f);
        this.baseX = 0.19999999f * ((float) this.innerSize) + 0.5f * this.shadowRadius;
    }

    @Override
    public final void drawContent(Canvas canvas) {
        FolderIcon icon = (FolderIcon) this.target;
        if (!icon.folderInfo.hidden) {
            Folder folder = icon.folder;
            // By operator precedence, an empty folder returns here only when showPreview is off,
            // and a null folder always returns.
            if (folder == null || folder.getItemCount() == 0 && !this.showPreview) {
                return;
            }
            ArrayList itemViews = folder.getItemViews();
            Drawable firstDrawable = null;
            if (this.showPreview) {
                firstDrawable = this.lastSprite.drawable;
            } else {
                // Item 0 exists at this point because the empty, non-preview case has already
                // returned.
                TextView view0 = (TextView) itemViews.get(0);
                firstDrawable = view0.getCompoundDrawables()[1];
            }
            syncWidth(firstDrawable);
            if (this.showPreview) {
                drawSprite(canvas, this.lastSprite);
                return;
            }
            int nItemsInPreview = Math.min(itemViews.size(), 3);
            // Drawing runs from the last slot back to slot 0, so slot 0 ends up on top. Items
            // whose tag is in pendingItems are skipped but keep their slot number.
            for (int i = nItemsInPreview - 1; i >= 0; i--) {
                TextView v = (TextView) itemViews.get(i);
                if (!icon.pendingItems.contains(v.getTag())) {
                    Drawable d = v.getCompoundDrawables()[1];
                    FolderIconState sprite = obtainSprite(i, this.currentSprite);
                    this.currentSprite = sprite;
                    sprite.drawable = d;
                    drawSprite(canvas, sprite);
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
        return 5;
    }

    /**
     * The drawable belongs to an item view, so its bounds, bitmap filtering and colour filter are
     * changed only for this draw and restored afterwards. The white SRC_ATOP tint at state.alpha
     * lightens the icon.
     */
    public final void drawSprite(Canvas canvas, FolderIconState state) {
        canvas.save();
        canvas.translate(state.x + ((float) this.offsetX), state.y + ((float) this.offsetY));
        canvas.scale(state.scale, state.scale);
        Drawable drawable = state.drawable;
        Rect oldBounds = new Rect();
        canvas.setDrawFilter(ANTIALIAS_FILTER);
        if (drawable != null) {
            oldBounds.set(drawable.getBounds());
            drawable.setBounds(0, 0, this.iconSize, this.iconSize);
            drawable.setFilterBitmap(true);
            drawable.setColorFilter(Color.argb(state.alpha, 255, 255, 255), PorterDuff.Mode.SRC_ATOP);
            drawable.draw(canvas);
            drawable.clearColorFilter();
            drawable.setFilterBitmap(false);
            drawable.setBounds(oldBounds);
        }
        canvas.restore();
    }
}
