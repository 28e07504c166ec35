package unnamed;

/**
 * A one-shot signal: TargetActionRunnable kind 7 sets signaled and notifies under this object's monitor,
 * so a thread waiting on it until signaled is set wakes and sees it.
 */
public final class SignalLock {
    public boolean signaled;

    /** Waits under the monitor until signaled is set. */
    public synchronized void await() throws InterruptedException {
        while (!signaled) {
            wait();
        }
    }
}
