package unnamed;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

/**
 * The easing of an opening folder's slide: it waits for the first {@code delay} ms of a 300 ms
 * reveal (as a share of the run) and then eases out.
 */
public final class FolderOpenInterpolator implements Interpolator {
    private final float start;
    private final DecelerateInterpolator decelerate = new DecelerateInterpolator(1.5f);

    public FolderOpenInterpolator(int delay) {
        this.start = Math.min(1f, delay / 300f);
    }

    @Override
    public float getInterpolation(float t) {
        if (t <= start) return 0f;
        return decelerate.getInterpolation((t - start) / (1f - start));
    }
}
