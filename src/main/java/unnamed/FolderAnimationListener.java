/*
 * Applies one frame of a folder animation on each ValueAnimator update, with the mode given at
 * construction choosing which views change. Mode 0 uses the animated value directly as alpha and
 * scale of the folder's colour and apps-menu views; mode 1 runs the open transition and every
 * other mode the close one. Those two blend the folder from its preview scale and offset toward
 * full size through the folder's open or close interpolator, while the iconPreview view moves the
 * other way and fades. Every branch reads the animated value as a Float.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.sp.launcher.Folder;

public final class FolderAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    /**
     * 0 and 1 pick their own branches; any other value takes the close branch.
     */
    public final int mode;
    public final Folder folder;

    public FolderAnimationListener(Folder folder, int mode) {
        this.mode = mode;
        this.folder = folder;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        final Folder folder = this.folder;

        float value;
        switch (mode) {
            case 0:
                // Value 0.5 gives both views half alpha and half size.
                value = (Float) valueAnimator.getAnimatedValue();
                folder.colorView.setAlpha(value);
                folder.colorView.setScaleX(value);
                folder.colorView.setScaleY(value);
                folder.appsMenuView.setAlpha(value);
                folder.appsMenuView.setScaleX(value);
                folder.appsMenuView.setScaleY(value);
                break;
            case 1:
                value = (Float) valueAnimator.getAnimatedValue();
                // Folder alpha reaches 1 at a fifth of the animation: value 0.1 gives 0.5, and 0.2
                // or more gives 1.
                float openAlpha = Math.min(value * 5.0f, 1.0f);
                float accInterpolation = folder.openInterpolator.getInterpolation(value);
                // remaining goes from 1 to 0 along the interpolated curve, so scale moves from the
                // preview scale to 1 and translation from the preview offset to 0.
                float remaining = 1.0f - accInterpolation;
                float newScaleX = accInterpolation + remaining * folder.previewScaleX;
                // Vertical scale blends from previewScale, not from a separate Y field.
                float newScaleY = accInterpolation + remaining * folder.previewScale;
                float translationX = remaining * folder.previewTranslationX;
                float shiftX = translationX;
                float translationY = remaining * folder.previewTranslationY;
                folder.setScaleX(newScaleX);
                folder.setScaleY(newScaleY);
                folder.setTranslationX(shiftX);
                folder.setTranslationY(translationY);
                folder.setAlpha(openAlpha);
                // The icon preview scales the other way, from 1 toward iconPreviewScaleX and
                // iconPreviewScaleY.
                float iconScaleStart = remaining + (accInterpolation * folder.iconPreviewScaleX);
                float iconScaleEnd = remaining + (accInterpolation * folder.iconPreviewScaleY);
                float iconOffsetX = remaining + (folder.iconPreviewTranslationX * accInterpolation);
                float iconOffsetY = remaining + (folder.iconPreviewTranslationY * accInterpolation);
                // This branch requires iconPreview to be non-null; only the close branch
                // checks it.
                folder.iconPreview.setScaleX(iconScaleStart);
                folder.iconPreview.setScaleY(iconScaleEnd);
                folder.iconPreview.setTranslationX(iconOffsetX);
                folder.iconPreview.setTranslationY(iconOffsetY);
                // The icon preview has faded out once the interpolation reaches a third: 0.1 gives
                // alpha 0.7.
                float alpha = 1.0f - Math.min(accInterpolation * 3.0f, 1.0f);
                folder.iconPreview.setAlpha(alpha);
                break;
            default:
                value = (Float) valueAnimator.getAnimatedValue();
                // Reaches 1 at value 0.5: value 0.25 gives 0.5.
                float alphaValue = Math.min(2.0f * value, 1.0f);
                float accInterpolation1 = folder.closeInterpolator.getInterpolation(value);
                float closeRemaining = 1.0f - accInterpolation1;
                float newScaleX1 = accInterpolation1 + closeRemaining * folder.previewScaleX;
                float newScaleY1 = accInterpolation1 + closeRemaining * folder.previewScale;
                float translationX1 = closeRemaining * folder.previewTranslationX;
                float closeShiftX = translationX1;
                float translationY1 = closeRemaining * folder.previewTranslationY;
                folder.setScaleX(newScaleX1);
                folder.setScaleY(newScaleY1);
                folder.setTranslationX(closeShiftX);
                folder.setTranslationY(translationY1);
                // In the close branch the folder's alpha follows the raw value, not the
                // interpolated one.
                folder.setAlpha(value);
                float previewScaleX = closeRemaining + (accInterpolation1 * folder.iconPreviewScaleX);
                float previewScaleY = closeRemaining + (accInterpolation1 * folder.iconPreviewScaleY);
                float previewTranslationX = closeRemaining + (accInterpolation1 * folder.iconPreviewTranslationX);
                float previewTranslationY = closeRemaining + (accInterpolation1 * folder.iconPreviewTranslationY);
                // Value 0.25 gives preview alpha 0.5, and any value from 0.5 up gives 0.
                float previewAlpha = 1.0f - (alphaValue);
                if ((folder.iconPreview) != null) {
                    folder.iconPreview.setScaleX(previewScaleX);
                    folder.iconPreview.setScaleY(previewScaleY);
                    folder.iconPreview.setTranslationX(previewTranslationX);
                    folder.iconPreview.setTranslationY(previewTranslationY);
                    folder.iconPreview.setAlpha(previewAlpha);
                }
                break;
        }
    }
}
