package unnamed;

/**
 * Releasing this queue node cancels the wrapped animator.
 */
public final class AnimatorCancelWrapper extends QueueNode {
    public final CancelableAnimator animator;

    public AnimatorCancelWrapper(CancelableAnimator cancelableAnimator) {
        this.animator = cancelableAnimator;
    }

    @Override
    public final void onRelease() {
        animator.cancel();
    }
}
