/*
 * Time interpolator for a page scroll that starts part-way. It adds a fixed head start, taken from
 * the time already elapsed, to the animation's input and caps the sum at 1.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.view.animation.AnimationUtils;

import com.sp.launcher.PagedView;

public final class PageScrollInterpolator implements TimeInterpolator {
    public float progress;
    public final PagedView pagedView;
    public int frameCount;
    public final long startTime;

    @Override
    public final float getInterpolation(float input) {
        // frameCount starts at -1, so the first call uses no head start. The second call sets the
        // head start to elapsed time over scroll duration, capped at 0.5, and later calls reuse
        // it. Example: 100 ms of 400 gives 0.25, so input 0.5 returns 0.75.
        int frames = frameCount;
        if (frames < 0) {
            frameCount = frames + 1;
        } else if (frames == 0) {
            progress = Math.min(0.5f, ((float) (AnimationUtils.currentAnimationTimeMillis() - startTime)) / PagedView.getScrollDuration(pagedView));
            frameCount++;
        }
        return Math.min(1.0f, progress + input);
    }

    public PageScrollInterpolator(PagedView pagedView, long startTime) {
        this.pagedView = pagedView;
        frameCount = -1;
        this.startTime = startTime;
    }
}
