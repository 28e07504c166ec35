/*
 * Steps a CellLayout's overlay alpha by a fixed amount every 10 ms until it is at or below the
 * target, applying it to the overlay drawable and redrawing on each step.
 */
package unnamed;

import com.sp.launcher.CellLayout;

public final class LayoutAlphaAnimator implements Runnable {
	public final CellLayout layout;
	public final float step;
	public final float target;

	public LayoutAlphaAnimator(CellLayout layout, float step, float target) {
		this.layout = layout;
		this.step = step;
		this.target = target;
	}

	@Override
	public final void run() {
		CellLayout layout = this.layout;
		float step = this.step;
		CellLayout.setOverlayAlpha(layout, CellLayout.getOverlayAlpha(layout) + step);
		// Ends at or below target and clamps to it. For example, 1.0 with step -0.3 and target 0.5
		// gives 0.7, then 0.4, which is clamped to 0.5 (drawable alpha 127).
		boolean reachedTarget = CellLayout.getOverlayAlpha(this.layout) - this.target <= 0.0f;
		if (reachedTarget) {
			CellLayout.setOverlayAlpha(this.layout, this.target);
		}
		CellLayout.getOverlayDrawable(this.layout).setAlpha((int) (CellLayout.getOverlayAlpha(this.layout) * 255.0f));
		this.layout.invalidate();
		if (reachedTarget) {
			this.layout.removeCallbacks(this);
		} else {
			this.layout.postDelayed(this, 10L);
		}
	}
}
