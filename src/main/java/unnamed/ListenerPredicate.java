package unnamed;

import java.lang.ref.WeakReference;
import java.util.function.Predicate;

/**
 * Matches the TimeChangeReceiverRegistry entries to drop: the listener's own weak reference
 * (kind 0, unregister; kind 1, before registering it again) and any whose listener is gone.
 */
public final class ListenerPredicate implements Predicate<Object> {
    public final WidgetCallbacks listener;
    public final int kind;

    public ListenerPredicate(WidgetCallbacks listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public boolean test(Object entry) {
        Object held = ((WeakReference) entry).get();
        return held == null || held == listener;
    }
}
