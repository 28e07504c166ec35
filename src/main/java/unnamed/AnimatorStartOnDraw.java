/*
 * Starts an animator on the first draw pass of the view tree this listener is registered with,
 * then posts a DeferredTask built with this listener to the view.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;
import android.view.ViewTreeObserver;

public final class AnimatorStartOnDraw implements ViewTreeObserver.OnDrawListener {
    public final Animator animator;
    public final View view;
    public boolean animatorStarted;

    public AnimatorStartOnDraw(Animator animator, View viewThatTriggersDraw) {
        this.animator = animator;
        this.view = viewThatTriggersDraw;
        this.animatorStarted = false;
    }

    @Override // android.view.ViewTreeObserver.OnDrawListener
    public final void onDraw() {
        if (!this.animatorStarted) {
            this.animatorStarted = true;
            // A zero-duration animator is never started and no task is posted, but the flag is
            // already set, so later draws still do nothing.
            if (this.animator.getDuration() != 0) {
                this.animator.start();
                this.view.post(new DeferredTask(15, this, this));
            }
        }
    }
}
