/*
 * Updates launcher views when an animation starts, ends or is cancelled. The mode chosen at
 * construction picks both the branch each callback takes and the type that target is cast to. Mode
 * 0 drives a GuideSetDefaultView, mode 1 a WallpaperPickerHelper, and any other mode a
 * WallpaperPreviewPresenter. If mode and target type do not match, the cast throws
 * ClassCastException in the first callback that uses the target.
 */
package unnamed;

import android.animation.Animator;
import android.view.SurfaceView;

import com.liblauncher.launcherguide.GuideSetDefaultView;
import com.sp.launcher.R;
import com.sp.launcher.WallpaperPickerActivity;

public final class AnimatorStateListener implements Animator.AnimatorListener
{
	/**
	 * 0 means a guide view, 1 means a wallpaper picker helper, and every other value means a
	 * wallpaper preview presenter.
	 */
	public final int mode;
	public final Object target;
	public AnimatorStateListener(Object target, int mode)
	{
		this.mode = mode;
		this.target = target;
	}

	private void cancelGuide(Animator animator)
	{
		
	}

	private void cancelWallpaper(Animator animator)
	{
		
	}

	private void repeatGuide(Animator animator)
	{
		
	}

	private void repeatWallpaper(Animator animator)
	{
		
	}

	private void repeatPreview(Animator animator)
	{
		
	}

	private void startWallpaper(Animator animator)
	{
		
	}

	@Override
	public final void onAnimationCancel(Animator animator)
	{
		// Cancel does nothing in modes 0 and 1. In the preview mode it shows both surfaces again,
		// as onAnimationEnd does, so surfaces hidden at start come back even when the animation is
		// cut short.
		switch(mode)
		{
			case 0:
			case 1:
				break;
			default:
				WallpaperPreviewPresenter presenter = (WallpaperPreviewPresenter)this.target;
				android.view.SurfaceView previewView = presenter.previewSurface;
				// Either surface may be null. Only the surfaces that exist are toggled.
				if (previewView != null) {
					previewView.setVisibility(android.view.View.VISIBLE);
				}
				presenter = (WallpaperPreviewPresenter)this.target;
				previewView = presenter.surfaceView;
				if (previewView != null) {
					previewView.setVisibility(android.view.View.VISIBLE);
				}
				break;
		}
	}
	@Override
	public final void onAnimationEnd(Animator animator)
	{
		switch(mode)
		{
			case 0:
				this.restartGuideLater(animator);
				break;
			case 1:
				this.hideWallpaperOverlay(animator);
				break;
			default:
				WallpaperPreviewPresenter presenter = (WallpaperPreviewPresenter)this.target;
				android.view.SurfaceView previewView = presenter.previewSurface;
				if (previewView != null) {
					previewView.setVisibility(android.view.View.VISIBLE);
				}
				presenter = (WallpaperPreviewPresenter)this.target;
				previewView = presenter.surfaceView;
				if (previewView != null) {
					previewView.setVisibility(android.view.View.VISIBLE);
				}
				break;
		}
	}
	private void restartGuideLater(Animator animator)
	{
		GuideSetDefaultView defaultView = (GuideSetDefaultView)this.target;
		// Posting on the guide view means the DispatchRunnable2 runs on that view's UI thread
		// about 1000 ms after the animation ends, not at once.
		defaultView.postDelayed(new DispatchRunnable2(this, 24), 1000L);
	}

	private void hideWallpaperOverlay(Animator animator)
	{
		// INVISIBLE hides the overlay but keeps its layout space, so the activity's other views do
		// not shift.
		WallpaperPickerHelper helper = (WallpaperPickerHelper)this.target;
		((WallpaperPickerActivity)helper.owner).overlayView.setVisibility(android.view.View.INVISIBLE);
	}
	@Override
	public final void onAnimationRepeat(Animator animator)
	{
	}
	@Override
	public final void onAnimationStart(Animator animator)
	{
		switch(mode)
		{
			case 0:
				this.resetGuideViews(animator);
				break;
			case 1:
				break;
			default:
				// While a preview animation runs, both surfaces are hidden. End and cancel make
				// them visible again.
				WallpaperPreviewPresenter presenter = (WallpaperPreviewPresenter)this.target;
				android.view.SurfaceView previewView = presenter.previewSurface;
				if (previewView != null) {
					previewView.setVisibility(android.view.View.INVISIBLE);
				}
				presenter = (WallpaperPreviewPresenter)this.target;
				previewView = presenter.surfaceView;
				if (previewView != null) {
					previewView.setVisibility(android.view.View.INVISIBLE);
				}
				break;
		}
	}
	private void resetGuideViews(Animator animator)
	{
		GuideSetDefaultView defaultView = (GuideSetDefaultView)this.target;
		// Translation and scale go back to identity before each run, so the guide always starts
		// from the same pose. Without this, it would start wherever the last run left movingView.
		defaultView.movingView.setTranslationX(0.0F);
		defaultView.movingView.setTranslationY(0.0F);
		defaultView.movingView.setScaleY(1.0F);
		defaultView.movingView.setScaleX(1.0F);
		defaultView.firstBackgroundView.setBackgroundResource(R.drawable.setdefault_guide_bg1);
		defaultView.secondBackgroundView.setBackgroundResource(R.drawable.setdefault_guide_bg2);
	}
}
