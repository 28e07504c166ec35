package unnamed;

import java.util.function.Consumer;

/**
 * A result handed to callback on a later frame (DispatchRunnable2 kind 20); host is marked pending
 * first, so the callback sees it pending.
 */
public final class DeferredAction {
    /** What is told a result is on its way. */
    public interface Host {
        void setPending(boolean pending);
    }

    public final Host host;
    public final Consumer callback;
    public final Object result;

    public DeferredAction(Host host, Consumer callback, Object result) {
        this.host = host;
        this.callback = callback;
        this.result = result;
    }
}
