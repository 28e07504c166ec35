/*
 * Queue node whose release cancels the wrapped okhttp3 Call.
 */
package unnamed;

public final class AnimatorCancelWrapper extends QueueNode {
    public final okhttp3.Call animator;

    public AnimatorCancelWrapper(okhttp3.Call cancelableAnimator) {
        this.animator = cancelableAnimator;
    }

    @Override
    public final void onRelease() {
        animator.cancel();
    }
}
