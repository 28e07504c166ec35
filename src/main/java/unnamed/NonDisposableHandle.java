/*
 * Shared do-nothing handle. dispose() has no effect, and childCancelled returns false for every
 * cause.
 */
package unnamed;

public final class NonDisposableHandle implements DisposableHandle, ChildHandle {
    /**
     * The single shared instance, created when the class is loaded.
     */
    public static final NonDisposableHandle INSTANCE;

    static {
        NonDisposableHandle nonDisposableHandle = new NonDisposableHandle();
        INSTANCE = nonDisposableHandle;
    }

    @Override
    public final boolean childCancelled(Throwable cause) {
        return false;
    }

    @Override
    public final void dispose() {
    }

    @Override
    public final String toString() {
        return "NonDisposableHandle";
    }
}
