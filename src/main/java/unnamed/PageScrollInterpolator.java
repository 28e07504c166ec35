package unnamed;

import android.animation.TimeInterpolator;
import android.view.animation.AnimationUtils;

import com.sp.launcher.PagedView;

public final class PageScrollInterpolator implements TimeInterpolator {
    public float progress;
    public final PagedView pagedView;
    public int frameCount;
    public final long startTime;

    /**
     * The first call is skipped. On the second call, the elapsed share of the scroll duration,
     * capped at 0.5, becomes a fixed offset. That offset is added to every later input, and the
     * sum is capped at 1. For example, 100 ms of 400 ms adds 0.25.
     */
    @Override
    public final float getInterpolation(float f) {
        int i = frameCount;
        if (i < 0) {
            frameCount = i + 1;
        } else if (i == 0) {
            progress = Math.min(0.5f, ((float) (AnimationUtils.currentAnimationTimeMillis() - startTime)) / PagedView.getScrollDuration(pagedView));
            frameCount++;
        }
        return Math.min(1.0f, progress + f);
    }

    public PageScrollInterpolator(PagedView pagedView, long j) {
        this.pagedView = pagedView;
        frameCount = -1;
        startTime = j;
    }
}
