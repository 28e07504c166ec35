/*
 * Nudges a ValueAnimator's play time to keep it moving when frames are slow, driven by a static
 * counter, sLastFrameTime, that this listener only reads. On the first update each listener
 * records the counter and the wall-clock time. On later updates it compares the current counter
 * with that snapshot. It then either holds the animation at zero, jumps it ahead once by one
 * frame, or posts follow-up work to the view. All of this happens only while the static
 * sFrameSkipEnabled flag is set and the animation has not reached its duration.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

public final class AnimationFrameSkipListener extends AnimatorListenerAdapter implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Value of sLastFrameTime captured on the first update; each later update measures the counter
     * against it.
     */
    public long mStartTime;
    public View mView;
    /**
     * Wall-clock millis of the first update. The two-argument constructor sets it to -1 so that
     * the first update records the snapshot.
     */
    public long mLastUpdateTime;
    /**
     * Re-entrancy guard: setCurrentPlayTime notifies update listeners synchronously, so without it
     * the jumps below would call back into this method.
     */
    public boolean mUpdating;
    /**
     * Makes the one-frame jump happen at most once per listener.
     */
    public boolean mSkipped;
    public static long sLastFrameTime;
    public static boolean sFrameSkipEnabled = false;
    public static android.view.ViewTreeObserver.OnDrawListener sFrameCallback;

    public AnimationFrameSkipListener(ObjectAnimator animator, View view) {
        this.mLastUpdateTime = -1L;
        this.mView = view;
        animator.addUpdateListener(this);
    }

    public AnimationFrameSkipListener() {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // Registers for updates only when the animation starts, then runs one update at once so
        // the snapshot is taken before the first frame.
        ValueAnimator valueAnimator = (ValueAnimator) animator;
        valueAnimator.addUpdateListener(this);
        this.onAnimationUpdate(valueAnimator);
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        View view = this.mView;
        long currentTime = System.currentTimeMillis();

        if (-1 == this.mLastUpdateTime) {
            this.mStartTime = sLastFrameTime;
            this.mLastUpdateTime = currentTime;
        }

        if (!this.mUpdating) {
            if (sFrameSkipEnabled && animator.getCurrentPlayTime() < animator.getDuration()) {
                this.mUpdating = true;
                long frameDifference = sLastFrameTime - this.mStartTime;
                int idealFrameTime = 16;

                // No frame counted yet within a second of the first update: redraw the whole
                // window and keep the animation at its start.
                if (0L == frameDifference && currentTime < this.mLastUpdateTime + 1000L) {
                    view.getRootView().invalidate();
                    animator.setCurrentPlayTime(0L);
                } else if ((1L == frameDifference) && (currentTime < 1000L + this.mLastUpdateTime) && !this.mSkipped && currentTime > this.mLastUpdateTime + 16L) {
                    animator.setCurrentPlayTime(idealFrameTime);
                    this.mSkipped = true;
                } else if (frameDifference > 1L) {
                    // Two or more frames counted: hands the animator to DelayedAction2 with code
                    // 7, posted so it runs after this callback returns.
                    view.post(new DelayedAction2(7, this, animator));
                }
                this.mUpdating = false;
            }
        }
    }
}
