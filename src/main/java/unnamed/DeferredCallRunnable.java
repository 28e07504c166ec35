/*
 * Runs one deferred callback delivery from an owner to a single SizeReadyCallback, chosen by mode:
 * 0 reports the owner's failure, any other value hands over the owner's resource and source. Both
 * paths lock the callback's lock and then the owner, in that order. They deliver only if the
 * callback is still registered as a DIRECT entry, and then they decrement the owner's pending
 * count.
 */
package unnamed;

public final class DeferredCallRunnable implements Runnable {
    public final int mode;
    public final ItemOwner owner;
    public final SizeReadyCallback target;

    public DeferredCallRunnable(ItemOwner engineJobListener, SizeReadyCallback sizeReadyCallback, int i) {
        this.mode = i;
        this.owner = engineJobListener;
        this.target = sizeReadyCallback;
    }

    private final void notifyCallback() {
        SizeReadyCallback target = this.target;
        target.stateChecker.verify();
        synchronized (target.lock) {
            synchronized (this.owner) {
                // contains relies on ItemEvent equality, so a fresh ItemEvent finds the registered
                // entry. A callback that was already removed gets nothing, but the pending count
                // still drops.
                if (this.owner.callbacks.entries.contains(new ItemEvent(this.target, EventType.DIRECT))) {
                    ItemOwner engineJobListener = this.owner;
                    SizeReadyCallback sizeReadyCallback = this.target;
                    try {
                        // Anything the callback throws is wrapped and leaves the locks before
                        // decrementPending runs.
                        sizeReadyCallback.notifyFailed(engineJobListener.failure, 5);
                    } catch (Throwable th2) {
                        throw new CallbackException(th2);
                    }
                }
                this.owner.decrementPending();
            }
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                notifyCallback();
                return;
            default:
                SizeReadyCallback target = this.target;
                target.stateChecker.verify();
                synchronized (target.lock) {
                    synchronized (this.owner) {
                        if (this.owner.callbacks.entries.contains(new ItemEvent(this.target, EventType.DIRECT))) {
                            // One acquire is taken on the resource before it is handed to the
                            // callback.
                            this.owner.resource.acquire();
                            ItemOwner engineJobListener = this.owner;
                            SizeReadyCallback sizeReadyCallback = this.target;
                            try {
                                sizeReadyCallback.notifyReady(engineJobListener.resource, engineJobListener.source);
                            } catch (Throwable th2) {
                                throw new CallbackException(th2);
                            }
                            // Only the ready path unregisters the callback. The failure path
                            // leaves it in the owner's list.
                            this.owner.removeCallback(this.target);
                        }
                        this.owner.decrementPending();
                    }
                }
                return;
        }
    }
}
