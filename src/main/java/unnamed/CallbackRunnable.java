package unnamed;

/**
 * Runs a callback later, handed to an animation or a background task. Kind 7 (a folder's preview
 * animation) runs the Runnable it was given; other kinds are the callers' own (see their users).
 */
public final class CallbackRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public CallbackRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (target instanceof Runnable) {
            ((Runnable) target).run();
        }
    }
}
