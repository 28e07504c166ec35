package unnamed;

import android.animation.ValueAnimator;

/**
 * Moves an item dropped on a folder icon from where it starts (centred in the preview, full size)
 * to its place in the preview, as the animation runs. kind names the renderer whose moving item it
 * is: 1 FolderPreviewRenderer, 3 FolderGrid3PreviewRenderer, 4 FolderIconAnimation,
 * 5 FolderCoverPreviewRenderer, 6 FolderPreview, 7 FolderClipPreviewRenderer.
 */
public final class PreviewAnimUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final AnimationPool renderer;
    public final float startX;
    public final FolderIconState finalState;
    public final float startY;
    public final int kind;

    public PreviewAnimUpdateListener(AnimationPool renderer, float startX, FolderIconState finalState, float startY, int kind) {
        this.renderer = renderer;
        this.startX = startX;
        this.finalState = finalState;
        this.startY = startY;
        this.kind = kind;
    }

    private FolderIconState movingItem() {
        switch (kind) {
            case 1:
                return ((FolderPreviewRenderer) renderer).mOverlayItem;
            case 3:
                return ((FolderGrid3PreviewRenderer) renderer).mainSlot;
            case 4:
                return ((FolderIconAnimation) renderer).lastSprite;
            case 5:
                return ((FolderCoverPreviewRenderer) renderer).dragFrame;
            case 7:
                return ((FolderClipPreviewRenderer) renderer).movingItem;
            default:
                return ((FolderPreview) renderer).targetItem;
        }
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float t = (Float) animation.getAnimatedValue();
        FolderIconState item = movingItem();
        item.x = startX + t * (finalState.x - startX);
        item.y = startY + t * (finalState.y - startY);
        item.scale = 1.0f + t * (finalState.scale - 1.0f);
        if (renderer.target instanceof android.view.View) {
            ((android.view.View) renderer.target).invalidate();
        }
    }
}
